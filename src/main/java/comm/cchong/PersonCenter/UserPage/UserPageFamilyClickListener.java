/*
 * Click handler that leads to a family chat with the user shown on the page. Nothing happens when
 * the page has no username. If the signed-in profile has no username, CChongLoginActivity40 is
 * passed to NV.o instead of the chat screen.
 */
package comm.cchong.PersonCenter.UserPage;

import android.text.TextUtils;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Family.FamilyChatDetailActivity;

class UserPageFamilyClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageFamilyClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (!TextUtils.isEmpty(activity.mUsernameStr)) {
            CCUser myProfile = BloodApp.getInstance().getCCUser();
            if (TextUtils.isEmpty(myProfile.Username)) {
                NV.o(activity, CChongLoginActivity40.class);
            } else {
                // The page user's username goes under the "mobile" key, along with nickname, face
                // and the cc_userpage_family_none string as the relation value.
                NV.o(activity, FamilyChatDetailActivity.class, "mobile", activity.mUsernameStr, "nickname", activity.mNicknameStr, "userface", activity.mUserFaceStr, "relation", activity.getString(R.string.cc_userpage_family_none));
            }
        }
    }
}
