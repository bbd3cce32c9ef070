/*
 * Builds the quiz list from two parallel string arrays, question texts and their integer scores,
 * into QuizItem rows shown by QuizAdapter. Row clicks go to QuizItemClick and the submit button to
 * QuizSubmitClick, both holding this fragment. storeData files a total as normal or abnormal under
 * "xinliZibi" and confirms with a toast. The host sets mCb and mbShowResult through the setters;
 * they start as null and false.
 */
package comm.cchong.Measure.xinli;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import com.chongchong.cardioface.ResultCallback;

import comm.cchong.BloodAssistant.data.CCDataHelper;
import comm.cchong.Common.BaseFragment.CCCheckFragment;
import comm.cchong.HearingCheckPro.R;

import java.util.ArrayList;

public class XinliZibizhengFragment extends CCCheckFragment {
    private ListView mListView;
    ArrayList<QuizItem> mArrayList = new ArrayList<>();
    private View mSubmit;
    boolean mbShowResult = false;
    ResultCallback mCb = null;

    /*
     * 根据结果进行数据存储(调用)
     */
    final void storeData(int result) {
        String data;
        // 26 or below counts as normal, the same bound the zibi result activity uses for its first
        // text band.
        if (result <= 26) {
            data = getResources().getString(R.string.cc_data_normal);
        } else {
            data = getResources().getString(R.string.cc_data_disnormal);
        }

        String extra = "type:mobile;";
        CCDataHelper.writeDataWithExtra(getActivity(), "xinliZibi", data, extra);
        Toast.makeText(getActivity(), getResources().getString(R.string.cc_measure_check_data_had_store), Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);

        mListView = (ListView) findViewById(R.id.listView);
        // Cleared first so a recreated view does not append the questions a second time.
        mArrayList.clear();

        String[] strQuiz = getResources().getStringArray(R.array.str_quiz_zibizheng);
        String[] strQuizKey = getResources().getStringArray(R.array.str_quiz_zibizheng_key);

        assert (strQuiz.length == strQuizKey.length);

        for (int i = 0; i < strQuiz.length; i++) {
            QuizItem item = new QuizItem();
            item.string = strQuiz[i];
            // Key entry i is the score of question i; a non-numeric entry makes parseInt throw.
            item.value = Integer.parseInt(strQuizKey[i]);
            item.selected = false;
            mArrayList.add(item);
        }

        QuizAdapter adapter = new QuizAdapter(getActivity(), mArrayList);
        mListView.setAdapter(adapter);
        mListView.setDivider(null);
        mListView.setOnItemClickListener(new QuizItemClick(this, adapter));

        mSubmit = findViewById(R.id.buttonSubmit);
        mSubmit.setOnClickListener(new QuizSubmitClick(this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_xinli_zibizheng_list, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs here, after onCreateView has returned the inflated list layout, so its
        // lookups find the views.
        initView(view);
        view.invalidate();
    }

    public void setCb(ResultCallback cb) {
        mCb = cb;
    }

    public void setMbShowResult(boolean mbShowResult) {
        this.mbShowResult = mbShowResult;
    }
}
