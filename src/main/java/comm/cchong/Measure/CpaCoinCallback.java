/*
 * Coin-gain callback that hands CoinGainCallback the key "cpaCoin", the caller's context and the
 * given flag.
 */
package comm.cchong.Measure;

import android.content.Context;

import comm.cchong.PersonCenter.network.operation.CoinGainCallback;

class CpaCoinCallback extends CoinGainCallback {
    CpaCoinCallback(MeasureMenuFragment fragment, Context ctx, String flg) {
        super(ctx, "cpaCoin", flg);
    }
}
