/*
 * Pages banner images for a looping pager. Both the bitmap list and the banner list get a copy of
 * their last item in front and their first item at the end. Each page is an ImageView whose click
 * listener looks up the banner by the same padded index.
 */
package comm.cchong.BBS;

import android.graphics.Bitmap;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import comm.cchong.Banner.BannerItem;

import java.util.ArrayList;

class BannerPagerAdapter extends PagerAdapter {
    final BBSHomeListFragment owner;
    private ArrayList<Bitmap> bitmaps = new ArrayList<>();
    ArrayList<BannerItem> banners;

    /**
     * Both lists must be non-empty, or get(size - 1) throws. Example: banners A, B, C become C, A,
     * B, C, A, so getCount is 5 and getRealCount is 3. The two lists are padded separately, so
     * they stay aligned only if they start at the same length.
     */
    BannerPagerAdapter(BBSHomeListFragment fragment, ArrayList<BannerItem> banners, ArrayList<Bitmap> bitmaps) {
        this.owner = fragment;
        // Pad both ends with the item from the opposite end so the pager can loop.
        this.bitmaps.add(bitmaps.get(bitmaps.size() - 1));
        this.bitmaps.addAll(bitmaps);
        this.bitmaps.add(bitmaps.get(0));
        this.banners = new ArrayList<>();
        this.banners.add(banners.get(banners.size() - 1));
        this.banners.addAll(banners);
        this.banners.add(banners.get(0));
    }

    @Override
    public int getCount() {
        return this.bitmaps.size();
    }

    public int getPageCount() {
        return 1;
    }

    public int getRealCount() {
        return this.bitmaps.size() - 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Builds a new ImageView for each page, stretched to fill with FIT_XY, and adds it to the
     * container. destroyItem removes that same view, which isViewFromObject matches by identity.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(container.getContext());
        imageView.setImageBitmap(this.bitmaps.get(position));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setOnClickListener(new BannerClickListener(this, position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }
}
