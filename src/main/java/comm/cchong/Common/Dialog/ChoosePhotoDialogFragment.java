/*
 * Lets the user pick an image or take one with the camera, then copies the picture into a JPEG
 * file in the app's cache directory and passes its absolute path to the registered callback. The
 * button handler launches the chosen activity for a result. This same fragment receives that
 * result, writes the file, reports the path and then dismisses itself. Set the callback before the
 * user picks, or the path is not delivered.
 */
package comm.cchong.Common.Dialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import comm.cchong.HearingCheckPro.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ChoosePhotoDialogFragment extends DialogFragment {
    public static final String CHOOSE_PHOTO_TAG = "choose_photo";
    /**
     * Request codes that tell onActivityResult whether the result came from the image picker or
     * from the camera.
     */
    private static final int GALLERY = 1;
    private static final int CAMERA = 2;

    public interface PhotoCompletedCallback {
        void onPhotoCompleted(String path);
    }

    private PhotoCompletedCallback mCallback;

    public void setPhotoCompletedCallback(PhotoCompletedCallback cb) {
        mCallback = cb;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().setTitle(R.string.choose_photo);
        LinearLayout box = new LinearLayout(getActivity());
        box.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.choose_photo_gallery, R.string.choose_photo_camera};
        // Index 0 builds the gallery button and index 1 the camera button, in the same order as
        // labels.
        for (int i = 0; i < 2; i++) {
            final boolean gallery = i == 0;
            Button b = new Button(getActivity());
            b.setText(labels[i]);
            b.setOnClickListener(v -> {
                getDialog().hide();
                // the dialog stays added so that the result comes back here
                if (gallery) startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), GALLERY);
                else startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA);
            });
            box.addView(b);
        }
        return box;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        String path = null;
        // A canceled pick or a null intent skips the copy, but the dialog is still dismissed
        // below.
        if (resultCode == Activity.RESULT_OK && data != null) {
            Context ctx = getActivity();
            // Each result gets its own cache file, named with the current time in milliseconds.
            File f = new File(ctx.getCacheDir(), "photo_" + System.currentTimeMillis() + ".jpg");
            try (OutputStream out = new FileOutputStream(f)) {
                // The camera is started without an output file, so its result is read from the
                // small Bitmap it returns in the "data" extra.
                if (requestCode == GALLERY) {
                    try (InputStream in = ctx.getContentResolver().openInputStream(data.getData())) {
                        byte[] buf = new byte[8192];
                        // Copies the picked content in 8 KB chunks until read signals the end of
                        // the stream.
                        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                    }
                } else {
                    ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 90, out);
                }
                path = f.getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (path != null && mCallback != null) mCallback.onPhotoCompleted(path);
        // The state-loss variant lets the dismissal run even after the activity has saved its
        // state.
        dismissAllowingStateLoss();
    }
}
