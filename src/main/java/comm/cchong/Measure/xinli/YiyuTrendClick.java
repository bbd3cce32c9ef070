/*
 * Click listener that opens the host's result trend.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

class YiyuTrendClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuTrendClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultTrend();
    }
}
