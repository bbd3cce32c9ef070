/*
 * Describes a network request whose full URL is supplied by the caller and whose JSON reply is
 * parsed into a CoinResult.
 */
package comm.cchong.PersonCenter;

import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.Request.BaseUrlRequest;
import comm.cchong.G7Annotation.Json.JSONableObject;

public class CoinRequest extends BaseUrlRequest{

	private String mURL;
	public static final int DEFAULT_BOARD_ID = 0X01;
	
	public CoinRequest(String url, OperationListener listener) {
		super(listener);
		mURL = url;
	}
	/**
	 * The stored URL is returned unchanged, so any query parameters must already be in it.
	 */
	public String buildUrlQuery() {
		return mURL;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new CoinResult(this);
	}

}
