/*
 * Opens PictureDetailActivity for one web image, passing its URL under the extra key "g8".
 * ReplyViewHolder builds one for each attached reply image.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class WebImageClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;
    final Context context;
    final String url;

    WebImageClickListener(BBSDetailFragment fragment, Context context, String url) {
        this.fragment = fragment;
        this.context = context;
        this.url = url;
    }

    public void onClick(View v) {
        NV.o(context, PictureDetailActivity.class, "g8", url);
    }
}
