/*
 * A history screen titled from a string resource. Both static openers start this same activity
 * with no extras, through HistoryGrapActivity.open.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class HistoryBubbleChartActivity extends CCSupportActivity {
    public static void openHistoryBarActivity_XinliYiyu(Context c) {
        HistoryGrapActivity.open(c, HistoryBubbleChartActivity.class);
    }

    public static void openHistoryBarActivity_XinliZibi(Context c) {
        HistoryGrapActivity.open(c, HistoryBubbleChartActivity.class);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.cc_history);
    }
}
