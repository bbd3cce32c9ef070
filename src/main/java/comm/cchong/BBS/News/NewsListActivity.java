/*
 * Sets the title from the "d5" intent extra; the rest comes from the base activity.
 */
package comm.cchong.BBS.News;

import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;

public class NewsListActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("d5"));
    }
}
