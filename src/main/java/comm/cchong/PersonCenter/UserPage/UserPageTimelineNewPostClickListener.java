/*
 * New-post handler in the timeline fragment. It passes BBSStartPostActivity with forum_id 1 to
 * NV.o, using the fragment's activity at click time.
 */
package comm.cchong.PersonCenter.UserPage;

import android.view.View;

import comm.cchong.BBS.BBSStartPostActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class UserPageTimelineNewPostClickListener implements View.OnClickListener {

    final UserPageTimelineFragment fragment;

    UserPageTimelineNewPostClickListener(UserPageTimelineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NV.o(fragment.getActivity(), BBSStartPostActivity.class, "forum_id", 1);
    }
}
