/*
 * Lists reminders and opens the add screen. The adapter is rebuilt in onResume, so edits made on
 * the add or edit screens appear on return. The ReminderReloadListener passed to each adapter is
 * built with this activity, whose reloadData rebuilds the adapter.
 */
package comm.cchong.HealthPlan.reminder;

import android.os.Bundle;
import android.widget.ListView;

import comm.cchong.Common.BaseActivity.CCSupportActivity;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

@ContentView(id = R.layout.activity_reminder_list)
public class ReminderListActivity extends CCSupportActivity {
	@ViewBinding(id = R.id.reminder_list)
	ListView mListView;

	@Override
	protected void onContinueCreate(Bundle savedInstanceState) {
		super.onContinueCreate(savedInstanceState);
		setTitle(R.string.cc_reminder_list);
		findViewById(R.id.reminder_add).setOnClickListener(new AddReminderClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		reloadData();
	}

	void reloadData() {
		mListView.setAdapter(new ReminderListAdapter(this, new ReminderReloadListener(this)));
	}
}
