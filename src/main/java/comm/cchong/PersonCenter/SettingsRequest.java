package comm.cchong.PersonCenter;

import android.content.Context;

import java.io.File;

import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.Network.Http.WebOperation;
import comm.cchong.Common.Utility.TextFileUtils;
import comm.cchong.G7Annotation.Json.JSONableObject;

/**
 * The settings and feedback calls: the JSON answer into result, or, with a file path, the body saved there.
 */
public class SettingsRequest extends WebOperation {
	public static final String API = "http://www.healthapp.example/api/do_version.php?Action=";
	final String mUrl, mFile;
	final String[] mPost;
	final JSONableObject mResult;

	public SettingsRequest(String url, String[] post, JSONableObject result, OperationListener l) {
		super(l);
		mUrl = url;
		mPost = post;
		mResult = result;
		mFile = null;
	}

	SettingsRequest(String url, String file, OperationListener l) {
		super(l);
		mUrl = url;
		mPost = null;
		mResult = null;
		mFile = file;
	}

	@Override
	public String buildUrlQuery() {
		return mUrl;
	}

	@Override
	protected String[] getPostData() {
		return mPost;
	}

	@Override
	protected JSONableObject prepareResultObject() {
		return mResult;
	}

	@Override
	protected OperationResult execute(Context ctx) throws Exception {
		if (mFile == null) return super.execute(ctx);
		String body = httpRequest(mUrl, null);
		if (body == null) throw new BlockOperationRunner.WebFailure("download");
		TextFileUtils.saveStringToFile(new File(mFile), body);
		return new OperationResult(mFile);
	}
}
