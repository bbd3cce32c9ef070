/*
 * Screen whose title is taken from the launching intent's "d5" string extra, after
 * CCSupportActivity's creation step.
 */
package comm.cchong.BBS.Video;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;

public class VideoListActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("d5"));
    }
}
