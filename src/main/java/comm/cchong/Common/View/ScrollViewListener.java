/*
 * Callback for scroll changes from ObservableScrollView, giving the new and previous offsets.
 */
package comm.cchong.Common.View;

public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
