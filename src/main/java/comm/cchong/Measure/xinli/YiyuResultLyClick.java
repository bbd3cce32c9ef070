/*
 * Click listener for the result area that opens the host's result history.
 */
package comm.cchong.Measure.xinli;

import android.view.View;

class YiyuResultLyClick implements View.OnClickListener {
    final XinliYiyuzhengResultActivity host;

    YiyuResultLyClick(XinliYiyuzhengResultActivity host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        host.gotoResultHistory();
    }
}
