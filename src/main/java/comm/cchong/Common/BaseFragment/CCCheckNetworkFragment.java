/*
 * Gives the fragment one BlockOperationRunner, created on the first getScheduler call with the
 * host activity, which must be attached by then.
 */
package comm.cchong.Common.BaseFragment;

import comm.cchong.BloodAssistant.Network.BlockOperationRunner;

public class CCCheckNetworkFragment extends CCCheckFragment {
    private BlockOperationRunner mScheduler;

    public BlockOperationRunner getScheduler() {
        if (mScheduler == null) mScheduler = new BlockOperationRunner(getActivity());
        return mScheduler;
    }
}
