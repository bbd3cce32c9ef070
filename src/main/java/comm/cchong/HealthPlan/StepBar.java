package comm.cchong.HealthPlan;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A ProgressBar that is always horizontal, because the constructor passes the horizontal style
 * attribute. It adds count setters for steps.
 */
public class StepBar extends ProgressBar {
    public StepBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
    }

    public void setMaxCount(float max) {
        // Fractions are truncated, so a maximum of 9999.7 becomes 9999.
        setMax((int) max);
    }

    public void setCurrentCount(int count) {
        setProgress(count);
    }
}
