/*
 * Holds a spinner index that starts at a given position and is replaced on each selection.
 */
package comm.cchong.Measure;

class FixByHandSelectionHandler {
    int position;

    FixByHandSelectionHandler(int position) {
        this.position = position;
    }

    void onPositionSelected(int position) {
        this.position = position;
    }
}
