/*
 * A history screen that takes its title from the "d5" intent extra and falls back to a default
 * string resource when the extra is missing or empty.
 */
package comm.cchong.DataRecorder.MPChart;

import android.os.Bundle;
import android.text.TextUtils;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class WebHistoryBarChatActivity extends CCSupportActivity {
    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        String title = getIntent().getStringExtra("d5");
        if (TextUtils.isEmpty(title)) setTitle(R.string.cc_history);
        else setTitle(title);
    }
}
