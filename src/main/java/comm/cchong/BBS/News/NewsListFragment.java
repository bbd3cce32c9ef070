package comm.cchong.BBS.News;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

/** The news tab of the forum index, or the foods tab in food mode; the page shows only the tab's name. */
public class NewsListFragment extends Fragment {
    private boolean mFoodMode;

    public void setFoodMode(boolean foodMode) {
        mFoodMode = foodMode;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView v = new TextView(getActivity());
        v.setGravity(Gravity.CENTER);
        v.setText(mFoodMode ? R.string.bbs_tab_foods : R.string.bbs_tab_news);
        return v;
    }
}
