/*
 * Exercises the annotation-driven setup of CCSupportActivity and the photo viewer built on it. The
 * first test checks that intent arguments are injected, views and click handlers are bound, and
 * the title is set before onContinueCreate runs. The photo tests open ViewPhotoActivity with an
 * image URL and poll the main looper until its loading ProgressBar, the last child of the content
 * frame, is GONE. One photo test serves the picture from the stub Backend and Store. The other
 * forces an unreachable proxy so that no picture can load. Each test tears down what it set up in
 * a finally block.
 */
package comm.cchong.Common.BaseActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.G7Annotation.Annotation.ClickResponder;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CCSupportActivityTest {
    /**
     * The layout and the image binding sit on a parent class, so Probe checks that annotations
     * declared on a superclass are still applied.
     */
    @ContentView(id = R.layout.view_photo_view)
    public static class Base extends CCSupportActivity {
        @ViewBinding(id = R.id.image_view)
        private WebImageView image;
    }

    /**
     * Records what onContinueCreate and the click handler observe, so the test can check their
     * order and targets afterwards.
     */
    public static class Probe extends Base {
        @IntentArgs(key = "topic_id")
        int topicId = -1;
        /**
         * The intent never carries "hx2", so this field must keep its initializer of -1.
         */
        @IntentArgs(key = "hx2")
        int reviewId = -1;
        /**
         * This id is not in view_photo_view, so binding must leave the field null instead of
         * failing.
         */
        @ViewBinding(id = R.id.refreshable_listview)
        View notInLayout;
        int seenInContinueCreate;
        View clicked;

        @Override
        protected void onContinueCreate(Bundle savedInstanceState) {
            super.onContinueCreate(savedInstanceState);
            // topicId is copied here, so a value of 7 proves that the intent arguments were
            // injected before this hook ran.
            seenInContinueCreate = topicId;
            setTitle("Probe");
        }

        /**
         * The handler is bound by the id's string name rather than by the R constant.
         */
        @ClickResponder(idStr = "image_view")
        protected void onImage(View v) {
            clicked = v;
        }
    }

    @Test
    public void injectsArgsAndBindsViewsAndClicksBeforeContinueCreate() {
        // Only "topic_id" is put in the intent; "hx2" is left out on purpose.
        Intent i = NV.build(RuntimeEnvironment.getApplication(), Probe.class, "topic_id", 7);
        Probe a = Robolectric.buildActivity(Probe.class, i).setup().get();
        assertEquals(7, a.seenInContinueCreate);
        assertEquals(-1, a.reviewId);
        // A binding that matches no view is left null.
        assertNull(a.notInLayout);
        a.findViewById(R.id.image_view).performClick();
        assertSame(a.findViewById(R.id.image_view), a.clicked);
        // setTitle on the activity shows up in the custom action bar's title view.
        assertEquals("Probe", ((TextView) a.findViewById(R.id.cc_actionbar_title)).getText().toString());
    }

    /**
     * The loading indicator is expected to be the last child added to android.R.id.content; the
     * assert fails fast if anything else ends up there.
     */
    private static View spinner(ViewPhotoActivity a) {
        ViewGroup content = (ViewGroup) a.findViewById(android.R.id.content);
        View v = content.getChildAt(content.getChildCount() - 1);
        assertTrue(v instanceof ProgressBar);
        return v;
    }

    /**
     * "j5" is the extra key under which the URL is passed. The spinner must already be present as
     * soon as setup returns.
     */
    private static ViewPhotoActivity open(String url) {
        Intent i = NV.build(RuntimeEnvironment.getApplication(), ViewPhotoActivity.class, "j5", url);
        ViewPhotoActivity a = Robolectric.buildActivity(ViewPhotoActivity.class, i).setup().get();
        // The title comes from the view_image string resource, not from the URL.
        assertEquals(a.getString(R.string.view_image), ((TextView) a.findViewById(R.id.cc_actionbar_title)).getText().toString());
        spinner(a);
        return a;
    }

    /**
     * Polls for up to 250 × 20 ms, which is 5 s of real time, because the image loads off the main
     * thread.
     */
    private static void waitForSpinner(ViewPhotoActivity a) throws InterruptedException {
        for (int n = 0; n < 250 && spinner(a).getVisibility() == View.VISIBLE; n++) {
            Thread.sleep(20);
            // Each pass idles the main looper so that callbacks posted by the loader run and can
            // hide the spinner.
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, spinner(a).getVisibility());
    }

    @Test
    public void viewPhotoShowsAPictureFromTheServerThenHidesLoading() throws Exception {
        Backend b = Backend.start();
        try {
            // The bytes of a bundled PNG are stored under "p.png", and the test expects the URL
            // ending in upload_p.png to be served from them.
            Store.files.put("p.png", Files.readAllBytes(Paths.get("src/main/res/drawable/icon_default_user_photo.png")));
            ViewPhotoActivity a = open("http://img.example/upload_p.png");
            waitForSpinner(a);
            assertNotNull(((BitmapDrawable) ((WebImageView) a.findViewById(R.id.image_view)).getDrawable()).getBitmap());
        } finally {
            // The backend is stopped and the Store cleared even on failure, so later tests start
            // empty.
            b.stop();
            Store.reset();
        }
    }

    @Test
    public void viewPhotoOfflineHidesLoadingWithoutPicture() throws Exception {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", "1");
        try {
            ViewPhotoActivity a = open("http://img.example/upload_none.png");
            waitForSpinner(a);
            assertNull(((WebImageView) a.findViewById(R.id.image_view)).getDrawable());
        } finally {
            // The properties are JVM-wide, so they are cleared for the tests that run next.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
    }
}
