package comm.cchong.BBS.News;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

/** The news (or, in food mode, the food) tab of the forum index, in its plainest form. */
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
