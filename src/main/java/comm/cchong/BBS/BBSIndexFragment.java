/*
 * Builds the forum screen: a row of tab headers above a pager. TYPES gives the tab kind per page
 * and TITLES gives each header's text, matched by index. The pager adapter is made once and kept.
 * The headers are rebuilt each time the view is created. Header colors follow the selected page
 * through onPageSelected.
 */
package comm.cchong.BBS;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.BloodAssistant.Model.TabInfo;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

/** The Forum tab: a row of tab headers over a pager with one page per tab. */
public class BBSIndexFragment extends Fragment implements ViewPager.OnPageChangeListener {
    /**
     * Parallel to TITLES: index i of each array describes the same tab, and both must keep the
     * same length.
     */
    private static final String[] TYPES = {"FORUM", "DISCOVER", "NEWS", "FOODS", "VIDEO"};
    private static final int[] TITLES = {R.string.bbs_tab_forum, R.string.bbs_tab_discover, R.string.bbs_tab_news,
            R.string.bbs_tab_foods, R.string.bbs_tab_video};
    ViewPager mViewPager;
    private LinearLayout mTabs;
    private BBSIndexPagerAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_bbs_index, container, false);
        mTabs = (LinearLayout) root.findViewById(R.id.bbs_index_tabs);
        mViewPager = (ViewPager) root.findViewById(R.id.bbs_index_pager);
        // The adapter and its tab list are made only on the first view creation; later views reuse
        // them.
        if (mAdapter == null) {
            ArrayList<TabInfo> tabs = new ArrayList<>();
            for (int i = 0; i < TYPES.length; i++) tabs.add(new TabInfo(TYPES[i]));
            mAdapter = new BBSIndexPagerAdapter(this, getChildFragmentManager());
            mAdapter.setItems(tabs);
        }
        for (int i = 0; i < TYPES.length; i++) {
            TextView tab = new TextView(getActivity());
            tab.setText(TITLES[i]);
            tab.setGravity(Gravity.CENTER);
            // The header's index is kept in its tag for TabClickListener.
            tab.setTag(i);
            tab.setOnClickListener(new TabClickListener(this));
            // Zero width with weight 1 gives every header an equal share of the row.
            mTabs.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        mViewPager.setAdapter(mAdapter);
        mViewPager.setOnPageChangeListener(this);
        // Colors the headers for the current page straight away, since no page-change event comes
        // for the starting page.
        onPageSelected(mViewPager.getCurrentItem());
        return root;
    }

    public void onPageSelected(int position) {
        // Only the header at the selected position gets the highlight color; every other header
        // gets the grey one.
        for (int i = 0; i < mTabs.getChildCount(); i++)
            ((TextView) mTabs.getChildAt(i)).setTextColor(i == position ? 0xff1e88e5 : 0xff757575);
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageScrollStateChanged(int state) {
    }
}
