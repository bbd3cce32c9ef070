/*
 * Supplies the index pager with one fragment per tab. The constructor builds a fixed map from tab
 * type keys to fragment instances, and getItem returns the instance stored under the type of the
 * tab at that position. setItems must be called before the pager asks for getCount, which reads
 * the list size.
 */
package comm.cchong.BBS;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import comm.cchong.BBS.News.NewsListFragment;
import comm.cchong.BBS.Video.VideoListFragment;
import comm.cchong.BloodAssistant.Model.TabInfo;
import comm.cchong.PersonCenter.UserPage.MyNoticeTimelineFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

class BBSIndexPagerAdapter extends FragmentStatePagerAdapter {
    public Map<String, Fragment> fragments = new HashMap<>();
    private ArrayList<TabInfo> items;
    final BBSIndexFragment owner;

    public BBSIndexPagerAdapter(BBSIndexFragment indexFragment, FragmentManager fm) {
        super(fm);
        this.owner = indexFragment;
        this.fragments.put("NEWS", new NewsListFragment());
        this.fragments.put("FORUM", new BBSHomeListFragment());
        this.fragments.put("DISCOVER", new MyNoticeTimelineFragment());
        // FOODS uses the news list fragment class with food mode switched on.
        NewsListFragment fragment = new NewsListFragment();
        fragment.setFoodMode(true);
        this.fragments.put("FOODS", fragment);
        this.fragments.put("VIDEO", new VideoListFragment());
    }

    /**
     * The list is kept by reference, not copied, and its order decides the page order.
     */
    public void setItems(ArrayList<TabInfo> items) {
        this.items = items;
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * The same fragment instance is returned for a type every time. A type with no entry in the
     * map gives null.
     */
    public Fragment getItem(int position) {
        return this.fragments.get(this.items.get(position).getType());
    }
}
