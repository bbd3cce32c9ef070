/*
 * Adapts FastExeActivity's list of FastExeItem objects to a FancyCoverFlow. Each cell is a
 * FlashItemView sized from the screen width, and positions double as item ids. getCoverFlowItem
 * reuses any view it is handed and only refills that view's icon and title.
 */
package comm.cchong.HealthPlan;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import at.technikum.mti.fancycoverflow.FancyCoverFlow;
import at.technikum.mti.fancycoverflow.FancyCoverFlowAdapter;

import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

class FastExePagerAdapter extends FancyCoverFlowAdapter {
    Context context;
    LayoutInflater inflater;
    ArrayList<FastExeItem> items;
    final FastExeActivity activity;

    /**
     * The list is stored, not copied, so later changes to it show up in getCount; it must hold
     * only FastExeItem objects, or the get in getCoverFlowItem throws ClassCastException.
     */
    public FastExePagerAdapter(FastExeActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public Object getItem(int position) {
        return this.items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getCoverFlowItem(int position, View reuseableView, ViewGroup viewGroup)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int margin1Value = context.getResources().getDimensionPixelSize(R.dimen.margin1);
        // If no screen width is reported, the width falls back to 150 margin1 units; otherwise a
        // 1080 px screen gives width 540 and a 540 x 1080 cell.
        if(width <= 0) {
            width = 150*margin1Value;
        }
        else {
            width = width/2;
        }

        FlashItemView itemView;
        // A reused view keeps the layout params it got when it was created, so only newly built
        // views pick up a changed width.
        if (reuseableView != null) {
            itemView = (FlashItemView)reuseableView;
        } else {
            itemView = new FlashItemView(viewGroup.getContext());
            itemView.setLayoutParams(new FancyCoverFlow.LayoutParams(width, 2*width));
        }

        FastExeItem item = this.items.get(position);
        itemView.getIcon().setImageResource(item.imageResId);
        itemView.getTitle().setText(item.title);

        return itemView;
    }
}
