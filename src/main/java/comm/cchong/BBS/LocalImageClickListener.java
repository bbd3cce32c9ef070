/*
 * Adds a fixed upload prefix to the image name and then handles it as a web image.
 */
package comm.cchong.BBS;

import android.content.Context;

class LocalImageClickListener extends WebImageClickListener {
    LocalImageClickListener(BBSDetailFragment fragment, Context context, String name) {
        super(fragment, context, "http://images.forum-cdn.example/upload_" + name);
    }
}
