/*
 * Supplies reminder rows to a ListView from a list that is loaded and sorted once at construction
 * and shown in reverse of that sorted order. Every bind gives the row's switch, delete, edit and
 * body new listeners. Those listeners call back into this adapter's reminderManager,
 * notifyDataSetChanged and the optional DataSyncListener. updateReminder saves a change and then
 * rebuilds the daily alarm for that reminder.
 */
package comm.cchong.HealthPlan.reminder;

import android.app.AlarmManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.DataRecorder.MPChart.DataSyncListener;
import comm.cchong.HearingCheckPro.R;

import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class ReminderListAdapter extends BaseAdapter {

	Context mContext;
	ReminderManager reminderManager;
	/**
	 * Only the two-argument constructor sets this, and the click listeners check it for null
	 * before calling syncData.
	 */
	DataSyncListener mSyncListener = null;
	private LayoutInflater mInflater;
	private List<Reminder> list;

	public ReminderListAdapter(Context context) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(this.mContext);
		reminderManager = new ReminderManager(this.mContext);
		list = reminderManager.getAllReminders();
		Collections.sort(list);
	}

	public ReminderListAdapter(Context context, DataSyncListener syncListener) {
		this.mContext = context;
		this.mInflater = LayoutInflater.from(this.mContext);
		this.mSyncListener = syncListener;
		reminderManager = new ReminderManager(this.mContext);
		list = reminderManager.getAllReminders();
		Collections.sort(list);
	}

	@Override
	public int getCount() {
		return this.list.size();
	}

	@Override
	public Object getItem(int position) {
		// Positions run opposite to the sorted order: with three reminders, position 0 returns
		// index 2 and position 2 returns index 0.
		return this.list.get(list.size() - 1 - position);
	}

	@Override
	public long getItemId(int position) {
		// This is the same reversed index that getItem uses, not the reminder's own ID.
		return list.size() - 1 - position;
	}

	/**
	 * With no rows this returns a quarter of the screen width. Otherwise it builds row 0 to
	 * measure the button group and subtracts that width and 28 margin1 units from the screen
	 * width, e.g. 1080 − 300 − 28×10 = 500.
	 */
	public int getListButtonWidth() {
		WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics metrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(metrics);
		int screenWidth = metrics.widthPixels;
		int width = screenWidth / 4;
		if (getCount() > 0) {
			View view = getView(0, null, null);
			final View buttons = view.findViewById(R.id.buttons);
			// Passing 0 for both specs means MeasureSpec.UNSPECIFIED, so the buttons report their
			// natural width.
			buttons.measure(0, 0);
			int buttonLayoutWidth = buttons.getMeasuredWidth();
			int other = screenWidth - buttonLayoutWidth - mContext.getResources().getDimensionPixelSize(R.dimen.margin1) * 4 * 7;
			// A result outside the open range (0, screenWidth) keeps the quarter-width default.
			if (other > 0 && other < screenWidth) {
				width = other;
			}
		}
		return width;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ReminderViewHolder holder;
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_reminder_list, null);
			holder = new ReminderViewHolder();
			holder.time = (TextView) convertView.findViewById(R.id.textview_value);
			holder.content = (TextView) convertView.findViewById(R.id.textview_result);
			holder.divider = convertView.findViewById(R.id.view_divider);

			holder.delete = convertView.findViewById(R.id.remove_data);
			holder.detail = convertView.findViewById(R.id.edit_data);
			holder.swither = (ImageView) convertView.findViewById(R.id.enable_btn);
			convertView.setTag(holder);
		} else {
			holder = (ReminderViewHolder) convertView.getTag();
		}

		Reminder rem = (Reminder) getItem(position);
		if (rem != null) {
			holder.time.setText(ReminderAddActivity.getTimeShow(rem.getTime()));
			holder.content.setText(rem.getTitle());
			if ("true".equals(rem.getActive())) {
				holder.swither.setImageResource(R.drawable.icon_switch_on);
			} else {
				holder.swither.setImageResource(R.drawable.icon_switch_off);
			}
		}

		// Only the last position, which holds the first sorted reminder, shows its divider.
		if (position == getCount() - 1) {
			holder.divider.setVisibility(View.VISIBLE);
		} else {
			holder.divider.setVisibility(View.GONE);
		}

		// Listeners are made anew on each bind so that a recycled row acts on the reminder it now
		// shows.
		holder.swither.setOnClickListener(new ReminderSwitchClickListener(this, rem));
		holder.delete.setOnClickListener(new ReminderDeleteClickListener(this, rem));
		holder.detail.setOnClickListener(new ReminderEditClickListener(this, rem));
		convertView.findViewById(R.id.click_ly).setOnClickListener(new ReminderItemClickListener(this, rem));
		return convertView;
	}

	public void updateReminder(Reminder reminder) {
		reminderManager.updateReminder(reminder);
		try {
			Calendar c = Calendar.getInstance();
			// The date is split on slashes as day/month/year and the time as hour:minute. For
			// example, a time of 8:30 sets HOUR_OF_DAY 8 and MINUTE 30, and month 3 becomes
			// Calendar.MONTH 2 because that field counts from 0.
			String[] dates = reminder.getDate().split("/");
			String[] times = reminder.getTime().split(":");
			c.set(Calendar.MONTH, Integer.parseInt(dates[1]) - 1);
			c.set(Calendar.YEAR, Integer.parseInt(dates[2]));
			c.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dates[0]));
			c.set(Calendar.HOUR_OF_DAY, Integer.parseInt(times[0]));
			c.set(Calendar.MINUTE, Integer.parseInt(times[1]));
			c.set(Calendar.SECOND, 0);
			AlarmReceiver alarm = new AlarmReceiver();
			// The alarm for this ID is cancelled first; only an active reminder is then scheduled
			// again.
			alarm.cancelAlarm(mContext, reminder.getID());
			if (reminder.getActive().equals("true")) {
				// Repeats daily.
				alarm.setRepeatAlarm(mContext, c, reminder.getID(), AlarmManager.INTERVAL_DAY);

			}

		} catch (Exception ex) {
			// A malformed date or time throws before the cancel step, so the saved update stands
			// and neither the cancel nor the reschedule runs.
			;
		}

	}
}
