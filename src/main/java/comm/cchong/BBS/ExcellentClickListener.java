/*
 * On click, toggles the topic's excellent state: 1 sends 0, and any other value sends 1.
 */
package comm.cchong.BBS;

import android.view.View;

class ExcellentClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    ExcellentClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        fragment.changTopicExcellentState(ti.newsID, ti.isExcellent == 1 ? 0 : 1);
    }
}
