/*
 * Shows a list dialog of share targets. When one is tapped, it sends a plain-text ACTION_SEND with
 * the stored subject and text straight to that target's activity component. Callers supply the
 * activity, the texts and the target list through the setters before the dialog is shown. These
 * values are held only in fields and are not saved in the fragment arguments.
 */
package comm.cchong.Common.Utility.SNSUtils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CChongShareDialogEn extends DialogFragment {
    private Activity mActivity;
    private String mTitle;
    private String mSubject;
    private String mText;
    private List<ResolveInfo> mTargets = new ArrayList<>();

    public static List<ResolveInfo> getkeyFive(List<ResolveInfo> all) {
        // Keeps at most the first five targets; a list of five or fewer is returned as it is,
        // without a copy.
        return all.size() > 5 ? new ArrayList<>(all.subList(0, 5)) : all;
    }

    public void setData(Activity activity) {
        mActivity = activity;
    }

    public void setDauInfo(String title, String subject, String text) {
        mTitle = title;
        mSubject = subject;
        mText = text;
    }

    public void setResolveData(List<ResolveInfo> targets) {
        mTargets = targets;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Falls back to the host activity when setData was not called.
        if (mActivity == null) mActivity = getActivity();
        PackageManager pm = mActivity.getPackageManager();
        CharSequence[] labels = new CharSequence[mTargets.size()];
        // Labels are loaded in the same order as mTargets, so the tapped index maps back to the
        // matching target.
        for (int i = 0; i < labels.length; i++) labels[i] = mTargets.get(i).loadLabel(pm);
        return new AlertDialog.Builder(mActivity).setTitle(mTitle).setItems(labels, (d, which) -> {
            ResolveInfo r = mTargets.get(which);
            mActivity.startActivity(new Intent(Intent.ACTION_SEND).setType("text/plain")
                    .putExtra(Intent.EXTRA_SUBJECT, mSubject).putExtra(Intent.EXTRA_TEXT, mText)
                    .setClassName(r.activityInfo.packageName, r.activityInfo.name));
        }).create();
    }
}
