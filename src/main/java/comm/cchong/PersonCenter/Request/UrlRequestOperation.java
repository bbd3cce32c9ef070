package comm.cchong.PersonCenter.Request;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Annotation.JSONDict;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UrlRequestOperation extends BaseUrlRequest {
    private final String mUrl;

    public UrlRequestOperation(String url, OperationListener l) {
        super(l);
        mUrl = url;
    }

    @Override
    public String buildUrlQuery() {
        return mUrl;
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new Result();
    }

    public static class Result extends JSONableObject {
        @JSONDict(key = "status")
        public String status = "";
        @JSONDict(key = "msg")
        public String msg = "";
    }
}
