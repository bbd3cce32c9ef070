package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.BloodAssistant.Modules.CoinModule.MyTaskActivity;
import comm.cchong.G7Annotation.Navigator.NV;

/**
 * The Measure tab's way to the daily tasks: they are MyTaskActivity's screen, which the other tabs open too.
 */
public class TaskMainActivity {
    public static void performStart(Context ctx) {
        NV.o(ctx, MyTaskActivity.class);
    }
}
