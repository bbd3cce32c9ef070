/*
 * Row tap handler in a notice list. It passes UserPageDetailActivity to NV.o with the row's
 * username under the "username" key. The data is the object bound to the row when the listener was
 * set.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class UserPageNoticeItemClickListener implements View.OnClickListener {

    final UserPageNoticeItemHolder holder;
    final Context context;
    final UserItem data;

    UserPageNoticeItemClickListener(UserPageNoticeItemHolder holder, Context context, UserItem data) {
        this.holder = holder;
        this.context = context;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        NV.o(context, UserPageDetailActivity.class, "username", data.username);

    }
}
