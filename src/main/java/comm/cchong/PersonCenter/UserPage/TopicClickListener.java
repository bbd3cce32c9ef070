/*
 * Click handler for a row bound by UserTopicViewHolder. It passes the context, BBSDetailActivity
 * and the topic's id to NV.o, with the id parsed to an int under key "topic_id".
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class TopicClickListener implements View.OnClickListener {

    final Context context;
    final TopicItem topic;
    final UserTopicViewHolder holder;

    TopicClickListener(UserTopicViewHolder holder, Context context, TopicItem topic) {
        this.holder = holder;
        this.context = context;
        this.topic = topic;
    }

    public void onClick(View v) {
        // topic_id has no initial value in TopicItem. A missing, empty or non-numeric id makes
        // parseInt throw NumberFormatException.
        NV.o(context, BBSDetailActivity.class, "topic_id", Integer.parseInt(topic.topic_id));
    }
}
