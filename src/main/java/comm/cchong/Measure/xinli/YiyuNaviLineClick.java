/*
 * Click listener that sends the host to its result trend screen.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

class YiyuNaviLineClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuNaviLineClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultTrend();
    }
}
