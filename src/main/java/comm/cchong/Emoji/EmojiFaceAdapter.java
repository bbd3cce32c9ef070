/*
 * Grid adapter that shows each EmojiItem as a square image, 36 density-independent pixels on a
 * side, using the item's drawable id.
 */
package comm.cchong.Emoji;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

public class EmojiFaceAdapter extends BaseAdapter {
    private final Context context;
    private final List<EmojiItem> items;

    public EmojiFaceAdapter(Context context, List<EmojiItem> items) {
        this.context = context;
        this.items = items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled ImageView when one is passed in; otherwise it creates a new one.
        ImageView v = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        // Converts 36 dp to pixels, so a density of 2.0 gives 72 px; the cast drops any fraction.
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        v.setLayoutParams(new AbsListView.LayoutParams(size, size));
        v.setImageResource(items.get(position).getId());
        return v;
    }
}
