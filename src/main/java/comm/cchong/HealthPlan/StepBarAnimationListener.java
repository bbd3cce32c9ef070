/*
 * Feeds each animated value into the fragment's step bar and resets its maximum to 5000 on every
 * frame. The animator must produce Integer values, or the cast fails.
 */
package comm.cchong.HealthPlan;

import android.animation.ValueAnimator;

class StepBarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    StepBarAnimationListener(HealthPlanFragment3 fragment) { this.fragment = fragment; }

    final HealthPlanFragment3 fragment;

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer value = (Integer) animation.getAnimatedValue();
        this.fragment.mStepBar.setMaxCount(5000.0F);
        this.fragment.mStepBar.setCurrentCount(value);
    }
}
