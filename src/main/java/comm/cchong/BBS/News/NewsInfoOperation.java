/*
 * Makes a GET request on the getNewsInfo action. The reply is parsed into Result, with status and
 * news as strings.
 */
package comm.cchong.BBS.News;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class NewsInfoOperation extends BaseUrlRequest {
    public NewsInfoOperation(OperationListener listener) {
        super(listener);
    }

    @Override
    public String buildUrlQuery() {
        return "http://www.forum-host.example/api/do_bbs.php?Action=getNewsInfo";
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new Result();
    }

    public static class Result extends JSONableObject {
        /**
         * Both fields start empty, so a reply without a key leaves "" and never null.
         */
        @JSONDict(key = "status")
        public String status = "";
        @JSONDict(key = "news")
        public String news = "";
    }
}
