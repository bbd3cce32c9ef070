/*
 * Click handler for a topic row's add-notice button. It hands the holder the clicked view and the
 * row's username, and addNotice does the rest.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

class AddNoticeClickListener implements View.OnClickListener {

    final Context context;
    final TopicDetailItem item;
    final TopicDetailViewHolder holder;

    AddNoticeClickListener(TopicDetailViewHolder holder, Context context, TopicDetailItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    public void onClick(View v) {
    	holder.addNotice(context, v, item.username);
    }
}
