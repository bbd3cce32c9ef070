/*
 * A list adapter that shows header views, then data items, then footer views, all in one sequence.
 * Each item's runtime class maps to a G7ViewHolder subclass. getView creates that holder by
 * reflection, inflates the layout it names, binds its fields with ViewBinder and stores it in the
 * view tag. A recycled row is reused only when its tag has the same holder class and layout.
 * Register a holder for each item class before items are shown.
 */
package comm.cchong.G7Annotation.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class G7BaseAdapter extends BaseAdapter {
    protected Context mContext;
    /**
     * Keyed by the item's exact runtime class, so a subclass needs its own entry.
     */
    private final Map<Class<?>, Class<? extends G7ViewHolder>> mHolders = new HashMap<>();
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();
    private final List<Object> mItems = new ArrayList<>();

    public G7BaseAdapter(Context ctx) {
        mContext = ctx;
    }

    public void setHolderForObject(Class<?> itemClass, Class<? extends G7ViewHolder> holderClass) {
        mHolders.put(itemClass, holderClass);
    }

    public void addHeader(View v) {
        mHeaders.add(v);
    }

    public void addFooter(View v) {
        mFooters.add(v);
    }

    public void clearFooters() {
        mFooters.clear();
    }

    public void clearItems() {
        mItems.clear();
    }

    /**
     * Appends the items after any that were added earlier.
     */
    public void addGroup(List<?> items, String title) {
        mItems.addAll(items);
    }

    @Override
    public int getCount() {
        return mHeaders.size() + mItems.size() + mFooters.size();
    }

    @Override
    public Object getItem(int position) {
        // Position is split into three ranges. Example with 1 header, 3 items and 2 footers: 0 is
        // the header, 1 to 3 are items 0 to 2, and 4 and 5 are footers 0 and 1.
        int p = position - mHeaders.size();
        if (p < 0) return mHeaders.get(position);
        return p < mItems.size() ? mItems.get(p) : mFooters.get(p - mItems.size());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        Object o = getItem(position);
        // Headers and footers report IGNORE_ITEM_VIEW_TYPE, so the list does not recycle them; all
        // items share type 0.
        return o instanceof View ? IGNORE_ITEM_VIEW_TYPE : 0;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        Object item = getItem(position);
        if (item instanceof View) return (View) item;
        Class<? extends G7ViewHolder> hc = mHolders.get(item.getClass());
        try {
            G7ViewHolder holder = hc.newInstance();
            int layout = holder.getViewLayout(item);
            Object old = convertView == null ? null : convertView.getTag();
            // A new holder is always created first to get the layout id, and the old tag replaces
            // it only when both the class and the layout match.
            if (old != null && old.getClass() == hc && ((G7ViewHolder) old).mLayout == layout) {
                holder = (G7ViewHolder) old;
            } else {
                convertView = LayoutInflater.from(mContext).inflate(layout, parent, false);
                ViewBinder.bindView(convertView, holder);
                holder.mLayout = layout;
                convertView.setTag(holder);
            }
            holder.setData(mContext, item);
            return convertView;
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }
}
