/*
 * On click, asks the detail fragment to black the topic author's user ID.
 */
package comm.cchong.BBS;

import android.view.View;

class BlackClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    BlackClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        fragment.BlackUser(ti.userID);
    }
}
