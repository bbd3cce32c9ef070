/*
 * Request whose query is the whole URL given by the caller, returned unchanged.
 * prepareResultObject supplies a new UserPageResult, linked back to this request, as the result
 * object.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageRequest extends BaseUrlRequest {
    public final static int DEFAULT_BOARD_ID = 1;

    private String mURL;

    public UserPageRequest(String url, OperationListener l) {
        super(l);
        mURL = url;
    }

    @Override
    public String buildUrlQuery() {
        return mURL;
    }

    @Override
    protected JSONableObject prepareResultObject() {
        return new UserPageResult(this);
    }

}
