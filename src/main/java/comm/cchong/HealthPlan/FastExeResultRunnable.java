/*
 * Runs once, 1.5 s after item 4 is selected. It signals handlerStop, stores "fastTrain" = "1",
 * then closes FastExeActivity and opens VisionTrainResultActivity with the quick-workout extras.
 */
package comm.cchong.HealthPlan;

import android.content.Intent;
import android.os.Message;

import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.HealthPlan.vision.VisionTrainResultActivity;
import comm.cchong.HearingCheckPro.R;

class FastExeResultRunnable implements Runnable {
    FastExeResultRunnable(FastExeItemSelectedListener itemListener) { this.itemListener = itemListener; }

    final FastExeItemSelectedListener itemListener;

    @Override
    public void run() {
        itemListener.activity.handlerStop.sendMessage(new Message());
        CCDataHelper.writeData(itemListener.activity, "fastTrain", "1");
        // finish() only asks for the activity to close, so the activity below can still build the
        // Intent and call startActivity.
        itemListener.activity.finish();

        Intent intentResult = new Intent(itemListener.activity, VisionTrainResultActivity.class);
        intentResult.putExtra("coin_num", 2);
        intentResult.putExtra("train_type", "fast");
        intentResult.putExtra("train_id", 1);
        // The display name comes from the cc_train_workout_quick string resource, so it follows
        // the device locale.
        intentResult.putExtra("train_name", itemListener.activity.getString(R.string.cc_train_workout_quick));
        itemListener.activity.startActivity(intentResult);
    }
}
