package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class TopicHeaderClickListener implements View.OnClickListener {
    final TopicDetailViewHolder holder;
    final Context context;
    final TopicDetailItem item;
    TopicHeaderClickListener(TopicDetailViewHolder holder, Context context, TopicDetailItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }
    public void onClick(View v) {
        NV.o(context, UserPageDetailActivity.class, "username", item.username);
    }
}
