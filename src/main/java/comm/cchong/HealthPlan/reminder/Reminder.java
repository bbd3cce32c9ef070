package comm.cchong.HealthPlan.reminder;

/**
 * A reminder row. id 0 means the reminder has not been stored yet; ReminderAddActivity.save
 * inserts only in that case. active holds "true" or other text. compareTo orders reminders by
 * ascending id.
 */
public class Reminder implements Comparable<Reminder> {
	int id;
	String title = "";
	String time = "";
	String date = "";
	String active = "true";

	public int getID() {
		return id;
	}

	public String getTitle() {
		return title;
	}

	public String getTime() {
		return time;
	}

	public String getDate() {
		return date;
	}

	public String getActive() {
		return active;
	}

	public void setActive(String active) {
		this.active = active;
	}

	@Override
	public int compareTo(Reminder other) {
		return id - other.id;
	}
}
