// Stand-in for the app's HTTP backend: the in-memory data the stand-in server keeps.
package comm.cchong.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Store {
    public static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public static final List<Map<String, Object>> topics = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, Object>> replies = Collections.synchronizedList(new ArrayList<>());
    public static final Set<String> follows = Collections.synchronizedSet(new HashSet<>());
    public static final Set<String> family = Collections.synchronizedSet(new HashSet<>());
    public static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    public static final Map<String, Object> misc = new ConcurrentHashMap<>();

    /** The user's record, made on first use (coin 0, no tasks). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> user(String username) {
        return users.computeIfAbsent(username, k -> {
            Map<String, Object> u = new ConcurrentHashMap<>();
            u.put("coin", 0);
            u.put("nickname", "");
            u.put("userface", "");
            u.put("password", "");
            u.put("tasks", Collections.synchronizedSet(new HashSet<String>()));
            return u;
        });
    }

    @SuppressWarnings("unchecked")
    public static Set<String> tasks(String username) {
        return (Set<String>) user(username).get("tasks");
    }

    public static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    public static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    public static void reset() {
        users.clear();
        topics.clear();
        replies.clear();
        follows.clear();
        family.clear();
        files.clear();
        misc.clear();
    }
}
