/*
 * Step count for one day, keyed by its date string; StepCounterManager updates mStep in place.
 */
package comm.cchong.BloodAssistant.Modules.HealthTools.StepCounter.Core;

public class DailyStepData {
    final String mDay;
    int mStep;

    DailyStepData(String day, int step) {
        mDay = day;
        mStep = step;
    }

    public int getStep() {
        return mStep;
    }
}
