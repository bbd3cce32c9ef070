/*
 * Coin-gain callback under the key "xinliZibiCoin" with flag "3"; after a coin is gained it has
 * the host refresh its coin display.
 */
package comm.cchong.Measure.xinli;

import android.content.Context;

import comm.cchong.Data.User.CCUser;
import comm.cchong.PersonCenter.network.operation.CoinGainCallback;

class ZibiCoinTaskListener extends CoinGainCallback {
    final XinliZibizhengResultActivity host;

    ZibiCoinTaskListener(XinliZibizhengResultActivity host, Context ctx) {
        super(ctx, "xinliZibiCoin", "3");
        this.host = host;
    }

    @Override
    protected void onCoinGained(CCUser user) {
        host.updateCoinState();
    }
}
