/*
 * Coin-gain callback under the key "xinliYiyuCoin" with flag "3"; after a coin is gained it has
 * the host refresh its coin display.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;

import comm.cchong.Data.User.CCUser;
import comm.cchong.PersonCenter.network.operation.CoinGainCallback;

class YiyuCoinTaskListener extends CoinGainCallback {
    final XinliYiyuzhengResultActivity host;

    YiyuCoinTaskListener(XinliYiyuzhengResultActivity host, Context ctx) {
        super(ctx, "xinliYiyuCoin", "3");
        this.host = host;
    }

    @Override
    protected void onCoinGained(CCUser user) {
        host.updateCoinState();
    }
}
