/*
 * Screen whose only work is setting its title, R.string.measure_lungs_test, through
 * MeasureTitledActivity.
 */
package comm.cchong.Measure.lungsbreathe;

import comm.cchong.HearingCheckPro.R;
import comm.cchong.Measure.MeasureTitledActivity;

public class LungsBreatheMeasureActivity extends MeasureTitledActivity {
    public LungsBreatheMeasureActivity() {
        super(R.string.measure_lungs_test);
    }
}
