/*
 * Builds one cover-flow cell in code: a vertical LinearLayout holding a square ImageView above a
 * centred white TextView. The icon side follows the same half-screen-width rule as
 * FastExePagerAdapter. The icon's flash_id id lets FastExeItemSelectedListener find it in the
 * selected cell.
 */
package comm.cchong.HealthPlan;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import comm.cchong.HearingCheckPro.R;

class FlashItemView extends LinearLayout {
    private TextView title;
    private ImageView icon;

    FlashItemView(Context context)
    {
        super(context);

        this.setOrientation(LinearLayout.VERTICAL);

        title = new TextView(context);
        icon = new ImageView(context);

        LayoutParams vl = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        title.setLayoutParams(vl);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(getResources().getColor(R.color.text_white));
        // setTextSize with a plain float uses scaled pixels, so the title is 30 sp.
        title.setTextSize(30);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int width = outMetrics.widthPixels;
        int margin1Value = context.getResources().getDimensionPixelSize(R.dimen.margin1);

        // Keep this in step with the adapter: the cell is width by 2*width, so the square icon
        // fills the top half of it.
        if(width <= 0) {
            width = 150*margin1Value;
        }
        else {
            width = width/2;
        }

        // A new object: vl is also the title's, which keeps its own width and height.
        vl = new LayoutParams(width, width);
        icon.setLayoutParams(vl);
        icon.setScaleType(ImageView.ScaleType.FIT_XY);
        // This id is what FastExeItemSelectedListener looks up with findViewById.
        icon.setId(R.id.flash_id);

        // The icon is added before the title, so in the vertical layout it sits above the text.
        addView(icon);
        addView(title);
    }

    final TextView getTitle() { return title; }

    final ImageView getIcon() { return icon; }
}
