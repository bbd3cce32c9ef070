/*
 * Passes the topic's userID as the "username" extra when opening the user page.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.PersonCenter.UserPage.UserPageDetailActivity;

/** Opens the author's user page. */
class HeaderPortraitClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    HeaderPortraitClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        NV.o(fragment.getActivity(), UserPageDetailActivity.class, "username", ti.userID);
    }
}
