// Stand-in for the app's HTTP backend: the Measure tab's calls (hand calibration, the news line, the CPA download log).
package comm.cchong.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class MeasureApi implements Api {
    @Override
    @SuppressWarnings("unchecked")
    public String handle(Req r) {
        if (r.file.equals("do_fix.php") && r.action.equals("addFix_hand")) {
            int value = r.intParam("value", 0), base = r.intParam("base", 0);
            if (r.param("username").isEmpty() || value <= base) {
                return "{\"status\":\"fail\"}";
            }
            String fix = value + "/" + base, date = Store.today();
            Store.misc.put("fix:" + r.param("username"), fix + "|" + date);
            return "{\"status\":\"success\",\"fix_str\":\"" + fix + "\",\"fix_date\":\"" + date + "\"}";
        }
        if (r.file.equals("do_bbs.php") && r.action.equals("getNewsInfo")) {
            String news = "";
            synchronized (Store.topics) {
                for (Map<String, Object> t : Store.topics) {
                    news = String.valueOf(t.get("title"));
                }
            }
            return "{\"status\":\"success\",\"news\":\"" + news.replace("\\", "\\\\").replace("\"", "\\\"") + "\"}";
        }
        if (r.file.equals("cpa.php")) {
            ((List<String>) Store.misc.computeIfAbsent("cpa_downloads", k -> Collections.synchronizedList(new ArrayList<String>()))).add(r.param("dl"));
            return "{\"status\":\"success\"}";
        }
        return null;
    }
}
