/*
 * Feeds the WorkoutItem list to the cover flow, building or recycling a FlashItemView for each
 * position and filling its image and title from the item.
 */
package comm.cchong.HealthPlan.loseWeight;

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

class WorkoutAdapter extends FancyCoverFlowAdapter
{
	final SixPackExeActivity activity;
	
    Context context;
    LayoutInflater inflater;

    /**
     * This is the same list object the activity keeps as mList, so ItemSelectedListener's
     * last-position check and this adapter agree on size.
     */
    ArrayList<WorkoutItem> items;

    public WorkoutAdapter(SixPackExeActivity activity, 
                          Context context, 
                          ArrayList items) 
    {
    	this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public View getCoverFlowItem(int position, View view, ViewGroup container) 
    {   
    	// The card size is recomputed on each call: half the screen width (for example, 1080 px
    	// gives 540), or margin1 times 150 if the display reports no width.
    	WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		
		DisplayMetrics dm = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(dm);
		int width = dm.widthPixels;
		int margin1Value = context.getResources().getDimensionPixelSize(R.dimen.margin1);
		if (width <= 0)
		{
			width = margin1Value * 150;
		}
		else
		{
			width /= 2;
		}
    	
        FlashItemView itemView;

        // A recycled view keeps the layout params it got when created; only new cards get width by
        // twice width, for example 540 x 1080.
        if (view != null) {
            itemView = (FlashItemView) view;
        } else {
            itemView = new FlashItemView(container.getContext());

			itemView.setLayoutParams(new FancyCoverFlow.LayoutParams(width, width * 2));
        }

        WorkoutItem workoutItem = items.get(position);

        itemView.getFlashView().setImageResource(workoutItem.iconId);

        itemView.getTitleView().setText(workoutItem.label);
        
        return itemView;
    }

    @Override
    public int getCount() 
    {
        return items.size();
    }

    @Override
    public Object getItem(int i) 
    {
        return items.get(i);
    }

    @Override
    public long getItemId(int i) 
    {
        // Positions also serve as ids.
        return i;
    }
}
