/*
 * On click, asks the detail fragment to follow the topic's author by user ID, passing the pressed
 * view along.
 */
package comm.cchong.BBS;

import android.view.View;

class AddNoticeClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    AddNoticeClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        fragment.addNotice(fragment.getActivity(), v, ti.userID);
    }
}
