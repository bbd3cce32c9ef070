package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.HearingCheckPro.R;

public class TaskMainActivity extends MeasureTitledActivity {
    public TaskMainActivity() {
        super(R.string.measure_tasks);
    }

    public static void performStart(Context ctx) {
        open(ctx, TaskMainActivity.class);
    }
}
