/*
 * Keeps each day's step count as text in its own file under files/steps, named yyyy-MM-dd, and
 * hands out one shared DailyStepData for today. getDataToday rereads the file on every call.
 * addSteps reads the count, adds to it, writes it back and then broadcasts ACTION_STEPS_CHANGED.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core;

import android.content.Context;
import android.content.Intent;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.Http.WebOperation;
import comm.cchong.Common.Utility.TextFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class StepCounterManager {
    public static final String ACTION_STEPS_CHANGED = "STEP_COUNTER_STEPS_CHANGED";
    private static StepCounterManager sInstance;
    private final BloodApp mApp;
    private DailyStepData mToday;

    private StepCounterManager(BloodApp app) {
        mApp = app;
    }

    public static synchronized StepCounterManager sharedInstance() {
        // A manager tied to an earlier Application instance is replaced by one for the current
        // instance.
        if (sInstance == null || sInstance.mApp != BloodApp.getInstance())
            sInstance = new StepCounterManager(BloodApp.getInstance());
        return sInstance;
    }

    public File getFileByName(String day) {
        return new File(new File(mApp.getFilesDir(), "steps"), day);
    }

    public synchronized DailyStepData getDataToday() {
        // Locale.US keeps the file name in ASCII digits whatever the device locale.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        int steps = 0;
        try {
            // A missing, empty or non-numeric file leaves the count at 0.
            steps = Integer.parseInt(WebOperation.readAll(new FileInputStream(getFileByName(day))).trim());
        } catch (Exception ignored) {
        }
        // one object a day, so that a screen holding it sees the counts that follow
        if (mToday == null || !mToday.mDay.equals(day)) mToday = new DailyStepData(day, steps);
        mToday.mStep = steps;
        return mToday;
    }

    public void addSteps(Context c, int steps) {
        DailyStepData d;
        // Read, add and write happen under one lock, so two concurrent addSteps calls cannot lose
        // an update. The broadcast is sent after the lock is released.
        synchronized (this) {
            d = getDataToday();
            d.mStep += steps;
            try {
                // A failed save is ignored. The count in memory rises, but the next getDataToday
                // rereads the file and the added steps are lost.
                TextFileUtils.saveStringToFile(getFileByName(d.mDay), String.valueOf(d.mStep));
            } catch (Exception ignored) {
            }
        }
        c.sendBroadcast(new Intent(ACTION_STEPS_CHANGED));
    }
}
