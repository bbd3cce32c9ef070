/*
 * Shows a user's profile page: a header with avatar, nickname, follow counts and follow and family
 * buttons, above a timeline fragment. Each resume requests the profile from the user-page service.
 * resetUserHeaderInfo rebuilds the header from the string and flag fields. The follow and family
 * actions go through the activity's scheduler, with the logged-in user as username and the viewed
 * user as user_id.
 */
package comm.cchong.PersonCenter.UserPage;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCDoctorNetworkActivity40;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Family.AddFamilyOperation;
import comm.cchong.PersonCenter.Family.CancelFamilyOperation;
import comm.cchong.Data.User.CCUser;

@ContentView(id = R.layout.activity_user_page_detail )
public class UserPageDetailActivity extends CCDoctorNetworkActivity40 {
	/**
	 * Name of the viewed user, taken from the "username" intent extra. It is sent as user_id in
	 * every request and compared with the logged-in name to detect one's own page.
	 */
	@IntentArgs(key = "username")
	String mUsernameStr = "";

	@ViewBinding(id = R.id.userface)
	protected WebImageView mPhoto;
	@ViewBinding(id = R.id.nickname)
	protected TextView mNickname;
	@ViewBinding(id = R.id.btn_add_title)
	protected TextView mBtnNoticeTitle;
	@ViewBinding(id = R.id.btn_add)
	protected TextView mBtnNotice;
	@ViewBinding(id = R.id.btn_friend)
	protected TextView mBtnFriend;
	@ViewBinding(id = R.id.btn_msg)
	protected View mBtnMsg;
	@ViewBinding(id = R.id.fun_num)
	protected TextView mFunNum;
	@ViewBinding(id = R.id.ly_notice)
	protected View mLyNotice;
	@ViewBinding(id = R.id.ly_fun)
	protected View mLyFun;
	@ViewBinding(id = R.id.notice_num)
	protected TextView mNoticeNum;
	/**
	 * Set in onContinueCreate. resetUserHeaderInfo dereferences it, so that method must not run
	 * before onContinueCreate.
	 */
	protected UserPageTimelineFragment fragment;
	/**
	 * Profile values read by resetUserHeaderInfo. An empty face gives a default avatar, and empty
	 * counts show as "0".
	 */
	String mUserFaceStr = "";
	String mNicknameStr = "";
	/**
	 * Whether the logged-in user already follows (mbFun) or is family with (mbFriend) the viewed
	 * user. These flags choose the label and click action of the two buttons.
	 */
	boolean mbFun = false;
	boolean mbFriend = false;
	String strFunNum = "";
	String strNoticeNum = "";

	/**
	 * Follows the viewed user. A user who is not logged in is sent to the login screen and no
	 * request is made.
	 */
	final void addNotice() {
		CCUser user = BloodApp.getInstance().getCCUser();

		if (TextUtils.isEmpty(user.Username)) {
			NV.o(this, CChongLoginActivity40.class);
			return;
		}

		String url = null;
		// Non-Chinese language settings use the addNotice_en action and Chinese uses addNotice.
		// The rest of the query is identical.
		if (!BloodApp.getInstance().isLanguageCN()) {
			url = "http://www.service.example/api/do_userpage.php?Action=" + "addNotice_en" + "&username=";
		} else {
			url = "http://www.service.example/api/do_userpage.php?Action=" + "addNotice" + "&username=";
		}
		// For example, logged-in alice viewing bob gives ...&username=alice&user_id=bob.
		url = url + user.Username + "&user_id=" + mUsernameStr;

		UserPageUrlOperation op = new UserPageUrlOperation(url, new UserPageFunStateRefreshCallback(this));
		getScheduler().sendOperation(op);
	}

	/**
	 * Unfollows the viewed user. Unlike addNotice, there is no login check, so an empty username
	 * is sent as it is.
	 */
	final void cancelNotice() {
		String url = "http://www.service.example/api/do_userpage.php?Action=" + "cancelNotice" + "&username=";

		CCUser user = BloodApp.getInstance().getCCUser();
		url = url + user.Username + "&user_id=" + mUsernameStr;
		UserPageUrlOperation op = new UserPageUrlOperation(url, new UserPageFunStateCallback(this));
		getScheduler().sendOperation(op);
	}

	/**
	 * Skipped when no username was passed in, so the header keeps whatever it shows.
	 */
	private void getUserInfo() {
		if (!TextUtils.isEmpty(mUsernameStr)) {
			CCUser user = BloodApp.getInstance().getCCUser();

			String url = "http://www.service.example/api/do_userpage.php?Action=" + "getUserInfo"+ "&username=";
			url=url +user.Username +"&user_id="+ mUsernameStr;
			UserPageDetailRequest op = new UserPageDetailRequest(url, new UserPageDetailLoadCallback(this));
			getScheduler().sendOperation(op);
		}
	}

	/**
	 * Swaps both the label and the click listener, so each tap runs the action that matches the
	 * current family state.
	 */
	private void initFriendBtn(boolean hasFriend) {
		if (hasFriend) {

			mBtnFriend.setText(getString(R.string.cc_userpage_cancel_family));
			mBtnFriend.setOnClickListener(new UserPageCancelFamilyClickListener(this));
		} else {
			mBtnFriend.setText(getString(R.string.cc_userpage_add_family));
			mBtnFriend.setOnClickListener(new UserPageAddFamilyClickListener(this));
		}
	}

