package comm.cchong.Measure.xinli;

import android.view.View;
import android.widget.AdapterView;

/**
 * Click listener that toggles whether the clicked answer is ticked and then redraws the list.
 */
class QuizItemClick implements AdapterView.OnItemClickListener {
    final XinliZibizhengFragment fragment;
    final QuizAdapter adapter;

    QuizItemClick(XinliZibizhengFragment fragment, QuizAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes fragment.mArrayList, so the adapter must show that same list in the
        // same order.
        QuizItem item = fragment.mArrayList.get(position);
        item.selected = !item.selected;
        adapter.notifyDataSetChanged();
    }
}
