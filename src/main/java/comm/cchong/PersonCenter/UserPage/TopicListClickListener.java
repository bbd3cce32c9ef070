package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class TopicListClickListener implements View.OnClickListener {
    final TopicDetailViewHolder holder;
    final Context context;
    final TopicDetailItem item;
    TopicListClickListener(TopicDetailViewHolder holder, Context context, TopicDetailItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }
    public void onClick(View v) {
        NV.o(context, BBSDetailActivity.class, "topic_id", Integer.parseInt(item.topic_id));
    }
}
