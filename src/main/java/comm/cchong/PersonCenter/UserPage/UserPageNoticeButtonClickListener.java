/*
 * Button handler for a notice list row. It calls the row holder's addNotice with the context and
 * user id captured when initNoticeBtn attached it.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

class UserPageNoticeButtonClickListener implements View.OnClickListener {

    final UserPageNoticeItemHolder holder;
    final Context context;
    final String user_id;

    UserPageNoticeButtonClickListener(UserPageNoticeItemHolder holder, Context context, String user_id) {
        this.holder = holder;
        this.context = context;
        this.user_id = user_id;
    }

    @Override
    public void onClick(View v) {
        holder.addNotice(context, user_id);
    }
}
