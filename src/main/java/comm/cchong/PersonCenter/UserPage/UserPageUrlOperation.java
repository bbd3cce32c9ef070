/*
 * Sends a caller-built user-page URL unchanged and parses the reply into a UserPageUrlResult.
 * Callers put the action and both user names into the query themselves.
 */
package comm.cchong.PersonCenter.UserPage;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class UserPageUrlOperation extends BaseUrlRequest {
	private String mURL = "";

	public UserPageUrlOperation(String url, OperationListener callback) {
		super(callback);
		mURL = url;
	}

	@Override
	public String buildUrlQuery() {
		return mURL;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new UserPageUrlResult(this);
	}

	public static final int DEFAULT_BOARD_ID = 1;

}
