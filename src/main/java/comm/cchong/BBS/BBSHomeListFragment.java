/*
 * Adds a picture banner as a list header above the inherited topic list. Banners and their
 * pictures arrive in one BannerOperation sent from initView. On success, the pager gets its
 * adapter and starts on page 1. A main-thread timer then moves it one page every four seconds.
 * When the pager comes to rest on either end page it jumps to the other side, so the banners seem
 * to loop without end.
 */
package comm.cchong.BBS;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import comm.cchong.Banner.BannerItem;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Common.BaseActivity.CommonWebViewActivity40;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;

import java.lang.reflect.Field;
import java.util.ArrayList;

/** The forum home: a looping banner pager over the main forum's topics. */
@ContentView(id = R.layout.fragment_bbs_tab)
public class BBSHomeListFragment extends BBSHomeTabFragment implements OperationListener, ViewPager.OnPageChangeListener, Runnable {
    private ViewPager mBanner;
    /**
     * Timer bound to the main looper, so run changes the pager on the UI thread; onDestroyView
     * clears it.
     */
    private final Handler mTimer = new Handler(Looper.getMainLooper());

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mBanner = new ViewPager(getActivity());
        // The banner is 150 dp high, converted to pixels: at a density of 2.0 that is 300 px.
        mBanner.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (150 * getResources().getDisplayMetrics().density)));
        // Puts a FixedDurationScroller into the pager's private mScroller field by reflection; if
        // that fails, the trace is printed and the default scroller stays.
        try {
            Field f = ViewPager.class.getDeclaredField("mScroller");
            f.setAccessible(true);
            f.set(mBanner, new FixedDurationScroller(this, getActivity()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        mBanner.setOnPageChangeListener(this);
        getScheduler().sendOperation(new BannerOperation(this));
    }

    public void operationExecutedSuccess(Operation op, OperationResult result) {
        ArrayList<BannerItem> banners = ((BBSListResponse) result.getData()).banners;
        // Stops if the fragment is detached or there are no banners; in that case no header is
        // added and the timer never starts.
        if (getActivity() == null || banners.isEmpty()) return;
        mBanner.setAdapter(new BannerPagerAdapter(this, banners, ((BannerOperation) op).bitmaps));
        // Starts on page 1 without animation; page 0 is an end page that onPageScrollStateChanged
        // jumps away from.
        mBanner.setCurrentItem(1, false);
        mAdapter.addHeader(mBanner);
        mAdapter.notifyDataSetChanged();
        // The first automatic move comes 4000 ms after the banners load.
        mTimer.postDelayed(this, 4000);
    }

    public void operationExecutedFailed(Operation op, Exception e) {
    }

    /**
     * A positive topicId opens that topic; otherwise a non-empty url opens in a web view with the
     * item's title; with neither, the click does nothing.
     */
    void onBannerClicked(BannerItem item) {
        if (item.topicId > 0) NV.o(getActivity(), BBSDetailActivity.class, "topic_id", item.topicId);
        else if (!TextUtils.isEmpty(item.url)) NV.o(getActivity(), CommonWebViewActivity40.class, "z5", item.url, "z6", item.title);
    }

    /**
     * Moves one page forward with animation and schedules itself again, so it repeats until
     * onDestroyView removes it.
     */
    public void run() {
        mBanner.setCurrentItem(mBanner.getCurrentItem() + 1, true);
        mTimer.postDelayed(this, 4000);
    }

    @Override
    public void onDestroyView() {
        // Removing the callback first keeps run from touching the pager after the view is gone.
        mTimer.removeCallbacks(this);
        super.onDestroyView();
    }

    public void onPageScrollStateChanged(int state) {
        int n = mBanner.getAdapter().getCount();
        // Only when scrolling has stopped: with a count of 5, resting on page 0 jumps to page 3,
        // and resting on page 4 jumps to page 1, both without animation.
        if (state == ViewPager.SCROLL_STATE_IDLE && mBanner.getCurrentItem() == 0) mBanner.setCurrentItem(n - 2, false);
        else if (state == ViewPager.SCROLL_STATE_IDLE && mBanner.getCurrentItem() == n - 1) mBanner.setCurrentItem(1, false);
    }

    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    public void onPageSelected(int position) {
    }
}
