/*
 * Acts on a tap of the settings screen's version button. When isRPCUser is true, it starts
 * UpdateService with the reply's update_url if an update is due, and otherwise opens a fixed web
 * page. Every other user is sent to the app's market page instead.
 */
package comm.cchong.PersonCenter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.network.api.VersionInfo;
import comm.cchong.Common.Utility.AppMarketHelper;
import comm.cchong.MainPage.UpdateService;

class UpgradeClickListener implements View.OnClickListener {
	/**
	 * CheckVersionCallback passes 0 and its comparison result here, so these are not version
	 * numbers; currentVersion < latestVersion holds just when the latest version is newer.
	 */
	final int currentVersion, latestVersion;
	final VersionInfo response;
	final CheckVersionCallback parent;

	UpgradeClickListener (CheckVersionCallback parent, int currentVersion, int latestVersion, VersionInfo response) {
		this.parent = parent;
		this.currentVersion = currentVersion;
		this.latestVersion = latestVersion;
		this.response = response;
	}

	@Override
	public void onClick(View view) {
		if (BloodApp.getInstance ().isRPCUser ()) {
			if (currentVersion < latestVersion) {
				Intent intent = new Intent(parent.activity, UpdateService.class);
				intent.putExtra("url", response.update_url);
				parent.activity.startService (intent);
			} else {
				// With no update due, the fixed address is opened by whatever app handles
				// ACTION_VIEW for it.
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setData(Uri.parse("http://www.healthapp.example/"));
				parent.activity.startActivity (intent);
			}
		} else
			AppMarketHelper.openAppInMarket(parent.activity);
	}
}
