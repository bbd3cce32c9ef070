/*
 * Drives the new-topic screen. Photos from the gallery, the camera or the preview all pass through
 * onActivityResult and addPhoto into mUploadFilePathList. The emoji panel is a pager of 7-column
 * grids with one blank page at each end and a dot per page. onSubmit checks login, title and
 * content, then sends a blocking postNews or postTopic request carrying only the file names of the
 * photos. UploadPhotoFile and UploadPhotoFileForNews start one upload thread per photo, and report
 * to mHandler at once when there is nothing to send.
 */
package comm.cchong.BBS;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Emoji.EmojiFaceAdapter;
import comm.cchong.Emoji.EmojiItem;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.IntentArgs;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A new topic: title, content with faces, photos from the gallery (85) or the camera (86).
 * Started from a forum's list (with its name) the post goes to that forum and the forum opens after;
 * otherwise the new topic opens.
 */
@ContentView(id = R.layout.activity_bbs_start_post)
public class BBSStartPostActivity extends CCSupportNetworkActivity {
    interface OnCorpusSelectedListener {
        void onCorpusSelected(EmojiItem item);
    }

    @IntentArgs(key = "forum_id")
    int mForumID;
    @IntentArgs(key = "forum_name")
    String mForumName;
    int mTopicId;
    /**
     * Paths of the photos to send, in the order shown. onSubmit sends only their file names, and
     * the upload threads pick a path by index.
     */
    List<String> mUploadFilePathList = new ArrayList<>();
    /**
     * Gets message 2 or 3 straight from the upload methods when the list is empty.
     */
    Handler mHandler = new UploadResultHandler(this);
    /**
     * Set to 0 at the start of each round of uploads.
     */
    int mUploadNumber;
    boolean bShowGetCoin;
    @ViewBinding(id = R.id.start_post_title)
    EditText mEditTitleView;
    @ViewBinding(id = R.id.start_post_content)
    EditText mEditContentView;
    @ViewBinding(id = R.id.vp_face)
    ViewPager vp_face;
    @ViewBinding(id = R.id.start_post_face_panel)
    View mFacePanel;
    @ViewBinding(id = R.id.start_post_dots)
    LinearLayout mDots;
    @ViewBinding(id = R.id.start_post_photos)
    LinearLayout mPhotos;
    List<EmojiFaceAdapter> emojiFaceAdapters = new ArrayList<>();
    int current;
    /**
     * One dot per face page, including the two blank end pages, whose dots are hidden.
     */
    List<ImageView> pointViews = new ArrayList<>();
    OnCorpusSelectedListener mListener;
    private String mCameraPath;

