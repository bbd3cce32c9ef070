/*
 * Toggles a topic's top state through the fragment, using its newsID. When isTop is 1 it requests
 * 0, and any other value requests 1.
 */
package comm.cchong.BBS;

import android.view.View;

class TopClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final TopicInfo ti;

    TopClickListener(BBSDetailFragment fragment, TopicInfo ti) {
        this.fragment = fragment;
        this.ti = ti;
    }

    public void onClick(View v) {
        fragment.changTopicTopState(ti.newsID, ti.isTop == 1 ? 0 : 1);
    }
}
