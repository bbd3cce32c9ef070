/*
 * Tracks the selected cover-flow item for FastExeActivity by storing its flash image view and
 * index, and schedules the closing result step once index 4 is selected.
 */
package comm.cchong.HealthPlan;

import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import comm.cchong.HearingCheckPro.R;

class FastExeItemSelectedListener implements AdapterView.OnItemSelectedListener {
    FastExeItemSelectedListener(FastExeActivity activity) { this.activity = activity; }

    final FastExeActivity activity;

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        activity.mCurrentFlashView = (ImageView)view.findViewById(R.id.flash_id);

        // The last list item gets no flash view, so the view just looked up is dropped for it.
        if(position == activity.mList.size() - 1)
            activity.mCurrentFlashView = null;

        activity.mCurrentID = position;
        if(activity.mCurrentID == 4) {
            // The new Handler posts to the calling thread's looper, and FastExeResultRunnable runs
            // 1500 ms after index 4 is reached.
            new Handler().postDelayed(new FastExeResultRunnable(this), 1500);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent)
    {
    }
}
