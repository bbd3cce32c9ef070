/*
 * Opens the picture detail screen for an image given only as a bare file name. It adds the same
 * host prefix that setWebImageView uses to load the image, so the detail screen opens the address
 * shown in the cell.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

class PrefixedPictureClickListener implements View.OnClickListener {
    final Context context;
    final String imageName;
    final BBSContentViewHolder holder;

    PrefixedPictureClickListener(BBSContentViewHolder viewHolder, Context context, String imageName) {
        this.holder = viewHolder;
        this.context = context;
        this.imageName = imageName;
    }

    public void onClick(View v) {
        NV.o(this.context, PictureDetailActivity.class, "g8", "http://images.bbs.example/post_" + this.imageName);
    }
}
