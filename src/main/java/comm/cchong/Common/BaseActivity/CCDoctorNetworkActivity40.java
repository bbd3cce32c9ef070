/*
 * Gives the activity one lazily made BlockOperationRunner, created on the first getScheduler call
 * with this activity as its context.
 */
package comm.cchong.Common.BaseActivity;

import comm.cchong.BloodAssistant.Network.BlockOperationRunner;

public class CCDoctorNetworkActivity40 extends CCDoctorActivity40 {
    private BlockOperationRunner mScheduler;

    public BlockOperationRunner getScheduler() {
        if (mScheduler == null) mScheduler = new BlockOperationRunner(this);
        return mScheduler;
    }
}
