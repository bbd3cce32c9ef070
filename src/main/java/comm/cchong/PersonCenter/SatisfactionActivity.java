package comm.cchong.PersonCenter;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_satisfaction)
public class SatisfactionActivity extends CCSupportActivity {
	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.me_satisfaction);
		ViewGroup list = (ViewGroup) findViewById(R.id.satisfaction_list);
		String[] levels = getResources().getStringArray(R.array.me_satisfaction_levels);
		for (int i = 0; i < levels.length; i++) {
			TextView row = new TextView(this);
			row.setText(levels[i]);
			row.setPadding(32, 32, 32, 32);
			row.setTag(i);
			row.setOnClickListener(new SatisfactionClickListener(this));
			list.addView(row);
		}
	}
}
