/*
 * Records a chosen photo on the upload view. The path goes into the view's tag, which
 * ChoosePicClickListener reads to open the preview instead of the chooser. The decoded picture is
 * shown in the view.
 */
package comm.cchong.BBS;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;

class PhotoCompletedCallback implements ChoosePhotoDialogFragment.PhotoCompletedCallback {
    final BBSDetailFragment fragment;
    final ImageView uploadPicView;

    PhotoCompletedCallback(BBSDetailFragment fragment, ImageView uploadPicView) {
        this.fragment = fragment;
        this.uploadPicView = uploadPicView;
    }

    public void onPhotoCompleted(String path) {
        uploadPicView.setTag(path);
        uploadPicView.setImageBitmap(BitmapFactory.decodeFile(path));
    }
}
