package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class PictureClickListener implements View.OnClickListener {
    final Context context;
    final String imageUrl;
    final BBSContentViewHolder holder;

    PictureClickListener(BBSContentViewHolder viewHolder, Context context, String imageUrl) {
        this.holder = viewHolder;
        this.context = context;
        this.imageUrl = imageUrl;
    }

    public void onClick(View v) {
        NV.o(this.context, PictureDetailActivity.class, "g8", this.imageUrl);
    }
}
