/*
 * Callback that receives an entered PIN code as a string.
 */
package comm.cchong.Common.View;

public interface PinInputListener {
    void onInputPin(String pinCode);
}
