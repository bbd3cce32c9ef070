/*
 * On click, asks the detail fragment to delete the topic with this newsID.
 */
package comm.cchong.BBS;

import android.view.View;

class DeleteClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    DeleteClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        fragment.DeleteTopic(ti.newsID);
    }
}