    @Override
    protected void onContinueCreate(Bundle savedInstanceState) {
        super.onContinueCreate(savedInstanceState);
        setTitle(TextUtils.isEmpty(mForumName) ? getString(R.string.bbs_start_post_title) : mForumName);
        getCCSupportActionBar().setNaviBtn(getString(R.string.bbs_start_post_submit), new SubmitClickListener(this));
        findViewById(R.id.start_post_btn_face).setOnClickListener(new FaceButtonClickListener(this));
        findViewById(R.id.start_post_btn_pic).setOnClickListener(new ChoosePhotoClickListener(this));
        findViewById(R.id.start_post_btn_camera).setOnClickListener(new TakePhotoClickListener(this));
        List<EmojiItem> faces = EmojiManager.getInstace(this).faces;
        List<View> pages = new ArrayList<>();
        pages.add(new View(this));
        // Splits the faces into pages of 20 and adds a delete icon to each, so a full page has 21
        // items, or 3 rows of 7. With 45 faces that makes grids of 20, 20 and 5, then 5 pages in
        // all with the blank ends.
        for (int i = 0; i < faces.size(); i += 20) {
            List<EmojiItem> page = new ArrayList<>(faces.subList(i, Math.min(i + 20, faces.size())));
            page.add(new EmojiItem(R.drawable.face_del_icon, ""));
            EmojiFaceAdapter adapter = new EmojiFaceAdapter(this, page);
            emojiFaceAdapters.add(adapter);
            GridView grid = new GridView(this);
            grid.setNumColumns(7);
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new FaceItemClickListener(this));
            pages.add(grid);
        }
        pages.add(new View(this));
        for (int i = 0; i < pages.size(); i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(16, 16);
            lp.setMargins(6, 0, 6, 0);
            mDots.addView(dot, lp);
            // Dots for the blank end pages are hidden, so only the grid pages show a dot.
            dot.setVisibility(i == 0 || i == pages.size() - 1 ? View.GONE : View.VISIBLE);
            pointViews.add(dot);
        }
        vp_face.setAdapter(new FacePagerAdapter(pages));
        vp_face.setOnPageChangeListener(new FacePageChangeListener(this));
        // Starts on page 1, the first grid, skipping the blank page 0.
        vp_face.setCurrentItem(1);
        draw_Point(1);
    }

    void draw_Point(int index) {
        // Only the dot at index gets the d2 background; every other dot gets d1.
        for (int i = 0; i < pointViews.size(); i++)
            pointViews.get(i).setBackgroundResource(i == index ? R.drawable.d2 : R.drawable.d1);
    }

    void onClickForBtnFace(View v) {
        // The panel opens only when the face button is the one pressed and the panel is not
        // already open; any other case closes it.
        boolean show = v.getId() == R.id.start_post_btn_face && mFacePanel.getVisibility() != View.VISIBLE;
        mFacePanel.setVisibility(show ? View.VISIBLE : View.GONE);
        // Hides the keyboard while the panel is open, so the two are not shown together.
        if (show)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    void takePhoto() {
        // The time in the name keeps each capture in its own file; the path is kept because the
        // camera result does not carry it.
        File f = new File(getExternalCacheDir(), "post_" + System.currentTimeMillis() + ".jpg");
        mCameraPath = f.getPath();
        startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(f)), 86);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, capture or preview returns here and changes nothing.
        if (resultCode != RESULT_OK) return;
        // A gallery result must carry a URI. If copy fails it returns null, and addPhoto then only
        // redraws the strip.
        if (requestCode == 85 && data != null && data.getData() != null) addPhoto(copy(data.getData()));
        else if (requestCode == 86) addPhoto(mCameraPath);
        else if (requestCode == 87) {
            // The preview sends back the path to drop; the first equal entry is removed and the
            // strip is redrawn.
            mUploadFilePathList.remove(data.getStringExtra("path"));
            addPhoto(null);
        }
    }

    /** A picked picture copied to a file of its own, so its file name can be the image's key. */
    private String copy(Uri uri) {
        try {
            // The copy gets a timestamped name in the app's private cache, so it has a file name
            // of its own for the images field.
            File f = new File(getCacheDir(), "post_" + System.currentTimeMillis() + ".jpg");
            InputStream in = getContentResolver().openInputStream(uri);
            OutputStream out = new FileOutputStream(f);
            byte[] buf = new byte[8192];
            // Copies in 8192-byte blocks until read returns 0 or -1.
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            in.close();
            out.close();
            return f.getPath();
        } catch (Exception e) {
            // Any failure to open, read or write ends with null instead of a path.
            e.printStackTrace();
            return null;
        }
    }

    private void addPhoto(String path) {
        // A null path adds nothing, so a null call just rebuilds the strip from the list.
        if (path != null) mUploadFilePathList.add(path);
        mPhotos.removeAllViews();
        // Thumbnails are 64 dp square: at a density of 3.0 that is 192 px.
        int size = (int) (64 * getResources().getDisplayMetrics().density);
        for (String p : mUploadFilePathList) {
            ImageView iv = new ImageView(this);
            iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
            iv.setImageBitmap(BitmapFactory.decodeFile(p));
            // Tapping a thumbnail previews it with request 87, whose result comes back to
            // onActivityResult to remove the photo.
            iv.setOnClickListener(new PreviewPhotoClickListener(this, p, 87));
            mPhotos.addView(iv, new LinearLayout.LayoutParams(size, size));
        }
    }

    void onSubmit() {
        String user = BloodApp.getInstance().getCCUser().Username;
        String title = mEditTitleView.getText().toString().trim();
        String content = mEditContentView.getText().toString().trim();
        // Checks come in order: no user name opens login, then an empty title or content shows a
        // toast. Both are trimmed first, so text of only spaces counts as empty.
        if (TextUtils.isEmpty(user)) {
            NV.o(this, CChongLoginActivity40.class);
        } else if (TextUtils.isEmpty(title)) {
            showToast(R.string.bbs_start_post_please_input_title);
        } else if (TextUtils.isEmpty(content)) {
            showToast(R.string.bbs_start_post_please_input_content);
        } else {
            StringBuilder images = new StringBuilder();
            // Joins file names with "|", for example post_1.jpg|post_2.jpg; with no photos the
            // value is empty.
            for (String p : mUploadFilePathList) images.append(images.length() > 0 ? "|" : "").append(new File(p).getName());
            // A forum name means the screen was opened from a forum's list; it picks postNews with
            // its response and callback over postTopic.
            boolean news = !TextUtils.isEmpty(mForumName);
            String[] post = {"forum_id", "" + mForumID, "username", user, "title", title, "content", content,
                    "images", images.toString()};
            // Blocking send with the "posting" text shown while it runs.
            getScheduler().sendBlockOperation(this, new BBSOperation(BBSOperation.API + (news ? "postNews" : "postTopic"),
                    post, news ? new NewsPostResponse() : new PostResponse(), news ? new NewsPostCallback(this)
                    : new PostCallback(this)), getString(R.string.bbs_start_post_posting));
        }
    }

    void UploadPhotoFile() {
        mUploadNumber = 0;
        // With no photos, message 2 goes out at once; otherwise one thread per photo index is
        // started together.
        if (mUploadFilePathList.isEmpty()) mHandler.sendEmptyMessage(2);
        for (int i = 0; i < mUploadFilePathList.size(); i++) new PhotoUploadThread(this, i).start();
    }

    void UploadPhotoFileForNews() {
        mUploadNumber = 0;
        // Same as UploadPhotoFile, but sends message 3 and uses NewsPhotoUploadThread.
        if (mUploadFilePathList.isEmpty()) mHandler.sendEmptyMessage(3);
        for (int i = 0; i < mUploadFilePathList.size(); i++) new NewsPhotoUploadThread(this, i).start();
    }
}
