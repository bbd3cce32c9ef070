/*
 * Builds a vertical card for the workout cover flow: a square image on top and a large, centred
 * white title below. The adapter fills both through the two accessors.
 */
package comm.cchong.HealthPlan.loseWeight;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

class FlashItemView extends LinearLayout 
{
	private TextView titleView;
	private ImageView flashView;
	
	FlashItemView(Context context)
	{
		super(context);
		this.setOrientation(LinearLayout.VERTICAL);
		
		this.titleView = new TextView(context);
		this.flashView = new ImageView(context);
		
		LinearLayout.LayoutParams lp =
				new LinearLayout.LayoutParams(
						LayoutParams.MATCH_PARENT,
						LayoutParams.WRAP_CONTENT);
		this.titleView.setLayoutParams(lp);
		this.titleView.setGravity(Gravity.CENTER);
		this.titleView.setTextColor(this.getResources().getColor(R.color.text_white));
		this.titleView.setTextSize(30.0f);
		
		// The image side is half the screen width; for example, a 1080 px screen gives a 540 x 540
		// image. If the display reports no width, margin1 times 150 is used instead.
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
		
		lp = new LinearLayout.LayoutParams(width, width);
		this.flashView.setLayoutParams(lp);
		
		this.flashView.setScaleType(ImageView.ScaleType.FIT_XY);
		// This fixed id lets ItemSelectedListener find the ImageView inside the selected card with
		// findViewById and hand it to the frame animation.
		this.flashView.setId(R.id.flash_id);
		
		this.addView(flashView);
		this.addView(titleView);
	}

	final TextView getTitleView()
	{
		return titleView;
	}

	final ImageView getFlashView()
	{
		return flashView;
	}
}
