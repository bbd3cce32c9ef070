// Stand-in for the app's HTTP backend: the forum (do_bbs.php): topics, replies, posting, moderation, banners.
package comm.cchong.stub;

import static comm.cchong.stub.UserPageApi.json;
import static comm.cchong.stub.UserPageApi.map;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class ForumApi implements Api {
    @SuppressWarnings("unchecked")
    public String handle(Req r) {
        if (!r.file.equals("do_bbs.php")) return null;
        String me = r.param("username");
        Set<String> black = (Set<String>) Store.misc.computeIfAbsent("blacklist", k -> Collections.synchronizedSet(new HashSet<String>()));
        Map<String, Object> t = find(Store.topics, r.intParam(r.param("news_id").isEmpty() ? "topic_id" : "news_id", 0));
        switch (r.action) {
            case "getTopicList": {
                List<Map<String, Object>> all = UserPageApi.topics(x -> Integer.valueOf(r.intParam("forum_id", 1)).equals(x.get("forum_id")));
                all.sort((a, b) -> Boolean.compare(isTrue(b.get("top")), isTrue(a.get("top"))));
                List<Object> rows = new ArrayList<>();
                int from = r.intParam("start", 0);
                for (int i = from; i < Math.min(all.size(), from + r.intParam("count", 12)); i++)
                    rows.add(info(all.get(i), me, i > 0 && isTrue(all.get(i - 1).get("top")) && !isTrue(all.get(i).get("top"))));
                return json(map("status", "success", "topics", rows));
            }
            case "getTopicReplies": {
                if (t == null) return json(map("status", "fail", "result", map("topic", map(), "replys", new ArrayList<>())));
                List<Object> rows = new ArrayList<>();
                int from = r.intParam("start", 0), n = r.intParam("count", 12), review = r.intParam("review_id", 0), i = 0;
                synchronized (Store.replies) {
                    for (Map<String, Object> x : Store.replies)
                        if (x.get("topic_id").equals(t.get("id")) && (review <= 0 || x.get("id").equals(review)) && i++ >= from && rows.size() < n)
                            rows.add(map("userID", x.get("username"), "nickName", x.get("nickname"), "photo", Store.user("" + x.get("username")).get("userface"),
                                    "content", x.get("content"), "image", x.get("image"), "date", x.get("date")));
                }
                return json(map("status", "success", "result", map("topic", info(t, me, false), "replys", rows)));
            }
            case "postTopic":
            case "postNews":
            case "postReply": {
                if (me.isEmpty() || black.contains(me)) return json(map("status", "fail", "msg", "You cannot post"));
                boolean reply = r.action.equals("postReply");
                if (reply && t == null) return json(map("status", "fail", "msg", "No such topic"));
                Map<String, Object> m = new ConcurrentHashMap<>(map("username", me, "nickname", UserPageApi.name(me),
                        "userface", Store.user(me).get("userface"), "content", r.param("content"), "date", Store.now()));
                List<Map<String, Object>> list = reply ? Store.replies : Store.topics;
                String task = Store.today() + ":" + (reply ? CoinApi.REPLY : CoinApi.TOPIC);
                boolean coin = !reply && !Store.tasks(me).contains(task);
                synchronized (list) {
                    int id = 1;
                    for (Map<String, Object> x : list) id = Math.max(id, (Integer) x.get("id") + 1);
                    m.put("id", id);
                    if (reply) {
                        m.put("topic_id", t.get("id"));
                        m.put("image", r.param("image"));
                        t.put("replies", (Integer) t.get("replies") + 1);
                        t.put("last_date", m.get("date"));
                    } else {
                        m.putAll(map("forum_id", r.intParam("forum_id", 1), "title", r.param("title"), "images", r.param("images"), "replies", 0, "top", false, "excellent", false));
                    }
                    list.add(m);
                }
                Store.tasks(me).add(task);
                if (coin) Store.user(me).merge("coin", r.action.equals("postNews") ? 10 : 5, (a, b) -> (Integer) a + (Integer) b);
                return json(map("status", "success", "msg", "", "hadAddCoin", coin, "topic_id", m.get("id")));
            }
            case "deleteTopic":
                if (t == null) return json(map("status", "fail", "msg", "No such topic"));
                Store.topics.remove(t);
                Store.replies.removeIf(x -> x.get("topic_id").equals(t.get("id")));
                return json(map("status", "success", "msg", "deleted"));
            case "blackUser":
                black.add(r.param("user_id"));
                return json(map("status", "success", "msg", "blacklisted"));
            case "changTopicTopState":
            case "changTopicExcellentState":
                if (t == null) return json(map("status", "fail", "msg", "No such topic"));
                t.put(r.action.equals("changTopicTopState") ? "top" : "excellent", r.intParam("status", 0) == 1);
                return json(map("status", "success", "msg", ""));
            case "getBanners": {
                List<Object> rows = new ArrayList<>();
                for (Map<String, Object> x : UserPageApi.topics(x -> isTrue(x.get("excellent")) && !("" + x.getOrDefault("images", "")).isEmpty()))
                    if (rows.size() < 5) rows.add(map("image", "http://images.bbs.example/post_" + ("" + x.get("images")).split("\\|")[0],
                            "title", x.get("title"), "topic_id", x.get("id"), "url", ""));
                return json(map("status", "success", "banners", rows));
            }
        }
        return null;
    }

    /** Whether others replied to u's topics since u last fetched them; a fetch marks those replies seen. */
    static boolean newReplies(String u, boolean fetch) {
        boolean any = false;
        synchronized (Store.replies) {
            for (Map<String, Object> x : Store.replies) {
                Map<String, Object> t = find(Store.topics, (Integer) x.get("topic_id"));
                if (t == null || !u.equals(t.get("username")) || u.equals(x.get("username")) || isTrue(x.get("seen"))) continue;
                any = true;
                x.put("seen", fetch);
            }
        }
        return any;
    }

    static boolean isTrue(Object o) {
        return Boolean.TRUE.equals(o);
    }

    static Map<String, Object> find(List<Map<String, Object>> list, int id) {
        synchronized (list) {
            for (Map<String, Object> x : list) if (x.get("id").equals(id)) return x;
        }
        return null;
    }

    static Map<String, Object> info(Map<String, Object> t, String me, boolean separator) {
        String author = "" + t.get("username");
        return map("newsID", t.get("id"), "title", t.get("title"), "content", t.get("content"), "userID", author,
                "nickName", UserPageApi.name(author), "photo", Store.user(author).get("userface"),
                "lastDate", t.containsKey("last_date") ? t.get("last_date") : t.get("date"), "newsData", t.get("date"),
                "commentNumber", t.get("replies"), "images_full", t.get("images"), "isTop", isTrue(t.get("top")) ? 1 : 0,
                "isExcellent", isTrue(t.get("excellent")) ? 1 : 0, "hasSeperator", separator ? 1 : 0,
                "showAddNotice", !me.isEmpty() && !me.equals(author) && !Store.follows.contains(me + ">" + author));
    }
}
