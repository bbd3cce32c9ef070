/*
 * Click handler that TopicDetailViewHolder attaches to a picture given as a bare upload name. On
 * click it prepends the same fixed upload prefix the holder used to load the picture, then passes
 * the full address under key "g8" to NV.o.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.view.View;

import comm.cchong.BBS.PictureDetailActivity;
import comm.cchong.G7Annotation.Navigator.NV;

class PrefixedPictureClickListener implements View.OnClickListener {

    final Context context;
    final String url;
    final TopicDetailViewHolder holder;

    PrefixedPictureClickListener(TopicDetailViewHolder holder, Context context, String url) {
        this.holder = holder;
        this.context = context;
        this.url = url;
    }

    public void onClick(View v) {
        NV.o(context, PictureDetailActivity.class, "g8", "http://img.example/upload_" + url);
    }
}
