/*
 * List adapter that shows each quiz item as a checkable text row.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

class QuizAdapter extends BaseAdapter {
    private final Context mContext;
    /**
     * Keeps the caller's list itself, not a copy, so changes to that list appear after
     * notifyDataSetChanged.
     */
    private final ArrayList<QuizItem> mItems;

    QuizAdapter(Context ctx, ArrayList<QuizItem> items) {
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when one is given; the cell_quiz_item layout must have a
        // CheckedTextView at its root.
        CheckedTextView row = (CheckedTextView) (convertView != null ? convertView
                : LayoutInflater.from(mContext).inflate(R.layout.cell_quiz_item, parent, false));
        row.setText(mItems.get(position).string);
        // Set on every call, because a recycled row still carries the checked state of the item it
        // last showed.
        row.setChecked(mItems.get(position).selected);
        return row;
    }
}
