/*
 * Shows one chosen photo full size. The image is read from the file in the "path" extra. The
 * delete action goes to PhotoDeleteClickListener.
 */
package comm.cchong.BBS;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

/** A chosen photo (extra "path") with a delete button; delete answers RESULT_OK with the start intent. */
@ContentView(id = R.layout.activity_bbs_photo_preview)
public class BBSPhotoPreviewActivity extends CCSupportActivity {
    @ViewBinding(id = R.id.preview_image)
    ImageView mImageView;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.bbs_pic_preview_title));
        // Decodes the whole file at once; it is the same path that BBSStartPostActivity and
        // ChoosePicClickListener send to the preview.
        mImageView.setImageBitmap(BitmapFactory.decodeFile(getIntent().getStringExtra("path")));
        getCCSupportActionBar().setNaviBtn(getString(R.string.bbs_delete), new PhotoDeleteClickListener(this));
    }
}
