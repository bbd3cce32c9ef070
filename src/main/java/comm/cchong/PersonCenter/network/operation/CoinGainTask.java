/*
 * Request for a coin grant. The constructor concatenates username, password, coin amount and key
 * into one query string, and buildUrlQuery returns that same string on every call. Replies are
 * parsed into Result, which adds the coin total to the status and msg fields that CoinGainCallback
 * reads from UrlRequestOperation.Result.
 */
package comm.cchong.PersonCenter.network.operation;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CoinGainTask extends BaseUrlRequest {
    private final String mUrl;

    public CoinGainTask(String username, String password, String coinCount, int currentCoin, String coinKey,
                        OperationListener l) {
        super(l);
        mUrl = "http://www.health-app.example/api/do_coin.php?Action=gainCoin&username=" + username
                + "&password=" + password + "&coin=" + coinCount + "&key=" + coinKey;
    }

    @Override
    public String buildUrlQuery() {
        return mUrl;
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new Result();
    }

    public static class Result extends UrlRequestOperation.Result {
        /**
         * The user's coin total as reported by the server; CoinGainCallback keeps the larger of
         * this and the local value.
         */
        @JSONDict(key = "coin")
        public int coin;
    }
}
