/*
 * Gives the activity one BlockOperationRunner, made on the first getScheduler call with this
 * activity as its context.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.Network.BlockOperationRunner;

public class CCSupportNetworkActivity extends CCSupportActivity {
    private BlockOperationRunner mScheduler;

    public BlockOperationRunner getScheduler() {
        if (mScheduler == null) mScheduler = new BlockOperationRunner(this);
        return mScheduler;
    }
}
