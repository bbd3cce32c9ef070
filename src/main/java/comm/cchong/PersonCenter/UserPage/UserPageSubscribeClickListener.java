/*
 * Passes UserPageNoticeListActivity to NV.o with type "notice" and the page user's id. It differs
 * from the fans handler only in that type and the title label.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.BBSUserUtils;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;

class UserPageSubscribeClickListener implements View.OnClickListener {

    final UserPageDetailActivity activity;

    UserPageSubscribeClickListener(UserPageDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The title is the subscribe label, " - ", then the display name built from username and
        // nickname.
        NV.o(activity, UserPageNoticeListActivity.class, "user_id", activity.mUsernameStr, "type", "notice", "title", activity.getString(R.string.cc_userpage_subscribe) + " - " + BBSUserUtils.getDisplayName(activity.mUsernameStr, activity.mNicknameStr));
    }
}
