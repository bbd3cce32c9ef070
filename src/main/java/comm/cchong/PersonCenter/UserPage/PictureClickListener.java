package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.PictureDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class PictureClickListener implements View.OnClickListener {

    final Context context;
    final String url;
    final TopicDetailViewHolder holder;

    PictureClickListener(TopicDetailViewHolder holder, Context context, String url) {
        this.holder = holder;
        this.context = context;
        this.url = url;
    }

    public void onClick(View v) {
        NV.o(context, PictureDetailActivity.class, "g8", url);
    }
}
