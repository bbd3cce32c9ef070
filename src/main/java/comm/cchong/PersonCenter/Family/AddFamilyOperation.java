package comm.cchong.PersonCenter.Family;

import android.net.Uri;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class AddFamilyOperation extends BaseUrlRequest {
	private final String mUsername;
	private final String mUserId;
	private final String mRelation;

	public AddFamilyOperation(String username, String userId, String relation, OperationListener l) {
		super(l);
		mUsername = username;
		mUserId = userId;
		mRelation = relation;
	}

	@Override
	public String buildUrlQuery() {
		return "http://www.service.example/api/do_user_friends.php?Action=addFamily&username=" + mUsername + "&user_id=" + mUserId
				+ "&relation=" + Uri.encode(mRelation);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new FamilyMessageData();
	}
}
