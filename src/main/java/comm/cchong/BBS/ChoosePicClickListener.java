/*
 * Switches on the upload view's tag. The tag holds the chosen photo's path once
 * PhotoCompletedCallback has set it. Without a path it opens the photo chooser dialog, after the
 * fragment has set it up.
 */
package comm.cchong.BBS;

import android.view.View;

import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;

/** No photo yet: choose one; else preview it (request 82, where it can be deleted). */
class ChoosePicClickListener implements View.OnClickListener {
    final BBSDetailFragment fragment;

    ChoosePicClickListener(BBSDetailFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        Object path = fragment.mUploadPicView.getTag();
        if (path == null) {
            ChoosePhotoDialogFragment dialog = new ChoosePhotoDialogFragment();
            // The fragment sets up the dialog before it is shown.
            fragment.initChoosePhotoDialog(dialog);
            dialog.show(fragment.getActivity().getSupportFragmentManager(), ChoosePhotoDialogFragment.CHOOSE_PHOTO_TAG);
        } else {
            new PreviewPhotoClickListener(fragment.getActivity(), (String) path, 82).onClick(v);
        }
    }
}
