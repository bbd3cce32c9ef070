// Stand-in for the app's HTTP backend: the Me tab's calls (user-centre status, settings, feedback, calibration reset).
package comm.cchong.stub;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class SettingsApi implements Api {
    public static final String LATEST = "latest_version";

    @Override
    @SuppressWarnings("unchecked")
    public String handle(Req r) {
        String u = r.param("username");
        if (r.file.equals("do_fix.php") && r.action.equals("resetFix")) {
            return u.isEmpty() || Store.misc.remove("fix:" + u) == null ? "{\"status\":\"fail\"}" : "{\"status\":\"success\"}";
        }
        if (!r.file.equals("do_version.php") && !r.file.equals("do_default_en.php")) return null;
        switch (r.action) {
            case "getUserCenterStatus":
                int fans = 0, notice = 0, posts = 0;
                synchronized (Store.follows) {
                    for (String f : Store.follows) {
                        if (f.endsWith(">" + u)) fans++;
                        if (f.startsWith(u + ">")) notice++;
                    }
                }
                synchronized (Store.topics) {
                    for (Map<String, Object> t : Store.topics) if (u.equals(t.get("username"))) posts++;
                }
                return "{\"status\":\"success\",\"msg\":\"\",\"hasNewMsg\":" + flag("hasNewMsg:" + u) + ",\"hasNewReply\":"
                        + ForumApi.newReplies(u, false) + ",\"hasNewSetting\":" + flag("hasNewSetting:" + u) + ",\"coinNum\":"
                        + (u.isEmpty() ? 0 : Store.user(u).get("coin")) + ",\"funsNum\":" + fans + ",\"noticeNum\":" + notice
                        + ",\"postNum\":" + posts + "}";
            case "checkVersion":
                return "{\"status\":\"success\",\"latest_version\":\"" + Store.misc.getOrDefault(LATEST, "4.1.0")
                        + "\",\"update_url\":\"http://www.healthapp.example/download/app.apk\"}";
            case "chgPwd":
                Map<String, Object> user = Store.user(u);
                Object old = user.get("password");
                if (u.isEmpty() || r.param("new_password").isEmpty() || !"".equals(old) && !r.param("password").equals(old)) {
                    return "{\"status\":\"fail\",\"msg\":\"wrong password\"}";
                }
                user.put("password", r.param("new_password"));
                return "{\"status\":\"success\",\"msg\":\"password changed\"}";
            case "exportData":
                if (u.isEmpty()) return "{\"status\":\"fail\"}";
                Store.misc.put("export:" + u, r.param("data"));
                return "{\"status\":\"success\"}";
            case "restoreData":
                return String.valueOf(Store.misc.getOrDefault("export:" + u, ""));
            case "feedback":
                ((List<String>) Store.misc.computeIfAbsent("feedback", k -> Collections.synchronizedList(new ArrayList<String>())))
                        .add(u + "|" + r.param("satisfaction") + "|" + r.param("content"));
                return "{\"status\":\"success\"}";
        }
        return null;
    }

    private static boolean flag(String key) {
        return Boolean.TRUE.equals(Store.misc.get(key));
    }
}
