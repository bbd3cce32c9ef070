package comm.cchong.HealthPlan;

import android.os.Handler;
import android.os.Message;

/**
 * Handler whose messages all mean "stop the timer"; the message content is ignored.
 */
class FastExeHandler extends Handler {
    FastExeHandler(FastExeActivity activity) { this.activity = activity; }

    final FastExeActivity activity;

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // This only cancels pending posts of timeRunnable; if that runnable is already running, it
        // keeps running.
        activity.timehandler.removeCallbacks(activity.timeRunnable);
    }
}
