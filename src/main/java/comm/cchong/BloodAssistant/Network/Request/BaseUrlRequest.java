/*
 * Adds nothing to WebOperation; subclasses still supply buildUrlQuery and prepareResultObject.
 */
package comm.cchong.BloodAssistant.Network.Request;

import comm.cchong.BloodAssistant.Network.Http.WebOperation;
import comm.cchong.BloodAssistant.Network.OperationListener;

public abstract class BaseUrlRequest extends WebOperation {
    public BaseUrlRequest(OperationListener l) {
        super(l);
    }
}
