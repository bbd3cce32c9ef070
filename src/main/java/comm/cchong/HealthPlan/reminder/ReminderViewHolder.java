/*
 * Caches one reminder row's child views so a recycled row skips repeated lookups.
 */
package comm.cchong.HealthPlan.reminder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public class ReminderViewHolder {
	TextView time;
	TextView content;
	View divider;
	ImageView swither;
	View delete;
	View detail;
}
