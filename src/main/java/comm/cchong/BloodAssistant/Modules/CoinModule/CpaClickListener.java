/*
 * Handles a tap on the CPA offer in the task list, using the offer fields held on BloodApp.
 */
package comm.cchong.BloodAssistant.Modules.CoinModule;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Utility.AppMarketHelper;
import comm.cchong.MainPage.UpdateService;

class CpaClickListener implements View.OnClickListener {
    final MyTaskActivity activity;

    CpaClickListener(MyTaskActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onClick(View v)
    {
        long now = System.currentTimeMillis();
        // A tap less than 800 ms after the previous one is ignored, but the time is still updated.
        // With taps at 0, 500 and 1000 ms, only the first goes through.
        if (now - activity.lastClickTime < 800) {
            activity.lastClickTime = now;
            return;
        }
        activity.lastClickTime = now;
        BloodApp app = BloodApp.getInstance();
        // An .apk offer that is not yet installed is downloaded by UpdateService, the download is
        // reported and the coin reward is requested. Anything else, including an installed app, is
        // opened with ACTION_VIEW.
        if (app.mCpaURL.endsWith(".apk") && !AppMarketHelper.isPkgInstalled(activity, app.mCpaPackageName)) {
            Intent intent = new Intent(activity, UpdateService.class);
            intent.putExtra("url", app.mCpaURL);
            intent.putExtra("apk_name", app.mCpaName);
            activity.startService(intent);
            activity.sendDownloadHistory(app.mCpaURL);
            activity.takeCpaCoin(app.mCpaCoin, app.mCpaFlg);
        } else {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.mCpaURL)));
        }
    }
}
