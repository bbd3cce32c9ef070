package comm.cchong.PersonCenter.UserPage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import comm.cchong.BBS.BBSDetailActivity;
import comm.cchong.BBS.PictureDetailActivity;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Family.FamilyChatDetailActivity;
import comm.cchong.stub.Backend;
import comm.cchong.stub.Store;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    private Backend backend;

    @Before
    public void setUp() throws Exception {
        backend = Backend.start();
        signIn("me");
        Store.user("bob").put("nickname", "Bob");
    }

    @After
    public void tearDown() {
        backend.stop();
        Store.reset();
    }

    static void signIn(String name) {
        CCUser u = new CCUser();
        u.Username = name;
        BloodApp.getInstance().setCCUser(u);
    }

    static void await(BooleanSupplier c) throws InterruptedException {
        for (int i = 0; i < 250 && !c.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(c.getAsBoolean());
    }

    static ActivityController<UserPageDetailActivity> profile(String username) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserPageDetailActivity.class).putExtra("username", username);
        return Robolectric.buildActivity(UserPageDetailActivity.class, i).setup();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    static void topic(int id, String user, String images) {
        Map<String, Object> t = new HashMap<>();
        t.put("id", id);
        t.put("username", user);
        t.put("title", "t" + id);
        t.put("content", "c" + id);
        t.put("date", Store.now());
        t.put("images", images);
        t.put("replies", 3);
        Store.topics.add(t);
    }

    static ListView list(Activity a) {
        return (ListView) a.findViewById(R.id.refreshable_listview);
    }

    static View row(ListView l, int i) {
        return l.getAdapter().getView(i, null, l);
    }

    /** Scrolls the list to its last row, as a person does to load more. */
    static void scrollToEnd(ListView l) {
        l.setSelection(l.getAdapter().getCount() - 1);
        l.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        l.layout(0, 0, 480, 800);
    }

    @Test
    public void profileShowsCountsAndOpensPictureAndLists() throws Exception {
        Store.user("bob").put("userface", "bob.png");
        Store.follows.add("ann>bob");
        Store.follows.add("bob>cat");
        Store.follows.add("bob>dan");
        UserPageDetailActivity a = profile("bob").get();
        await(() -> a.mFunNum.getText().toString().equals("1"));
        assertEquals("2", a.mNoticeNum.getText().toString());
        assertEquals("Bob", a.mNickname.getText().toString());
        assertEquals("Follow", a.mBtnNotice.getText().toString());
        assertTrue(a.mBtnNoticeTitle.isShown());
        assertFalse(a.findViewById(R.id.user_center_text_view_add_detail_info).isShown());

        a.mPhoto.performClick();
        Intent pic = next(a);
        assertEquals(PictureDetailActivity.class.getName(), pic.getComponent().getClassName());
        assertEquals("http://img.example/upload_bob.png", pic.getStringExtra("g8"));
        a.mLyNotice.performClick();
        Intent notice = next(a);
        assertEquals(UserPageNoticeListActivity.class.getName(), notice.getComponent().getClassName());
        assertEquals("notice", notice.getStringExtra("type"));
        assertEquals("bob", notice.getStringExtra("user_id"));
        assertEquals("Following - Bob", notice.getStringExtra("title"));

        UserPageDetailActivity own = profile("me").get();
        await(() -> own.mFunNum.getText().length() > 0);
        assertTrue(own.findViewById(R.id.user_center_text_view_add_detail_info).isShown());
    }

    @Test
    public void followThenUnfollowFlipsButtonAndCount() throws Exception {
        Store.follows.add("ann>bob");
        UserPageDetailActivity a = profile("bob").get();
        await(() -> a.mFunNum.getText().toString().equals("1"));
        a.mBtnNotice.performClick();
        await(() -> a.mFunNum.getText().toString().equals("2") && a.mBtnNotice.getText().toString().equals("Unfollow"));
        assertTrue(Store.follows.contains("me>bob"));
        assertFalse(a.mBtnNoticeTitle.isShown());

        a.mBtnNotice.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> a.mFunNum.getText().toString().equals("1") && a.mBtnNotice.getText().toString().equals("Follow"));
        assertFalse(Store.follows.contains("me>bob"));
    }

    @Test
    public void followSignedOutOpensLogin() throws Exception {
        signIn("");
        UserPageDetailActivity a = profile("bob").get();
        await(() -> a.mFunNum.getText().length() > 0);
        a.mBtnNotice.performClick();
        assertEquals(CChongLoginActivity40.class.getName(), next(a).getComponent().getClassName());
        assertTrue(Store.follows.isEmpty());
    }

    @Test
    public void familyAddThenCancelAndMessage() throws Exception {
        ActivityController<UserPageDetailActivity> c = profile("bob");
        UserPageDetailActivity a = c.get();
        await(() -> a.mBtnFriend.getText().toString().equals("Add as family"));
        a.mBtnFriend.performClick();
        await(() -> "Bob is now in your family".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(Store.family.contains("me>bob"));
        c.pause().resume();
        await(() -> a.mBtnFriend.getText().toString().equals("Remove from family"));
        a.mBtnFriend.performClick();
        await(() -> a.mBtnFriend.getText().toString().equals("Add as family"));
        assertTrue(Store.family.isEmpty());

        a.mBtnMsg.performClick();
        Intent chat = next(a);
        assertEquals(FamilyChatDetailActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("bob", chat.getStringExtra("mobile"));
        assertEquals("Bob", chat.getStringExtra("nickname"));
        assertEquals("No relation", chat.getStringExtra("relation"));
    }

    @Test
    public void timelinePagesOfTwelveWithoutSkippingAndOpensTopic() throws Exception {
        for (int i = 1; i <= 40; i++) topic(i, "bob", i == 40 ? "p.png" : "");
        UserPageDetailActivity a = profile("bob").get();
        ListView l = list(a);
        await(() -> l.getAdapter().getCount() == 12);
        assertEquals("t40", text(row(l, 0), R.id.title));
        scrollToEnd(l);
        await(() -> l.getAdapter().getCount() == 24);
        scrollToEnd(l);
        await(() -> l.getAdapter().getCount() >= 36);
        assertEquals("t16", text(row(l, 24), R.id.title));
        scrollToEnd(l);
        await(() -> l.getAdapter().getCount() == 41);
        assertEquals("t1", text(row(l, 39), R.id.title));

        View first = row(l, 0);
        assertEquals("Bob", text(first, R.id.nickname));
        first.findViewById(R.id.userpage_pic_1).performClick();
        assertEquals("http://img.example/upload_p.png", next(a).getStringExtra("g8"));
        first.performClick();
        Intent open = next(a);
        assertEquals(BBSDetailActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(40, open.getIntExtra("topic_id", 0));

        UserPageDetailActivity empty = profile("cat").get();
        await(() -> empty.findViewById(R.id.refreshable_no_data).isShown());
        assertEquals("No posts yet", text(empty.findViewById(R.id.refreshable_no_data), R.id.no_data_text));
    }

    @Test
    public void fansListShowsRowsFollowsAndOpensUser() throws Exception {
        Store.follows.add("x>bob");
        Store.follows.add("y>bob");
        Store.follows.add("me>x");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), UserPageNoticeListActivity.class)
                .putExtra("user_id", "bob").putExtra("type", "fun").putExtra("title", "Fans - Bob");
        UserPageNoticeListActivity a = Robolectric.buildActivity(UserPageNoticeListActivity.class, i).setup().get();
        assertEquals("Fans - Bob", a.getTitle().toString());
        ListView l = list(a);
        await(() -> l.getAdapter().getCount() >= 2);
        assertEquals("No more", ((TextView) row(l, 2)).getText().toString());
        assertEquals(View.INVISIBLE, row(l, 0).findViewById(R.id.btn_notice).getVisibility());
        View y = row(l, 1);
        TextView follow = (TextView) y.findViewById(R.id.btn_notice);
        assertEquals("Follow", follow.getText().toString());
        follow.performClick();
        await(() -> follow.getVisibility() == View.INVISIBLE);
        assertTrue(Store.follows.contains("me>y"));
        assertEquals("1", text(y, R.id.fun_number));
        y.performClick();
        assertEquals("y", next(a).getStringExtra("username"));

        Intent e = new Intent(i).putExtra("user_id", "cat").putExtra("type", "notice");
        UserPageNoticeListActivity none = Robolectric.buildActivity(UserPageNoticeListActivity.class, e).setup().get();
        await(() -> none.findViewById(R.id.refreshable_no_data).isShown());
        assertEquals("No follows yet", text(none.findViewById(R.id.refreshable_no_data), R.id.no_data_text));
    }

    @Test
    public void discoverTabShowsTopicsOfFollowedUsers() throws Exception {
        Store.follows.add("me>bob");
        topic(1, "bob", "");
        topic(2, "cat", "");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyNoticeTimelineFragment()).commit();
        await(() -> list(host) != null && list(host).getAdapter().getCount() == 1);
        View r = row(list(host), 0);
        assertEquals("t1", text(r, R.id.title));
        assertEquals("Bob", text(r, R.id.nickname));
        r.findViewById(R.id.userface).performClick();
        assertEquals("bob", next(host).getStringExtra("username"));
    }

    /** Binds a row to the first item, then reuses that row for the second, as a scrolling list does. */
    static View reused(Activity a, Class<?> type, Class<? extends G7ViewHolder> holder, Object first, Object second) {
        G7BaseAdapter adapter = new G7BaseAdapter(a);
        adapter.setHolderForObject(type, holder);
        adapter.addGroup(Arrays.asList(first, second), "");
        ListView l = new ListView(a);
        return adapter.getView(1, adapter.getView(0, null, l), l);
    }

    @Test
    public void reusedRowsShowTheTextTheirEarlierItemLacked() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        CommentItem comment = new CommentItem();
        comment.comment_content = "nice";
        comment.topic_base = "base";
        View c = reused(a, CommentItem.class, CommentViewHolder.class, new CommentItem(), comment);
        assertEquals(View.VISIBLE, c.findViewById(R.id.title).getVisibility());
        assertEquals(View.VISIBLE, c.findViewById(R.id.topic_base).getVisibility());
        assertEquals("nice", text(c, R.id.title));

        TopicDetailItem detail = new TopicDetailItem();
        detail.topic_content = "body";
        View d = reused(a, TopicDetailItem.class, TopicDetailViewHolder.class, new TopicDetailItem(), detail);
        assertEquals(View.VISIBLE, d.findViewById(R.id.content).getVisibility());

        TopicItem blank = new TopicItem(), topic = new TopicItem();
        blank.topic_title = topic.topic_title = "";
        topic.topic_content = "body";
        View t = reused(a, TopicItem.class, UserTopicViewHolder.class, blank, topic);
        assertEquals(View.VISIBLE, t.findViewById(R.id.content).getVisibility());
    }
}
