package comm.cchong.Measure.xinli;

import android.view.View;

import comm.cchong.G7Annotation.Navigator.NV;

/**
 * Submit listener that scores the quiz, stores the score, and passes it on.
 */
class QuizSubmitClick implements View.OnClickListener {
    final XinliZibizhengFragment fragment;

    QuizSubmitClick(XinliZibizhengFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        int score = 0;
        // Sums the values of the ticked items only, e.g. values 1, 2, 3 with the first and third
        // ticked give 4.
        for (QuizItem item : fragment.mArrayList) {
            if (item.selected) {
                score += item.value;
            }
        }
        fragment.storeData(score);
        if (fragment.mbShowResult) {
            // The result screen receives the score under the "value" extra, and only when
            // mbShowResult is set.
            NV.o(fragment.getActivity(), XinliZibizhengResultActivity.class, "value", score);
        }
        if (fragment.mCb != null) {
            fragment.mCb.onResult(score);
        }
    }
}
