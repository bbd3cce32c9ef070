/*
 * Forwards each item selection from a spinner to a FixByHandSelectionHandler as a bare position
 * index, dropping the view and row id; clearing the selection does nothing.
 */
package comm.cchong.Measure;

import android.view.View;
import android.widget.AdapterView;

class FixByHandFirstSpinnerListener implements AdapterView.OnItemSelectedListener {

    final MeasureFixByHandActivity activity;
    final FixByHandSelectionHandler selectionHandler;

    FixByHandFirstSpinnerListener(MeasureFixByHandActivity activity, FixByHandSelectionHandler selectionHandler) {
        this.activity = activity;
        this.selectionHandler = selectionHandler;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only the index reaches the handler, so the handler maps positions to values itself.
        selectionHandler.onPositionSelected(position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // ignore
    }
}
