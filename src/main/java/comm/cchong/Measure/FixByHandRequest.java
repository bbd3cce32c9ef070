/*
 * Describes one hand-entered calibration upload as a web operation: the three constructor strings
 * are URL-encoded into the GET query, no POST fields are sent, and the reply is parsed into a
 * FixResult built around this request.
 */
package comm.cchong.Measure;

import comm.cchong.BloodAssistant.Network.Http.WebOperation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.G7Annotation.Json.JSONableObject;

import java.net.URLEncoder;

public class FixByHandRequest extends WebOperation {

    private String mUserID;
	private String mBP;
    private String mBase;


	public FixByHandRequest(String strUserID, String strBP, String strBase, OperationListener listener) {
		super(listener);
		this.mUserID = strUserID;
		this.mBP = strBP;
        this.mBase = strBase;
	}

	@Override
	protected String[] getPostData() {
		// An empty array means no form fields; all data travels in the query string built below.
		return new String[0];
	}

	@Override
    public String buildUrlQuery(){
		return "http://www.measure-service.example/api/do_fix.php?Action=addFix_hand"
				+ "&value=" + URLEncoder.encode(mBP) +"&base="+URLEncoder.encode(mBase)+"&username="+URLEncoder.encode(mUserID);
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return new FixResult(this);
	}
}
