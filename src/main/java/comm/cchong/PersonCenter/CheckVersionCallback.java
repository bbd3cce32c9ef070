/*
 * Handles the reply of a version check for the settings screen. A reply whose status is not
 * "success" only produces an error toast. Otherwise the latest version is compared with the app's
 * own short version. If it is not newer, the status marker is hidden and the button says the
 * current version is the latest. If it is newer, the marker is shown and the button names the
 * newer version.
 */
package comm.cchong.PersonCenter;

import android.view.View;

import comm.cchong.BloodApp.AppInfo;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.BloodAssistant.network.api.VersionInfo;
import comm.cchong.HearingCheckPro.R;

class CheckVersionCallback implements OperationListener {
	final SettingsActivity activity;

	CheckVersionCallback(SettingsActivity activity) {
		this.activity = activity;
	}

	/**
	 * A failed check is ignored, so the button keeps whatever text and listener it had before.
	 */
	@Override
	public void operationExecutedFailed(Operation operation, Exception ex) {
	}

	@Override
	public void operationExecutedSuccess(Operation operation, OperationResult result) {
		try {
			VersionInfo data = (VersionInfo) result.getData ();
			if (!"success".equals(data.status))
				activity.showToast (activity.getString(R.string.cc_setting_check_version_error));
			else {
				// versions are compared part by part: newer is above 0 when the latest is newer
				int newer = AppInfo.compareVersions(data.latest_version, AppInfo.getShortApiVersion ());
				if (newer <= 0) {
					activity.mCheckStatus.setVisibility(View.INVISIBLE);
					activity.mCheckVersionBtn.setText(activity.getString(R.string.cc_setting_curent_version_latest));
				} else {
					activity.mCheckStatus.setVisibility(View.VISIBLE);
					activity.mCheckVersionBtn.setText(activity.getString(R.string.cc_setting_upgrade_to_latest) + " "
							+ data.latest_version);
				}
				// Passing 0 and the comparison result makes the listener's currentVersion <
				// latestVersion test true only when newer is above 0: newer 1 starts the update
				// service, while newer 0 or -1 takes the other branch.
				activity.mCheckVersionBtn.setOnClickListener(new UpgradeClickListener (this, 0, newer, data));
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
