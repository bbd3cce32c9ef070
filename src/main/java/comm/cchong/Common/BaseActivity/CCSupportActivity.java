/*
 * Base activity whose onCreate first applies full-screen mode from @FullScreen and injects intent
 * extras. Unless a subclass opts out, it then wraps content in a frame under a custom action bar.
 * After that it inflates the @ContentView layout, binds views and calls onContinueCreate. Once the
 * frame exists, both setContentView overloads fill it instead of the window, so subclass content
 * sits below the bar. It also offers toasts, dialog helpers and a lazily made loading overlay.
 */
package comm.cchong.Common.BaseActivity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.FullScreen;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.G7Annotation.Utils.ViewBinder;
import comm.cchong.HearingCheckPro.R;

public class CCSupportActivity extends FragmentActivity {
    private CCSupportActionBar mActionBar;
    private ViewGroup mContentFrame;
    private LoadingOverlay mLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getClass().isAnnotationPresent(FullScreen.class)) {
            // Window features must be requested before any content is set, which is why this comes
            // ahead of the frame layout.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        // Done before content and binding so injected fields are ready by onContinueCreate.
        NV.injectArgs(this, getIntent().getExtras());
        if (useDefaultActionBar()) {
            super.setContentView(R.layout.cc_activity_frame);
            // From here on, setContentView replaces the frame's children rather than the whole
            // window.
            mContentFrame = (ViewGroup) findViewById(R.id.cc_content);
            mActionBar = new CCSupportActionBar(findViewById(R.id.cc_actionbar));
            mActionBar.setTitle(getTitle());
        }
        ContentView cv = getClass().getAnnotation(ContentView.class);
        if (cv != null) setContentView(cv.id());
        ViewBinder.bindView(this);
        // Runs last so subclasses find arguments, content and bound views in place.
        onContinueCreate(savedInstanceState);
    }

    protected void onContinueCreate(Bundle savedInstanceState) {
    }

    protected boolean useDefaultActionBar() {
        return true;
    }

    @Override
    public void setContentView(int layoutResID) {
        if (mContentFrame == null) {
            super.setContentView(layoutResID);
        } else {
            // Clearing first means each call replaces the previous content instead of stacking on
            // it.
            mContentFrame.removeAllViews();
            getLayoutInflater().inflate(layoutResID, mContentFrame, true);
        }
    }

    @Override
    public void setContentView(View view) {
        if (mContentFrame == null) {
            super.setContentView(view);
        } else {
            mContentFrame.removeAllViews();
            mContentFrame.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    // <fragment> tags go to the support FragmentManager, not the platform one.
    @Override
    public View onCreateView(View parent, String name, Context context, AttributeSet attrs) {
        return "fragment".equals(name) ? onCreateView(name, context, attrs) : super.onCreateView(parent, name, context, attrs);
    }

    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        // Null when useDefaultActionBar returned false, so there is no bar to update.
        if (mActionBar != null) mActionBar.setTitle(title);
    }

    public CCSupportActionBar getCCSupportActionBar() {
        return mActionBar;
    }

    public LoadingOverlay getLoadingFragment() {
        // Made once per activity; its view is added only when first shown.
        if (mLoading == null) mLoading = new LoadingOverlay(this);
        return mLoading;
    }

    public void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    public void showDialog(DialogFragment f, String tag) {
        f.show(getSupportFragmentManager(), tag);
    }

    public void dismissDialog(String tag) {
        Fragment f = getSupportFragmentManager().findFragmentByTag(tag);
        // Does nothing when no fragment has the tag or it is not a DialogFragment; state loss is
        // allowed, so this may run after onSaveInstanceState.
        if (f instanceof DialogFragment) ((DialogFragment) f).dismissAllowingStateLoss();
    }
}
