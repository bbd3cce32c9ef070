package comm.cchong.PersonCenter.Family;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CancelFamilyOperation extends BaseUrlRequest {
	private final String mURL;

	public CancelFamilyOperation(String url, OperationListener l) {
		super(l);
		mURL = url;
	}

	@Override
	public String buildUrlQuery() {
		return mURL;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new FamilyFriendData();
	}
}
