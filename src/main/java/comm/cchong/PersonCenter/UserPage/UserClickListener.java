/*
 * Click handler that CommentViewHolder puts on a comment's avatar. It passes the context,
 * UserPageDetailActivity and the comment author's username under key "username" to NV.o.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class UserClickListener implements View.OnClickListener {

    final Context context;
    final CommentItem item;
    final CommentViewHolder holder;

    UserClickListener(CommentViewHolder holder, Context context, CommentItem item) {
        this.holder = holder;
        this.context = context;
        this.item = item;
    }

    public void onClick(View v) {
        NV.o(context, UserPageDetailActivity.class, "username", item.username);
    }
}
