/*
 * Lets the user enter two readings by hand through two number spinners and sends them to the
 * server. Each spinner lists every whole number from its minimum to its maximum, so an index plus
 * the minimum gives the value. Each FixByHandSelectionHandler keeps the current index, which
 * submit converts back into a value.
 */
package comm.cchong.Measure;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_measure_fix_by_hand)
public class MeasureFixByHandActivity extends CCSupportNetworkActivity {
    static final int HIGH_MIN = 70, LOW_MIN = 40;
    /**
     * Index 50 is "120" on the 70–220 list; the second handler starts at index 40, which is "80"
     * on the 40–140 list.
     */
    final FixByHandSelectionHandler mHigh = new FixByHandSelectionHandler(120 - HIGH_MIN);
    final FixByHandSelectionHandler mLow = new FixByHandSelectionHandler(80 - LOW_MIN);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(R.string.measure_fix_title);
        // Each listener is given the same handler as its spinner, so submit reads whichever index
        // that pair holds.
        spinner(R.id.fix_high, HIGH_MIN, 220, mHigh).setOnItemSelectedListener(new FixByHandFirstSpinnerListener(this, mHigh));
        spinner(R.id.fix_low, LOW_MIN, 140, mLow).setOnItemSelectedListener(new FixByHandSecondSpinnerListener(this, mLow));
    }

    private Spinner spinner(int id, int min, int max, FixByHandSelectionHandler handler) {
        ArrayList<String> values = new ArrayList<>();
        // Bounds are inclusive, so 70..220 gives 151 entries and 40..140 gives 101.
        for (int v = min; v <= max; v++) {
            values.add("" + v);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = (Spinner) findViewById(id);
        spinner.setAdapter(adapter);
        spinner.setSelection(handler.position);
        return spinner;
    }

    @ClickResponder(id = R.id.fix_submit)
    protected void submit(View v) {
        // The values are sent as decimal strings rebuilt from the indexes, e.g. 70 + 50 = "120",
        // together with the current user's Username.
        getScheduler().sendOperation(new FixByHandRequest(BloodApp.getInstance().getCCUser().Username,
                "" + (HIGH_MIN + mHigh.position), "" + (LOW_MIN + mLow.position),
                new FixByHandResultListener(new MeasureFixHost(this))));
    }
}
