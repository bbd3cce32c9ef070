/*
 * Drives the forum screens under Robolectric against a Backend started for each test. Topics and
 * replies are seeded straight into Store's shared collections, and the tests then check rendered
 * rows, started Intents, toasts and what the screens wrote back into Store. Helpers launch
 * activities the way NV builds their Intents, poll the main looper until background loads land,
 * and read views out of freshly built list rows. signIn replaces the app-wide user before a screen
 * opens, and tearDown stops Backend and resets Store so no data leaks into the next test.
 */
package comm.cchong.BBS;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BBS.Video.VideoListFragment;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ForumTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
    }

    @After
    public void tearDown() {
        backend.stop();
        // Reset after the backend stops, so no request still in flight can write into the fresh
        // state.
        Store.reset();
    }

    /**
     * Only the name and admin flag are set; every other CCUser field keeps its default.
     */
    private static void signIn(String name, boolean admin) {
        CCUser u = new CCUser();
        u.Username = name;
        u.isAdmin = admin;
        BloodApp.getInstance().setCCUser(u);
    }

    /**
     * Map.of accepts at most ten pairs, so the eleventh key, "excellent", is added with put.
     * Wrapping the result in a ConcurrentHashMap makes it mutable, which lets tests chain put on
     * the returned map and lets the backend flip "top" or "excellent" in place, as
     * adminActionsTakeEffect checks.
     */
    private static Map<String, Object> topic(int id, String title, boolean top, String images) {
        Map<String, Object> t = new ConcurrentHashMap<>(Map.of("id", id, "forum_id", 1, "username", "bob", "nickname", "",
                "title", title, "content", "body [smile]", "date", Store.now(), "images", images, "replies", 0, "top", top));
        t.put("excellent", false);
        Store.topics.add(t);
        return t;
    }

    /**
     * Same mutable wrapping as topic; each reply starts with an empty image key.
     */
    private static void reply(int id, int topicId, String content) {
        Store.replies.add(new ConcurrentHashMap<>(Map.of("id", id, "topic_id", topicId, "username", "cat",
                "nickname", "Cat", "content", content, "image", "", "date", Store.now())));
    }

    /**
     * An 8×8 PNG on disk, so upload and picker paths handle a real decodable image.
     */
    private static File png() throws Exception {
        File f = File.createTempFile("pic", ".png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    /** The screen as its callers start it (NV.o's Intent). */
    private static <T extends Activity> T open(Class<T> c, Object... kv) {
        // kv alternates extra names and values; setup runs the full create/start/resume sequence.
        return Robolectric.buildActivity(c, NV.build(RuntimeEnvironment.getApplication(), c, kv)).setup().get();
    }

    /**
     * getNextStartedActivity consumes the Intent, so each call follows one navigation step, after
     * checking it targets c.
     */
    private static <T extends Activity> T next(Activity from, Class<T> c) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Each round advances the looper clock by 50 ms and also sleeps 20 ms of real time so backend
     * threads can answer. The worst case is 250 rounds, about 5 s real and 12.5 s simulated,
     * before the final assertion fails.
     */
    private static void waitFor(BooleanSupplier ok) throws Exception {
        for (int i = 0; i < 250 && !ok.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(ok.getAsBoolean());
    }

    private static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.refreshable_listview);
    }

    /**
     * Passing a null convertView builds a new row, so clicks reach listeners bound in getView.
     */
    private static View row(Activity a, int i) {
        return list(a).getAdapter().getView(i, null, list(a));
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String toast() {
        // Idling first lets toasts posted from callbacks actually show before the latest one is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void indexTabsSwitchPages() {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        BBSIndexFragment f = new BBSIndexFragment();
        // The commit is asynchronous; the idle below runs it so getView is non-null.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commit();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout tabs = (LinearLayout) f.getView().findViewById(R.id.bbs_index_tabs);
        assertEquals("Video", ((TextView) tabs.getChildAt(4)).getText().toString());
        tabs.getChildAt(4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, f.mViewPager.getCurrentItem());
        assertTrue(((BBSIndexPagerAdapter) f.mViewPager.getAdapter()).getItem(4) instanceof VideoListFragment);
    }

    @Test
    public void forumListPutsPinnedFirstAndOpensTopicsPicturesAndNewPost() throws Exception {
        // Ids are 1, 2 and 3 with only 1 pinned, so the expected order is 1, 3, 2. That puts
        // "Newest" at row 1 and makes a row 1 click open topic 3.
        topic(1, "Old pinned", true, "");
        topic(2, "Older", false, "https://pics.example/o.jpg");
        topic(3, "Newest", false, "a.jpg");
        BBSForumAcitivity a = open(BBSForumAcitivity.class, "forum_id", 1, "forum_name", "Health");
        waitFor(() -> list(a).getAdapter().getCount() == 3);
        assertEquals("Old pinned", text(row(a, 0), R.id.gendor_bbs_content_title_tv));
        assertEquals("Older", text(row(a, 2), R.id.gendor_bbs_content_title_tv));
        row(a, 1).performClick();
        assertEquals(3, shadowOf(a).getNextStartedActivity().getIntExtra("topic_id", 0));
        // A bare image name is expanded onto an image host, while an absolute URL is passed
        // through unchanged in the same extra.
        row(a, 1).findViewById(R.id.userpage_pic_1).performClick();
        assertEquals("http://images.bbs.example/post_a.jpg", shadowOf(a).getNextStartedActivity().getStringExtra("g8"));
        row(a, 2).findViewById(R.id.userpage_pic_1).performClick();
        assertEquals("https://pics.example/o.jpg", shadowOf(a).getNextStartedActivity().getStringExtra("g8"));
        a.findViewById(R.id.cc_actionbar_img).performClick();
        assertEquals("Health", next(a, BBSStartPostActivity.class).mForumName);
    }

    @Test
    public void bannerOpensItsTopic() throws Exception {
        // The banner image is stored as real PNG bytes under the topic's image key so the banner
        // can load it.
        topic(4, "Best", false, "b.png").put("excellent", true);
        Store.files.put("b.png", java.nio.file.Files.readAllBytes(png().toPath()));
        BBSHomeListActivity a = Robolectric.buildActivity(BBSHomeListActivity.class).setup().get();
        // There are two rows: the banner at row 0 and the topic itself.
        waitFor(() -> list(a).getAdapter().getCount() == 2);
        ViewPager banner = (ViewPager) row(a, 0);
        // One excellent topic yields three banner pages, and page 1 is the page that opens topic
        // 4.
        assertEquals(3, banner.getAdapter().getCount());
        ((View) banner.getAdapter().instantiateItem(banner, 1)).performClick();
        assertEquals(4, shadowOf(a).getNextStartedActivity().getIntExtra("topic_id", 0));
    }

    @Test
    public void detailShowsHeaderAndRepliesWithoutAdminButtons() throws Exception {
        signIn("amy", false);
        // The images field holds two entries split by "|", one bare name and one absolute URL; the
        // header checks both below.
        topic(5, "Hello", false, "x.jpg|https://pics.example/y.jpg").put("replies", 2);
        reply(1, 5, "first [smile]");
        reply(2, 5, "second");
        BBSDetailActivity a = open(BBSDetailActivity.class, "topic_id", 5);
        // Four rows: the header at 0, the two replies from row 1, and one more row.
        waitFor(() -> list(a).getAdapter().getCount() == 4);
        View h = row(a, 0);
        assertEquals("Hello", text(h, R.id.gendor_bbs_content_title_tv));
        assertEquals("bob", text(h, R.id.gendor_bbs_content_nickname_tv));
        // The header text keeps the raw face token rather than replacing it.
        assertEquals("body [smile]", text(h, R.id.gendor_detail_header_content_tv));
        assertEquals("2", text(h, R.id.gendor_bbs_content_reply_tv));
        // A non-admin reader gets no delete button, and the follow button is shown because amy
        // does not follow bob yet.
        assertEquals(View.GONE, h.findViewById(R.id.btn_del).getVisibility());
        assertEquals(View.VISIBLE, h.findViewById(R.id.btn_add_title).getVisibility());
        assertEquals("first [smile]", text(row(a, 1), R.id.reply_content));
        assertEquals("Cat", text(row(a, 2), R.id.reply_nickname));
        h.findViewById(R.id.gendor_detail_header_portrait_wiv).performClick();
        assertEquals("bob", shadowOf(a).getNextStartedActivity().getStringExtra("username"));
        h.findViewById(R.id.gendor_detail_header_image_iv).performClick();
        // The header expands bare image names onto a different host than the forum list does.
        assertEquals("http://images.forum-cdn.example/upload_x.jpg", shadowOf(a).getNextStartedActivity().getStringExtra("g8"));
        h.findViewById(R.id.gendor_detail_header_image_iv2).performClick();
        assertEquals("https://pics.example/y.jpg", shadowOf(a).getNextStartedActivity().getStringExtra("g8"));
        a.findViewById(R.id.cc_actionbar_btn).performClick();
        // The action bar button starts a chooser; the wrapped share Intent carries the title, a
        // newline and a share link holding the topic id.
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Hello\nhttp://www.forum-host.example/bbs/newscontent.php?share=1&nid=5", share.getStringExtra(Intent.EXTRA_TEXT));
        h.findViewById(R.id.btn_add_title).performClick();
        // The follow button hides only after the server answers, and the follow is stored as
        // "follower>followee".
        waitFor(() -> h.findViewById(R.id.btn_add_title).getVisibility() == View.GONE);
        assertTrue(Store.follows.contains("amy>bob"));
    }

    @Test
    public void replyWithPhotoUploadsThePhotoAndShows() throws Exception {
        signIn("amy", false);
        topic(5, "Hello", false, "");
        BBSDetailActivity a = open(BBSDetailActivity.class, "topic_id", 5);
        // With no replies there are two rows, and row 1 shows the sofa placeholder.
        waitFor(() -> list(a).getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, row(a, 1).findViewById(R.id.reply_sofa).getVisibility());
        a.findViewById(R.id.gendor_reply_footer_choose_pic_iv).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((ChoosePhotoDialogFragment) a.getSupportFragmentManager().findFragmentByTag(ChoosePhotoDialogFragment.CHOOSE_PHOTO_TAG))
                .onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png())));
        ((EditText) a.findViewById(R.id.et_sendmessage)).setText("nice");
        a.findViewById(R.id.btn_send).performClick();
        // After sending, the screen starts a new activity, which is the refreshed detail opened
        // below.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        String key = (String) Store.replies.get(0).get("image");
        assertTrue(key.length() > 0 && Store.files.containsKey(key));
        // Posting a reply also records today's reply task for the user on the server.
        assertTrue(Store.tasks("amy").contains(Store.today() + ":reply"));
        BBSDetailActivity b = next(a, BBSDetailActivity.class);
        waitFor(() -> list(b).getAdapter().getCount() == 3);
        assertEquals("nice", text(row(b, 1), R.id.reply_content));
        assertEquals(View.VISIBLE, row(b, 1).findViewById(R.id.reply_image).getVisibility());
    }

    @Test
    public void emptyReplyIsRefusedAndATextReplyIsSent() throws Exception {
        signIn("amy", false);
        topic(5, "Hello", false, "");
        BBSDetailActivity a = open(BBSDetailActivity.class, "topic_id", 5);
        a.findViewById(R.id.btn_send).performClick();
        assertEquals(a.getString(R.string.bbs_start_post_please_input_content), toast());
        // Real time, not only looper time, passes before the second send.
        Thread.sleep(850);
        ((EditText) a.findViewById(R.id.et_sendmessage)).setText("plain");
        a.findViewById(R.id.btn_send).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals("plain", Store.replies.get(0).get("content"));
        assertEquals("", Store.replies.get(0).get("image"));
    }

    @Test
    public void adminActionsTakeEffect() throws Exception {
        // carl is an admin, so the moderation buttons act on topic 7, posted by bob.
        signIn("carl", true);
        Map<String, Object> t = topic(7, "Spam", false, "");
        BBSDetailActivity a = open(BBSDetailActivity.class, "topic_id", 7);
        waitFor(() -> list(a).getAdapter().getCount() == 2);
        row(a, 0).findViewById(R.id.btn_admin_top).performClick();
        // The top action reloads by starting a new detail screen, and by then the shared map's
        // "top" is already true.
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(true, t.get("top"));
        BBSDetailActivity b = next(a, BBSDetailActivity.class);
        waitFor(() -> list(b).getAdapter().getCount() == 2);
        View h = row(b, 0);
        // The same button now shows the un-pin label, and the pinned marker is visible.
        assertEquals("去顶", text(h, R.id.btn_admin_top));
        assertEquals(View.VISIBLE, h.findViewById(R.id.bbs_content_title_top).getVisibility());
        h.findViewById(R.id.btn_admin_excellent).performClick();
        waitFor(() -> Boolean.TRUE.equals(t.get("excellent")));
        h.findViewById(R.id.btn_black).performClick();
        waitFor(() -> b.getString(R.string.bbs_user_blacked).equals(toast()));
        h.findViewById(R.id.btn_del).performClick();
        // Deleting removes the topic from Store and finishes the screen.
        waitFor(() -> Store.topics.isEmpty() && b.isFinishing());

        // bob was blacklisted above, so his reply is refused: the toast appears, the send button
        // re-enables and no reply is stored.
        signIn("bob", false);
        topic(8, "Again", false, "");
        BBSDetailActivity c = open(BBSDetailActivity.class, "topic_id", 8);
        ((EditText) c.findViewById(R.id.et_sendmessage)).setText("me too");
        c.findViewById(R.id.btn_send).performClick();
        waitFor(() -> c.findViewById(R.id.btn_send).isEnabled() && "You cannot post".equals(toast()));
        assertTrue(Store.replies.isEmpty());
    }

    @Test
    public void newPostWithFaceAndPhotoOpensTheNewTopic() throws Exception {
        signIn("amy", false);
        // No forum_name is passed, so after posting this screen opens the new topic rather than a
        // forum list.
        BBSStartPostActivity a = open(BBSStartPostActivity.class, "forum_id", 1);
        ((EditText) a.findViewById(R.id.start_post_title)).setText("My day");
        EditText content = (EditText) a.findViewById(R.id.start_post_content);
        content.setText("walked");
        content.requestFocus();
        // Caret at 6, the end of "walked", so the face token is appended.
        content.setSelection(6);
        a.findViewById(R.id.start_post_btn_face).performClick();
        GridView faces = (GridView) ((FacePagerAdapter) a.vp_face.getAdapter()).pages.get(1);
        faces.performItemClick(null, 0, 0);
        assertEquals("walked[smile]", content.getText().toString());
        // Item 20 on the face page removes the whole last token, taking the text back to "walked";
        // the next click re-adds it.
        faces.performItemClick(null, 20, 20);
        assertEquals("walked", content.getText().toString());
        faces.performItemClick(null, 0, 0);
        a.findViewById(R.id.start_post_btn_pic).performClick();
        shadowOf(a).receiveResult(shadowOf(a).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png())));
        // Clears the picker Intent so the peek below only sees navigation after publishing.
        shadowOf(a).clearNextStartedActivities();
        a.findViewById(R.id.cc_actionbar_btn).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Map<String, Object> t = Store.topics.get(0);
        assertEquals("walked[smile]", t.get("content"));
        assertTrue(Store.files.containsKey((String) t.get("images")));
        // Publishing a topic leaves amy with 5 coins on the server.
        assertEquals(5, Store.user("amy").get("coin"));
        assertEquals(t.get("id"), shadowOf(a).getNextStartedActivity().getIntExtra("topic_id", 0));
    }

    @Test
    public void postFromAForumNeedsATitleAndOpensTheForum() throws Exception {
        signIn("amy", false);
        BBSStartPostActivity a = open(BBSStartPostActivity.class, "forum_id", 2, "forum_name", "Food");
        a.findViewById(R.id.cc_actionbar_btn).performClick();
        // A missing title is refused with a toast before any request.
        assertEquals(a.getString(R.string.bbs_start_post_please_input_title), toast());
        ((EditText) a.findViewById(R.id.start_post_title)).setText("Soup");
        ((EditText) a.findViewById(R.id.start_post_content)).setText("hot");
        a.findViewById(R.id.cc_actionbar_btn).performClick();
        waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(2, Store.topics.get(0).get("forum_id"));
        // Because forum_name was given, posting returns to that forum's list under its name, and
        // the topic is stored in forum 2.
        assertEquals("Food", next(a, BBSForumAcitivity.class).forumName);
    }

    @Test
    public void uploadThreadsEndAfterReporting() throws Exception {
        BBSStartPostActivity a = open(BBSStartPostActivity.class, "forum_id", 1);
        a.mUploadFilePathList.add(png().getPath());
        // Each upload thread, given one real file, must finish within the 5 s join instead of
        // hanging after it reports.
        for (Thread t : new Thread[] {new PhotoUploadThread(a, 0), new NewsPhotoUploadThread(a, 0)}) {
            t.start();
            t.join(5000);
            assertFalse(t.isAlive());
        }
    }

    @Test
    public void theTopicOpensOnlyWhenEveryUploadReported() {
        BBSStartPostActivity a = open(BBSStartPostActivity.class, "forum_id", 1);
        a.mUploadFilePathList.add("a.jpg");
        a.mUploadFilePathList.add("b.jpg");
        a.mTopicId = 9;
        // With two paths listed, one what-2 message starts nothing, and the second opens topic 9.
        // Each idleFor gives delayed work 2 s of looper time.
        a.mHandler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(a).peekNextStartedActivity());
        a.mHandler.sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(9, shadowOf(a).getNextStartedActivity().getIntExtra("topic_id", 0));
    }
}
