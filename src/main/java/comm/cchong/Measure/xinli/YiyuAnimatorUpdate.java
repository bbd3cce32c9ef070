/*
 * Moves the host's heart view sideways by setting its left margin on each animation frame.
 */
package comm.cchong.Measure.xinli;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class YiyuAnimatorUpdate implements ValueAnimator.AnimatorUpdateListener {
    final XinliYiyuzhengResultActivity host;

    YiyuAnimatorUpdate(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) host.mHeartView.getLayoutParams();
        // The animator must produce Integer values, as an int animator does, or this cast throws.
        lp.leftMargin = (Integer) animation.getAnimatedValue();
        // Setting the params again is what makes the view lay out at the new margin.
        host.mHeartView.setLayoutParams(lp);
    }
}
