/*
 * Forwards a banner tap to the owning fragment, passing the banner at the tapped page. The
 * position is a padded pager index, so it indexes the adapter's padded banners list directly
 * rather than the caller's original list.
 */
package comm.cchong.BBS;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final int position;

    BannerClickListener(BannerPagerAdapter bannerPagerAdapter, int position) {
        this.adapter = bannerPagerAdapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.owner.onBannerClicked(this.adapter.banners.get(this.position));
    }
}
