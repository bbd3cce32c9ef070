package comm.cchong.BBS;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

/** Opens the preview of a chosen photo; a delete comes back as RESULT_OK with the extra "path". */
class PreviewPhotoClickListener implements View.OnClickListener {
    final Activity activity;
    final String path;
    final int requestCode;

    PreviewPhotoClickListener(Activity activity, String path, int requestCode) {
        this.activity = activity;
        this.path = path;
        this.requestCode = requestCode;
    }

    public void onClick(View v) {
        activity.startActivityForResult(new Intent(activity, BBSPhotoPreviewActivity.class).putExtra("path", path), requestCode);
    }
}
