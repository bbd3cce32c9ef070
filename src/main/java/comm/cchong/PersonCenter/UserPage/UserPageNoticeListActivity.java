/*
 * Hosts a list of users followed by, or following, a given user. The intent supplies the title,
 * list type and user id, and these are passed to the fragment once the content view exists.
 */
package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_userpage_notice_list)
public class UserPageNoticeListActivity extends CCSupportNetworkActivity {

	@IntentArgs(key = "title")
	private String title;

	/**
	 * "notice" selects the following list. Any other value makes the fragment load the follower
	 * list instead.
	 */
	@IntentArgs(key = "type")
	private String type = "notice";
	@IntentArgs(key = "user_id")
	private String user_id;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(title);
		UserPageNoticeListFragment fragment = (UserPageNoticeListFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		fragment.initData(user_id, type);
	}
}
