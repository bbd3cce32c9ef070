/*
 * Click handler for a comment row. It passes the context, BBSDetailActivity and the row's topic id
 * to NV.o, with the id parsed to an int under key "topic_id".
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class CommentClickListener implements View.OnClickListener {

    final Context context;
    final CommentItem item;
    final CommentViewHolder holder;

    CommentClickListener(CommentViewHolder holder, Context context, CommentItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    public void onClick(View v) {
        // An empty or non-numeric topic_id, including the default "", makes parseInt throw
        // NumberFormatException.
        NV.o(context, BBSDetailActivity.class, "topic_id", Integer.parseInt(item.topic_id));
    }
}
