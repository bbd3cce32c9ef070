/*
 * A history screen titled from a string resource, with static openers for several kinds of data.
 * Every opener starts this same activity with no extras, so all of them show the same screen. The
 * package-private open helper is also used by HistoryBubbleChartActivity.
 */
package comm.cchong.DataRecorder.MPChart;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.HearingCheckPro.R;

public class HistoryGrapActivity extends CCSupportActivity {
    static void open(Context c, Class<?> target) {
        // A null context is ignored instead of causing a crash.
        if (c != null) c.startActivity(new Intent(c, target));
    }

    public static void openHistoryGrapActivity_MeasureData(Context c) {
        open(c, HistoryGrapActivity.class);
    }

    public static void openHistoryGrapActivity_Xinliyiyu(Context c) {
        open(c, HistoryGrapActivity.class);
    }

    public static void openHistoryGrapActivity_Xinlizibi(Context c) {
        open(c, HistoryGrapActivity.class);
    }

    public static void openHistoryGrapActivity_ListenPlan(Context c) {
        open(c, HistoryGrapActivity.class);
    }

    public static void openHistoryGrapActivity_VisionPlan(Context c) {
        open(c, HistoryGrapActivity.class);
    }

    public static void openHistoryGrapActivity_XinliPlan(Context c) {
        open(c, HistoryGrapActivity.class);
    }

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.cc_history);
    }
}
