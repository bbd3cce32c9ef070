// Stand-in for the app's HTTP backend: one request as the stand-in server sees it.
package comm.cchong.stub;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class Req {
    public final String file;
    public final String action;
    public final byte[] body;
    public final Map<String, String> params = new HashMap<>();

    Req(String path, String rawQuery, String contentType, byte[] body) {
        this.file = path.substring(path.lastIndexOf('/') + 1);
        this.body = body;
        parse(rawQuery);
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(body, StandardCharsets.UTF_8));
        }
        this.action = param("Action");
    }

    private void parse(String q) {
        if (q == null) return;
        for (String kv : q.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            try {
                v = URLDecoder.decode(v, "UTF-8");
            } catch (Exception e) {
                // a raw value that is not valid %-encoding stays as sent
            }
            params.put(k, v);
        }
    }

    /** The parameter from the query or form body, "" when absent. */
    public String param(String name) {
        String v = params.get(name);
        return v == null ? "" : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
