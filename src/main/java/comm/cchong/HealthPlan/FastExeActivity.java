/*
 * Shows a cover-flow list of quick workout steps and animates the selected step's drawing frame by
 * frame. onContinueCreate builds one item per NAMES entry, attaches the adapter and selection
 * listener, and starts timeRunnable two seconds later. After that the runnable reposts itself
 * every second and reads mCurrentFlashView and mCurrentID, which it only acts on once they refer
 * to a view and a valid FRAMES row.
 */
package comm.cchong.HealthPlan;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;

import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

@ContentView(id = R.layout.activity_fast_exe)
public class FastExeActivity extends CCSupportNetworkActivity {
    /**
     * NAMES has five entries and FRAMES has four rows. The entry at index 4 has no frames and is
     * the completion item.
     */
    static final int[] NAMES = {R.string.workout_crunch, R.string.workout_cyclingcrunch, R.string.workout_glutebridge,
            R.string.workout_leglift, R.string.workout_complete_title};
    static final int[][] FRAMES = {{R.drawable.icon_crunch_0, R.drawable.icon_crunch_1},
            {R.drawable.icon_cyclingcrunch_0, R.drawable.icon_cyclingcrunch_1, R.drawable.icon_cyclingcrunch_2},
            {R.drawable.icon_glutebridge_0, R.drawable.icon_glutebridge_1},
            {R.drawable.icon_leglift_0, R.drawable.icon_leglift_1}};

    @ViewBinding(id = R.id.fancyCoverFlow)
    protected FancyCoverFlow mCoverFlow;

    ArrayList<FastExeItem> mList = new ArrayList<FastExeItem>();
    ImageView mCurrentFlashView;
    /**
     * -1 means that no step is selected, which keeps the runnable from indexing FRAMES.
     */
    int mCurrentID = -1;
    int mTimeIdx;

    Handler timehandler = new Handler();
    Runnable timeRunnable = new Runnable() {
        public void run() {
            if (mCurrentFlashView != null && mCurrentID >= 0 && mCurrentID < FRAMES.length) {
                // The counter wraps at 10000 to stay bounded. Taking it modulo the row length
                // picks the frame: for the three cyclingcrunch frames, counts 1, 2, 3 show frames
                // 1, 2, 0.
                mTimeIdx = (mTimeIdx + 1) % 10000;
                mCurrentFlashView.setImageResource(FRAMES[mCurrentID][mTimeIdx % FRAMES[mCurrentID].length]);
            }
            // The runnable reposts itself whether or not it drew, so the one-second tick keeps
            // going while nothing is selected.
            timehandler.postDelayed(this, 1000);
        }
    };
    final Handler handlerStop = new FastExeHandler(this);

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(getString(R.string.cc_train_workout_quick));
        for (int i = 0; i < NAMES.length; i++) {
            FastExeItem item = new FastExeItem(this);
            item.title = getString(NAMES[i]);
            // Rows with frames get the question icon. The last item, which has no frames, gets the
            // checkmark.
            item.imageResId = i < FRAMES.length ? R.drawable.icon_question : R.drawable.icon_checkmark;
            mList.add(item);
        }
        mCoverFlow.setAdapter(new FastExePagerAdapter(this, this, mList));
        mCoverFlow.setOnItemSelectedListener(new FastExeItemSelectedListener(this));
        timehandler.postDelayed(timeRunnable, 2000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        handlerStop.sendMessage(new Message());
    }
}
