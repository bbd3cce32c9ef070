/*
 * Runnable that plays the R.anim.scale animation on the host's heart view, using the host as the
 * context that loads it.
 */
package comm.cchong.Measure.xinli;

import android.view.animation.AnimationUtils;

import comm.cchong.HearingCheckPro.R;

class YiyuDelayedShowRunnable implements Runnable {
    final XinliYiyuzhengResultActivity host;

    YiyuDelayedShowRunnable(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void run() {
        host.mHeartView.startAnimation(AnimationUtils.loadAnimation(host, R.anim.scale));
    }
}
