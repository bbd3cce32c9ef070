package comm.cchong.Measure.xinli;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;

class ZibiShareTargetClick implements View.OnClickListener {
    final XinliZibizhengResultActivity host;
    final ResolveInfo info;

    ZibiShareTargetClick(XinliZibizhengResultActivity host, ResolveInfo info) {
        this.host = host;
        this.info = info;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, host.mSubject);
        intent.putExtra(Intent.EXTRA_TEXT, host.mContent);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        host.startActivity(intent);
    }
}
