// Stand-in for the app's HTTP backend: user pages (do_userpage.php) and family (do_user_friends.php).
package comm.cchong.stub;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.function.Predicate;

public class UserPageApi implements Api {
    public String handle(Req r) {
        String me = r.param("username"), who = r.param("user_id"), a = r.action;
        if (r.file.equals("do_user_friends.php")) {
            if (a.equals("addFamily")) {
                Store.family.add(me + ">" + who);
                return json(map("status", "success", "msg", name(who) + " is now in your family"));
            }
            if (a.equals("cancelFamily")) {
                Store.family.remove(me + ">" + who);
                return json(map("status", "success", "is_friend", false));
            }
            return null;
        }
        if (!r.file.equals("do_userpage.php")) return null;
        switch (a) {
            case "getUserInfo":
                Map<String, Object> u = Store.user(who);
                return json(map("status", "success", "userface", u.get("userface"), "nickname", u.get("nickname"),
                        "fun_num", "" + fans(who).size(), "notice_num", "" + followed(who).size(),
                        "is_fun", Store.follows.contains(me + ">" + who), "is_friend", Store.family.contains(me + ">" + who)));
            case "addNotice":
            case "addNotice_en":
            case "cancelNotice":
                if (a.equals("cancelNotice")) Store.follows.remove(me + ">" + who);
                else if (!me.isEmpty() && !me.equals(who)) Store.follows.add(me + ">" + who);
                return json(map("status", "success", "fun_num", "" + fans(who).size(), "is_fun", Store.follows.contains(me + ">" + who)));
            case "getNoticeList":
            case "getFunList":
                List<Object> rows = new ArrayList<>();
                for (String x : a.equals("getNoticeList") ? followed(who) : fans(who))
                    rows.add(map("username", x, "nickname", Store.user(x).get("nickname"), "userface", Store.user(x).get("userface"),
                            "topic_num", topics(t -> x.equals(t.get("username"))).size(), "fun_num", fans(x).size(),
                            "is_fun", x.equals(me) || Store.follows.contains(me + ">" + x)));
                return page(r, rows);
            case "getTimeLineItem":
                ForumApi.newReplies(me, true);
                rows = new ArrayList<>();
                for (Map<String, Object> t : topics(t -> me.equals(t.get("username"))))
                    rows.add(topic(t));
                return page(r, rows);
            case "getNoticeTimeLine":
                rows = new ArrayList<>();
                for (Map<String, Object> t : topics(t -> Store.follows.contains(me + ">" + t.get("username")))) {
                    Map<String, Object> row = topic(t);
                    row.put("username", t.get("username"));
                    row.put("nickname", t.containsKey("nickname") ? t.get("nickname") : name("" + t.get("username")));
                    row.put("userface", t.containsKey("userface") ? t.get("userface") : Store.user("" + t.get("username")).get("userface"));
                    row.put("showAddNotice", false);
                    rows.add(row);
                }
                return page(r, rows);
        }
        return null;
    }

    static Map<String, Object> topic(Map<String, Object> t) {
        return map("topic_id", "" + t.get("id"), "topic_title", t.get("title"), "topic_content", t.get("content"),
                "topic_date", t.get("date"), "topic_image", t.containsKey("images") ? t.get("images") : "", "comment_number", t.get("replies"));
    }

    static List<Map<String, Object>> topics(Predicate<Map<String, Object>> p) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (Store.topics) {
            for (Map<String, Object> t : Store.topics) if (p.test(t)) out.add(t);
        }
        out.sort(Comparator.comparing((Map<String, Object> t) -> ((Number) t.get("id")).intValue()).reversed());
        return out;
    }

    static String page(Req r, List<Object> rows) {
        int n = r.intParam("nums", 12), from = (r.intParam("pages", 1) - 1) * n;
        return json(map("status", "success", "msg", "", "res", rows.subList(Math.min(from, rows.size()), Math.min(from + n, rows.size()))));
    }

    static TreeSet<String> fans(String who) {
        return pick(who, 1);
    }

    static TreeSet<String> followed(String who) {
        return pick(who, 0);
    }

    static TreeSet<String> pick(String who, int side) {
        TreeSet<String> out = new TreeSet<>();
        synchronized (Store.follows) {
            for (String f : Store.follows) {
                String[] ab = f.split(">", 2);
                if (ab[side].equals(who)) out.add(ab[1 - side]);
            }
        }
        return out;
    }

    static String name(String who) {
        Object n = Store.users.containsKey(who) ? Store.user(who).get("nickname") : null;
        return n == null || "".equals(n) ? who : "" + n;
    }

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String json(Object o) {
        if (o == null) return "\"\"";
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder b = new StringBuilder();
        if (o instanceof Map) {
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) b.append(b.length() == 0 ? "{" : ",").append(json(e.getKey())).append(':').append(json(e.getValue()));
            return b.length() == 0 ? "{}" : b.append('}').toString();
        }
        if (o instanceof List) {
            for (Object e : (List<?>) o) b.append(b.length() == 0 ? "[" : ",").append(json(e));
            return b.length() == 0 ? "[]" : b.append(']').toString();
        }
        for (char c : o.toString().toCharArray()) b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : "" + c);
        return "\"" + b + "\"";
    }
}