	/**
	 * Works the same way for the follow button. The separate add-follow title button is visible
	 * only while not following.
	 */
	final void initNoticeBtn(boolean hasNotice) {
		if (hasNotice) {
			mBtnNotice.setText(getString(R.string.cc_userpage_cancel_notice));
			mBtnNotice.setOnClickListener(new UserPageCancelNoticeClickListener(this));
			mBtnNoticeTitle.setVisibility(View.GONE);
		} else {
			mBtnNotice.setText(getString(R.string.cc_userpage_add_notice));
			mBtnNotice.setOnClickListener(new UserPageAddNoticeClickListener(this));
			mBtnNoticeTitle.setVisibility(View.VISIBLE);
			mBtnNoticeTitle.setOnClickListener(new UserPageAddNoticeButtonListener(this));
		}
	}

	/**
	 * Without a face URL the avatar falls back to a default image chosen from the user name and
	 * gets no click listener.
	 */
	final void resetUserHeaderInfo() {
		if (!TextUtils.isEmpty(mUserFaceStr)) {
			mPhoto.setImageURL(CCUser.getUsablePhoto(mUserFaceStr), this);
			mPhoto.setOnClickListener(new UserPageAvatarClickListener(this));
		} else {
			mPhoto.setImageResource(CCUser.getDefaultUserPhoto(mUsernameStr));
		}
		mNickname.setText(CCUser.getUsableNickname(this, mNicknameStr));

		// Counts, listeners and button states are reapplied on every call, so they always follow
		// the latest field values.
		setNoticeNumber(strNoticeNum);
		setFunNumber(strFunNum);
		// Passes the same name, nickname and face to the timeline so its rows show the current
		// profile.
		fragment.initData(mUsernameStr, mNicknameStr, mUserFaceStr);
		mBtnMsg.setOnClickListener(new UserPageFamilyClickListener(this));
		initNoticeBtn(mbFun);
		initFriendBtn(mbFriend);
	}

	/**
	 * An empty count shows as "0". The followers block is made clickable either way.
	 */
	final void setFunNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			mFunNum.setText("0");
		} else {
			mFunNum.setText(number);
		}
		mLyFun.setOnClickListener(new UserPageFunsClickListener(this));
	}

	private void setNoticeNumber(String number) {
		if (TextUtils.isEmpty(number)) {
			mNoticeNum.setText("0");
		} else {
			mNoticeNum.setText(number);
		}
		mLyNotice.setOnClickListener(new UserPageSubscribeClickListener(this));
	}

	/**
	 * Adds the viewed user as family under a default label; users who are not logged in go to
	 * login instead. This is the only action sent as a blocking operation, and it shows an
	 * "adding" message.
	 */
	public void AddFamilyUser() {
		try {
			CCUser user = BloodApp.getInstance().getCCUser();

			if (TextUtils.isEmpty(user.Username)) {
				NV.o(this, CChongLoginActivity40.class);
				return;
			}

			UserPageFamilyMessageCallback callback = new UserPageFamilyMessageCallback(this, this);
			AddFamilyOperation op = new AddFamilyOperation(user.Username, mUsernameStr, getString(R.string.cc_userpage_family_default), callback);
			getScheduler().sendBlockOperation(this, op, getString(R.string.cc_userpage_adding_family));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Removes the family link, and UserPageFriendStateCallback receives the reply. Exceptions
	 * while building or sending are printed and swallowed.
	 */
	public void cancelFamilyUser() {
		try {
			CCUser user = BloodApp.getInstance().getCCUser();
			String url = "http://www.service.example/api/do_user_friends.php?Action=" + "cancelFamily" + "&username=" + user.Username + "&user_id=" + mUsernameStr;
			CancelFamilyOperation op = new CancelFamilyOperation(url, new UserPageFriendStateCallback(this));
			getScheduler().sendOperation(op);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);

		// Keeps the screen on while this page is showing.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		findViewById(R.id.title_back).setOnClickListener(new UserPageBackClickListener(this));
		fragment = (UserPageTimelineFragment) getSupportFragmentManager().findFragmentById(R.id.fragment);
		// The nickname and face fields are still empty at this point, so the timeline starts with
		// only the user name.
		fragment.initData(mUsernameStr, mNicknameStr, mUserFaceStr);

		// It counts as one's own page only when both names are non-empty and equal. Then the
		// edit-info and new-post actions are active and the follow title is hidden; otherwise
		// those two actions are hidden.
		if (!TextUtils.isEmpty(mUsernameStr) && !TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username) && (mUsernameStr.equals(BloodApp.getInstance().getCCUser().Username))) {
			findViewById(R.id.user_center_text_view_add_detail_info).setOnClickListener(new UserPageAddDetailInfoClickListener(this));
			findViewById(R.id.cc_title_add_post).setOnClickListener(new UserPageNewPostClickListener(this));
			mBtnNoticeTitle.setVisibility(View.GONE);
		} else {
			findViewById(R.id.user_center_text_view_add_detail_info).setVisibility(View.GONE);
			findViewById(R.id.cc_title_add_post).setVisibility(View.GONE);
			mBtnNoticeTitle.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reloads the profile every time the page returns to the foreground.
		getUserInfo();
	}

	/**
	 * Opts out of the default action bar; the layout has its own title bar with title_back.
	 */
	protected boolean useDefaultActionBar() {
		return false;
	}
}
