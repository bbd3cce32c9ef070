/*
 * Opens the detail screen for the topic bound to a list cell, passing its newsID as the topic_id
 * extra. A new listener is set on each bind, so the tap follows the cell's current item.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class TopicClickListener implements View.OnClickListener {
    final Context context;
    final TopicInfo item;
    final BBSContentViewHolder holder;

    TopicClickListener(BBSContentViewHolder viewHolder, Context context, TopicInfo topicInfo) {
        this.holder = viewHolder;
        this.context = context;
        this.item = topicInfo;
    }

    public void onClick(View v) {
        NV.o(this.context, BBSDetailActivity.class, "topic_id", this.item.newsID);
    }
}
