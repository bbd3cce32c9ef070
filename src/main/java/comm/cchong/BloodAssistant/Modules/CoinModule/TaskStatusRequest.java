/*
 * Request for the day's forum task status. The caller's URL is used unchanged as the query, and
 * the JSON answer is parsed into Result's three flags.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

class TaskStatusRequest extends BaseUrlRequest {
    private final String mURL;

    TaskStatusRequest(String url, OperationListener listener)
    {
        super(listener);
        mURL = url;
    }

    @Override
    public String buildUrlQuery()
    {
        // The whole URL, query included, comes from the caller.
        return mURL;
    }

    @Override
    protected JSONableObject prepareResultObject()
    {
        // A fresh Result for each request; TaskStatusCallback casts the data back to this type.
        return new Result();
    }

    public static class Result extends JSONableObject {
        @JSONDict(key = "today_share")
        public boolean todayShare;

        @JSONDict(key = "today_reply")
        public boolean todayReply;

        @JSONDict(key = "today_post")
        public boolean todayPost;
    }
}
