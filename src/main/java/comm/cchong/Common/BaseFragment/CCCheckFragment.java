/*
 * Base fragment that inflates its layout from @ContentView, binds views and hands the root to
 * initView. While resumed, each method marked @BroadcastResponder in the subclass chain gets its
 * own receiver on the application context. onPause unregisters them all, so receivers live only
 * between onResume and onPause. It also offers toast and dialog helpers.
 */
package comm.cchong.Common.BaseFragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import comm.cchong.G7Annotation.Annotation.BroadcastResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Utils.ViewBinder;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class CCCheckFragment extends Fragment {
    private View mRoot;
    private final List<BroadcastReceiver> mReceivers = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ContentView cv = getClass().getAnnotation(ContentView.class);
        // Without @ContentView the fragment has no view.
        if (cv == null) return null;
        mRoot = inflater.inflate(cv.id(), container, false);
        ViewBinder.bindView(mRoot, this);
        initView(mRoot);
        return mRoot;
    }

    protected void initView(View rootView) {
    }

    public boolean useDefaultActionBar() {
        return true;
    }

    public View findViewById(int id) {
        // Falls back to the inflated root while getView is still null, such as during initView
        // inside onCreateView.
        View root = getView() != null ? getView() : mRoot;
        return root == null ? null : root.findViewById(id);
    }

    public void showToast(int resId) {
        Toast.makeText(getActivity(), resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(getActivity(), text, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(DialogFragment f, String tag) {
        f.show(getActivity().getSupportFragmentManager(), tag);
    }

    @Override
    public void onResume() {
        super.onResume();
        Context app = getActivity().getApplicationContext();
        // Walks from the runtime class up to, but not including, this class, so every subclass
        // level is scanned, and setAccessible lets private methods be called too.
        for (Class<?> c = getClass(); c != CCCheckFragment.class; c = c.getSuperclass()) {
            for (final Method m : c.getDeclaredMethods()) {
                BroadcastResponder r = m.getAnnotation(BroadcastResponder.class);
                if (r == null) continue;
                m.setAccessible(true);
                IntentFilter filter = new IntentFilter();
                for (String a : r.action()) filter.addAction(a);
                BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        try {
                            // The method is called with (context, intent), so it must declare
                            // exactly those two parameters; any failure is rethrown unchecked.
                            m.invoke(CCCheckFragment.this, context, intent);
                        } catch (Exception e) {
                            throw new RuntimeException(e);
                        }
                    }
                };
                // From API 33 the receiver is registered as not exported, so it gets only
                // broadcasts from the system or this app.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) app.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
                else app.registerReceiver(receiver, filter);
                mReceivers.add(receiver);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Context app = getActivity().getApplicationContext();
        for (BroadcastReceiver r : mReceivers) app.unregisterReceiver(r);
        // Clearing lets the next onResume register fresh receivers without duplicates.
        mReceivers.clear();
    }
}
