/*
 * Copies the "g8" extra to "j5" before super.onCreate, so the value is there when the base
 * activity is created.
 */
package comm.cchong.BBS;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.ViewPhotoActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.view_photo_view)
public class PictureDetailActivity extends ViewPhotoActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getIntent().putExtra("j5", getIntent().getStringExtra("g8"));
        super.onCreate(savedInstanceState);
    }
}
