// Stand-in for the app's HTTP backend: coins (do_coin.php) and today's forum tasks (do_task.php).
package comm.cchong.stub;

import java.util.Map;
import java.util.Set;

public class CoinApi implements Api {
    /** Task keys in Store.tasks(user), as "<day>:<key>": a topic, a reply, a comment posted that day. */
    public static final String TOPIC = "post", REPLY = "reply", COMMENT = "comment";

    @Override
    public String handle(Req r) {
        String user = r.param("username");
        if (r.file.equals("do_task.php") && r.action.equals("getTodayTaskStatus")) {
            Set<String> t = Store.tasks(user);
            String d = Store.today() + ":";
            return "{\"status\":\"success\",\"today_share\":" + t.contains(d + TOPIC) + ",\"today_reply\":"
                    + t.contains(d + REPLY) + ",\"today_post\":" + t.contains(d + COMMENT) + "}";
        }
        if (!r.file.equals("do_coin.php")) return null;
        Map<String, Object> u = Store.user(user);
        switch (r.action) {
            case "getCoinNumber":
                return "{\"status\":\"success\",\"msg\":\"\",\"coin\":" + u.get("coin") + "}";
            case "gainCoin":
                int coin;
                synchronized (u) {
                    coin = (Integer) u.get("coin") + r.intParam("coin", 0);
                    u.put("coin", coin);
                }
                Store.tasks(user).add(Store.today() + ":" + r.param("key"));
                return "{\"status\":\"success\",\"msg\":\"\",\"coin\":" + coin + "}";
            case "openCoinStore":
                return "<html><body><h1>Coin store</h1><p>" + user + ": " + u.get("coin") + " coins</p></body></html>";
        }
        return null;
    }
}
