/*
 * Shows one forum topic with its replies as a paged list, and lets the user reply with text and an
 * optional picture. Loading runs loadDataList, then getLoadDataWebOperation, then
 * TopicRepliesOperation; its result goes through ReplyLoadCallback and ends in refreshListView.
 * That method adds the topic header once and the no-more footer once, then appends or replaces the
 * reply rows. Posting runs onSubmit, then startPost, which shrinks any chosen image and sends
 * PostReplyOperation; UploadPhotoFile then either restarts the screen or starts an upload thread.
 * Admin buttons in the header send blocking URL requests whose callbacks report back to this
 * fragment.
 */
package comm.cchong.BBS;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.BloodAssistant.Network.Operation;
import comm.cchong.BloodAssistant.Network.OperationListener;
import comm.cchong.BloodAssistant.Network.OperationResult;
import comm.cchong.Common.BaseActivity.CCSupportNetworkActivity;
import comm.cchong.Common.BaseFragment.ListState;
import comm.cchong.Common.BaseFragment.RemoteDataList2Fragment;
import comm.cchong.Common.Dialog.ChoosePhotoDialogFragment;
import comm.cchong.Common.Utility.ImageScaler;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.User.CCUser;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7BaseAdapter;
import comm.cchong.G7Annotation.Annotation.ContentView;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;
import comm.cchong.PersonCenter.Request.UrlRequestOperation;
import comm.cchong.PersonCenter.UserPage.UserPageUrlOperation;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

@ContentView(id = R.layout.fragment_bbs_detail)
public class BBSDetailFragment extends RemoteDataList2Fragment {

    // !发表回复
    @ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv)
    private ImageView mChoosePicView;
    @ViewBinding(id = R.id.btn_send)
    View mSubmitView;
    @ViewBinding(id = R.id.et_sendmessage)
    private EditText mEditContentView;

    private int mTopicId;
    /**
     * -1 is the default passed to TopicRepliesOperation when the activity supplies no review id.
     */
    private int mReviewId = -1;

    /* 分享功能需要以下这些字段 */
    private String strTopicTitleContent = "";
    /**
     * Filled by getHeaderView so that the share button can use the topic's title, link and first
     * image.
     */
    String strTopicTitle = "";
    private String strTopicImage = "";
    String strTopicURL = "";
    /* 分享功能需要以上这些字段 */

    private boolean noHeader = true;
    /**
     * Makes sure the no-more footer is added to the adapter at most once, even across several
     * pages.
     */
    private boolean mHasFooter = false;

    /**
     * Offset of the page being loaded, recorded in getLoadDataWebOperation and read in
     * refreshListView to tell whether this is the first page.
     */
    private int mStartNum = 0;

    /**
     * Path of the scaled copy of the chosen image, set by startPost. An empty value means a
     * text-only reply, and UploadPhotoFile uses that to skip the upload thread.
     */
    String mUploadFilePath = "";

    /**
     * Bound to the same view id as mChoosePicView; its tag holds the picked image path read by
     * onSubmit.
     */
    @ViewBinding(id = R.id.gendor_reply_footer_choose_pic_iv) ImageView mUploadPicView;
    boolean bShowGetCoin = false;

    /**
     * Time in milliseconds of the last submit click, used by onSubmit to ignore rapid repeat
     * clicks.
     */
    private long lastClickTime=0;

    public static final int UPLOAD_FAILED = 1;
    public static final int UPLOAD_SUCCESS = 2;

    /**
     * Handles the messages sent by the reply photo upload thread.
     */
    public Handler mHandler = new ReplyUploadHandler(this);

    /**
     * Stretches an image view to the full display width and caps its height at five times that
     * width, so a 1080 px wide screen allows images up to 5400 px tall.
     */
    private void setWebImageView(Context context, WebImageView imageView, String strImageURL) {
        imageView.setVisibility(View.VISIBLE);

        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        int nWidth = wm.getDefaultDisplay().getWidth();
        ViewGroup.LayoutParams lp = imageView.getLayoutParams();
        lp.width = nWidth;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        imageView.setLayoutParams(lp);

        imageView.setMaxWidth(nWidth);
        imageView.setMaxHeight(nWidth*5);

        if (!TextUtils.isEmpty(strImageURL)) {
            // Full http(s) URLs load as given. Any other value is treated as an uploaded file name
            // and prefixed with the image host, and it gets a different click listener.
            if (strImageURL.toLowerCase().startsWith("http://") || strImageURL.toLowerCase().startsWith("https://")) {
                imageView.setImageURL(strImageURL, context);
                imageView.setOnClickListener(new WebImageClickListener(this, context, strImageURL));
            } else {
                imageView.setImageURL("http://images.forum-cdn.example/upload_" + strImageURL, context);
                imageView.setOnClickListener(new LocalImageClickListener(this, context, strImageURL));
            }

        }
    }

    /**
     * Builds the topic header from TopicInfo: title, author, time, content, reply count, pin and
     * featured marks, up to three images and admin buttons. As a side effect it also fills the
     * share fields.
     */
    private View getHeaderView(TopicInfo ti) {
        View headerView = getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_detail_header, null);
        try {
            TextView title = (TextView) headerView.findViewById(R.id.gendor_bbs_content_title_tv);
            EmojiManager parser = EmojiManager.getInstace(getActivity());
            // The activity title is replaced by the topic title after emoji codes in it are
            // rendered.
            getActivity().setTitle(parser.getExpressionString(getActivity(), ti.title));
            title.setText(parser.getExpressionString(getActivity(), ti.title));

            WebImageView portrait = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_portrait_wiv);
            if (!TextUtils.isEmpty(ti.photo))
                portrait.setImageURL(CCUser.getUsablePhoto(ti.photo), getActivity());
            else
                portrait.setImageResource(CCUser.getDefaultUserPhoto(ti.userID));
            // These three share fields are read later by the share button set up in initView.
            strTopicTitle = ti.title + "\n";
            strTopicTitleContent = ti.title + "\n" + ti.content;
            strTopicURL = "http://www.forum-host.example/bbs/newscontent.php?share=1&nid=" + ti.newsID;
            portrait.setOnClickListener(new HeaderPortraitClickListener(this, ti));

            TextView nickName = (TextView) headerView.findViewById(R.id.gendor_bbs_content_nickname_tv);
            nickName.setText(BBSUserUtils.getDisplayName(ti.userID, ti.nickName));
            nickName.setOnClickListener(new NicknameClickListener(this, ti));

            TextView dateOf = (TextView) headerView.findViewById(R.id.gendor_bbs_content_time_tv);
            dateOf.setText(BBSUserUtils.getDistTime(getActivity(), ti.newsData));

            TextView content = (TextView) headerView.findViewById(R.id.gendor_detail_header_content_tv);
            content.setText(EmojiManager.getInstace(getActivity()).getExpressionString(getActivity(), ti.content));

            TextView replyCount = (TextView) headerView.findViewById(R.id.gendor_bbs_content_reply_tv);

            replyCount.setText("" + ti.commentNumber);

            replyCount.setOnClickListener(new ReplyCountClickListener(this, ti));
            headerView.findViewById(R.id.image_reply).setOnClickListener(new ReplyImageClickListener(this, ti));

            // 置顶 加精 标记
            View bbs_content_title_top = headerView.findViewById(R.id.bbs_content_title_top);
            View bbs_content_title_excellent = headerView.findViewById(R.id.bbs_content_title_excellent);

            // Only the value 1 counts as pinned or featured; any other value hides the mark.
            if( ti.isTop == 1 )
            {
                bbs_content_title_top.setVisibility( View.VISIBLE );
            }
            else
            {
                bbs_content_title_top.setVisibility( View.GONE );
            }

            if( ti.isExcellent == 1 )
            {
                bbs_content_title_excellent.setVisibility( View.VISIBLE );
            }
            else
            {
                bbs_content_title_excellent.setVisibility( View.GONE );
            }

            //增加公告按钮
            View btn_add_title = headerView.findViewById(R.id.btn_add_title);
            if( ti.showAddNotice)
            {
                btn_add_title.setVisibility( View.VISIBLE );
                btn_add_title.setOnClickListener(new AddNoticeClickListener(this, ti));
            }
            else
            {
                btn_add_title.setVisibility( View.GONE );
            }
            

            WebImageView image = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_image_iv);
            WebImageView image2 = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_image_iv2);
            WebImageView image3 = (WebImageView) headerView.findViewById(R.id.gendor_detail_header_image_iv3);

            // Images arrive as one string separated by "|". For "a|b", image shows a, image2 shows
            // b and image3 is hidden. More than three parts are ignored.
            if (!TextUtils.isEmpty(ti.images_full)) {
                String[] images = ti.images_full.split("\\|");
                if (images.length > 2) {
                    image3.setVisibility(View.VISIBLE);
                    setWebImageView(getActivity(), image3, images[2]);
                } else {
                    image3.setVisibility(View.GONE);
                }

                if (images.length > 1) {
                    image2.setVisibility(View.VISIBLE);
                    setWebImageView(getActivity(), image2, images[1]);
                } else {
                    image2.setVisibility(View.GONE);
                }

                // If splitting gives no parts, for example a string made only of separators, the
                // share image falls back to the author's photo, as it does when there are no
                // images.
                if (images.length > 0) {
                    image.setVisibility(View.VISIBLE);
                    setWebImageView(getActivity(), image, images[0]);
                    // The share image is always the first picture, turned into a full URL by the
                    // same rule setWebImageView uses.
                    strTopicImage = getFullImagePath(images[0]);
                } else {
                    image.setVisibility(View.GONE);
                    strTopicImage = CCUser.getUsablePhoto(ti.photo);
                }
            } else {
                image.setVisibility(View.GONE);
                image2.setVisibility(View.GONE);
                image3.setVisibility(View.GONE);
                strTopicImage = CCUser.getUsablePhoto(ti.photo);
            }

            // Admin controls are shown only for an admin user. Each label offers the opposite of
            // the topic's current pin or featured state.
            if (BloodApp.getInstance().getCCUser().isAdmin) {
                View btnDel = headerView.findViewById( R.id.btn_del );
                View btnBlack = headerView.findViewById( R.id.btn_black );
                TextView btnTop = ( TextView )headerView.findViewById( R.id.btn_admin_top );
                TextView btnExcellent = ( TextView )headerView.findViewById( R.id.btn_admin_excellent );


                if( ti.isTop == 1 )
                {
                    btnTop.setText( "去顶" );
                }
                else
                {
                    btnTop.setText( "置顶" );
                }

                if( ti.isExcellent == 1 )
                {
                    btnExcellent.setText( "去精" );
                }
                else
                {
                    btnExcellent.setText( "加精" );
                }


                btnDel.setVisibility( View.VISIBLE );
                btnBlack.setVisibility( View.VISIBLE );
                btnTop.setVisibility( View.VISIBLE );
                btnExcellent.setVisibility( View.VISIBLE );


                // Each listener receives the whole TopicInfo so it can send the news id and the
                // toggled status to the matching method below.
                btnDel.setOnClickListener(new DeleteClickListener(this, ti));
                btnBlack.setOnClickListener(new BlackClickListener(this, ti));
                btnTop.setOnClickListener(new TopClickListener(this, ti));
                btnExcellent.setOnClickListener(new ExcellentClickListener(this, ti));
            }



        } catch (Exception e) {
            // Any failure while filling the header is only printed, and the partly filled view is
            // still returned and added.
            e.printStackTrace();
        }
        return headerView;
    }

    private View getFooterView() {
        return getActivity().getLayoutInflater().inflate(R.layout.cell_bbs_no_more, null);
    }

    /**
     * Makes the photo dialog hand the picked image to mUploadPicView through
     * PhotoCompletedCallback.
     */
    final void initChoosePhotoDialog(ChoosePhotoDialogFragment dialog) {
        dialog.setPhotoCompletedCallback(new PhotoCompletedCallback(this, mUploadPicView));
    }

    /**
     * Requires a non-empty username and admin rights. Otherwise nothing is sent and no feedback is
     * given.
     */
    final void BlackUser(String user_id) {
        CCUser ccUser = BloodApp.getInstance().getCCUser();

        boolean bAdmin = ccUser.isAdmin;
        String sUsername = BloodApp.getInstance().getCCUser().Username;

        // The request runs through BlockOperationRunner on the current activity, and
        // BlackUserCallback handles the reply.
        if(!TextUtils.isEmpty(sUsername) && bAdmin) {
            BlackUserCallback callback = new BlackUserCallback(this, getActivity());
            String strUrl = "http://www.forum-host.example/api/do_bbs.php?Action=blackUser";
            strUrl = strUrl + "&user_id=" + user_id;
            strUrl = strUrl + "&username=" + sUsername;

            UrlRequestOperation op = new UrlRequestOperation(strUrl, callback);
            BlockOperationRunner runner = new BlockOperationRunner(getActivity());
            runner.sendOperation(op);
        }
    }

    
    /**
     * Uses the same admin and username checks as BlackUser. DeleteTopicCallback handles the
     * server's answer.
     */
    final void DeleteTopic(int newsID) {
        CCUser ccUser = BloodApp.getInstance().getCCUser();

        boolean bAdmin = ccUser.isAdmin;
        String sUsername = BloodApp.getInstance().getCCUser().Username;

        if(!TextUtils.isEmpty(sUsername) && bAdmin) {
            DeleteTopicCallback callback = new DeleteTopicCallback(this, getActivity());

            String strUrl = "http://www.forum-host.example/api/do_bbs.php?Action=deleteTopic";
            strUrl = strUrl + "&news_id=" + newsID;
            strUrl = strUrl + "&username=" + sUsername;

            UrlRequestOperation op = new UrlRequestOperation(strUrl, callback);
            BlockOperationRunner runner = new BlockOperationRunner(getActivity());
            runner.sendOperation(op);
        }
    }

    /**
     * Unlike DeleteTopic, only admin rights are checked here, so an empty username is still sent.
     * The status value comes from the caller.
     */
    final void changTopicTopState(int newsID, int status) {
        String sUsername = BloodApp.getInstance().getCCUser().Username;

        if(BloodApp.getInstance().getCCUser().isAdmin) {
            TopStateCallback callback = new TopStateCallback(this, getActivity());

            String strUrl = "http://www.forum-host.example/api/do_bbs.php?Action=changTopicTopState";
            strUrl = strUrl + "&username=" + sUsername;
            strUrl = strUrl + "&news_id=" + newsID;
            strUrl = strUrl + "&status=" + status;

            UrlRequestOperation op = new UrlRequestOperation(strUrl, callback);
            BlockOperationRunner runner = new BlockOperationRunner(getActivity());
            runner.sendOperation(op);
        }
    }

    /**
     * Same pattern as changTopicTopState, using the featured-state action and
     * ExcellentStateCallback.
     */
    final void changTopicExcellentState(int newsID, int status) {
        String sUsername = BloodApp.getInstance().getCCUser().Username;

        if(BloodApp.getInstance().getCCUser().isAdmin) {
            ExcellentStateCallback callback = new ExcellentStateCallback(this, getActivity());

            String strUrl = "http://www.forum-host.example/api/do_bbs.php?Action=changTopicExcellentState";
            strUrl = strUrl + "&username=" + sUsername;
            strUrl = strUrl + "&news_id=" + newsID;
            strUrl = strUrl + "&status=" + status;

            UrlRequestOperation op = new UrlRequestOperation(strUrl, callback);
            BlockOperationRunner runner = new BlockOperationRunner(getActivity());
            runner.sendOperation(op);
        }
    }

    /**
     * A user who is not logged in is sent to the login screen instead of sending a request.
     */
    final void addNotice(Context context,  View view, String userId) {
        CCUser ccUser = BloodApp.getInstance().getCCUser();
        String sUsername = ccUser.Username;

        if (TextUtils.isEmpty(sUsername)) {
            NV.o(context, CChongLoginActivity40.class);
        } else {
            String strUrl = "";

            // The server action name depends on whether the app language is Chinese.
            if( BloodApp.getInstance().isLanguageCN() )
            {
                strUrl = "http://www.forum-host.example/api/do_userpage.php?Action=addNotice&username=";
            }
            else
            {
                strUrl = "http://www.forum-host.example/api/do_userpage.php?Action=addNotice_en&username=";
            }


            strUrl = strUrl + ccUser.Username ;
            strUrl = strUrl + "&user_id=";
            strUrl = strUrl + userId;

            // The view is passed to AddNoticeCallback so the callback can update the button that
            // was clicked.
            UserPageUrlOperation op = new UserPageUrlOperation(strUrl,  new AddNoticeCallback(this, view));
            BlockOperationRunner runner = new BlockOperationRunner(context);
            runner.sendOperation(op);
        }

    }
    /**
     * Reloads the topic by opening a new detail activity and finishing this one. Only topic_id is
     * passed, so no review id is carried over.
     */
    final void resetFragment() {
        NV.o(this, BBSDetailActivity.class, "topic_id", mTopicId);
        getActivity().finish();
    }

    /**
     * Every click inside 800 ms of the previous one is ignored and also resets the timer. With
     * clicks at 0, 500 and 1000 ms, only the first goes through, because 1000 - 500 < 800.
     */
    final void onSubmit() {
        long nowTime = System.currentTimeMillis();

        if(nowTime-lastClickTime<800)
        {
            lastClickTime=nowTime;
            return;
        }

        lastClickTime=nowTime;

        bShowGetCoin = false;
        String sContent = mEditContentView.getText().toString().trim();

        // An empty username means the user is not logged in, so the login screen opens and the
        // text typed so far stays in the field.
        if (TextUtils.isEmpty(BloodApp.getInstance().getCCUser().Username)) {
            NV.o(getActivity(), CChongLoginActivity40.class);
        } else {
            // The tag is null when no picture is chosen, or after requestCode 82 clears it.
            String sImagePath = (String) mUploadPicView.getTag();
            if (TextUtils.isEmpty(sContent))
                showToast(R.string.bbs_start_post_please_input_content);
            else{
                // The send button stays disabled until startPost fails or the post callback
                // re-enables it, which stops duplicate replies.
                mSubmitView.setEnabled(false);
                startPost(sImagePath, sContent);
            }
        }
    }

    /**
     * Same URL rule as setWebImageView, but it returns a string. An empty or null input gives "".
     */
    private String getFullImagePath(String strOriginPath) {
        String strPath = "";
        if (TextUtils.isEmpty( strOriginPath ))
        {
            strPath = "";
        }
        else if ( strOriginPath.toLowerCase().startsWith("http://") || strOriginPath.toLowerCase().startsWith("https://") )
        {
            strPath = strOriginPath;
        }
        else
        {
            strPath = "http://images.forum-cdn.example/upload_" + strOriginPath;
        }

        return strPath;
    }

    /**
     * Twelve replies per page. refreshListView compares each page's size with this value to decide
     * about the footer and load-more.
     */
    @Override
    protected int getBatchSize() {
        return 12;
    }

    @Override
    protected G7BaseAdapter getListAdapter() {
        G7BaseAdapter adapter = new G7BaseAdapter(getActivity());
        adapter.setHolderForObject(ReplyItem.class, ReplyViewHolder.class);
        return adapter;
    }

    @Override
    protected Operation getLoadDataWebOperation(int startNum, int batchSize) {
        // Stored because refreshListView has no start offset of its own and needs it to spot an
        // empty first page.
        mStartNum = startNum;
        return new TopicRepliesOperation(mTopicId, mReviewId, startNum, batchSize, getWebOperationCallback(startNum));
    }

    /**
     * Wraps the base list callback so that ReplyLoadCallback sees each reply page first, together
     * with its offset.
     */
    @Override
    protected OperationListener getWebOperationCallback(int startNum) {
        OperationListener callback = super.getWebOperationCallback(startNum);
        return new ReplyLoadCallback(this, getActivity(), startNum, callback);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        getListView().setDividerHeight(0);
        getListView().setSelector(new ColorDrawable(Color.TRANSPARENT));

        enablePullRefresh(true);

        // Keeps the keyboard from opening on its own when the reply box is shown.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        mSubmitView.setOnClickListener(new ReplySubmitClickListener(this));

        mChoosePicView.setOnClickListener(new ChoosePicClickListener(this));

        // A photo dialog already held by the fragment manager, such as one kept across recreation,
        // has lost its callback, so the callback is attached again here.
        ChoosePhotoDialogFragment dialog = (ChoosePhotoDialogFragment) this.getActivity().getSupportFragmentManager().findFragmentByTag(ChoosePhotoDialogFragment.CHOOSE_PHOTO_TAG);
        if (dialog != null)
            initChoosePhotoDialog(dialog);

        ((CCSupportNetworkActivity) getActivity()).getCCSupportActionBar().setNaviBtn( getString(R.string.share), new ShareClickListener(this));
    }

    @Override
    protected boolean isLoadMoreEnabled() {
        return true;
    }

    @Override
    protected boolean isPullRefreshEnabled() {
        return true;
    }

    @Override
    protected void loadDataList(boolean bPrevious, boolean bSilence) {
        int startNum = 0;
        // Loading more continues from the number of rows already held. A fresh load starts at 0
        // and shows either the full loading state or the pull-refresh label.
        if (bPrevious)
            startNum = mDataArray.size();
        else if(!bSilence)
            setListStatus(ListState.STATE_LOADING);
        else
            setListStatus(ListState.STATE_REFRESH,R.string.pull_to_refresh_refreshing_label);
        getScheduler().sendOperation(getLoadDataWebOperation(startNum, getBatchSize()));
    }

    // 处理来自PickPhoto的Activity的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Only a successful result matters here. Other request codes are left to the superclass
        // call above.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 82) { // 删除图片
                mUploadPicView.setTag(null);
                mUploadPicView.setImageResource(R.drawable.bbs_start_post_icon_take_pic);
            }
        }
    }

    /**
     * The list is reloaded from offset 0 on every resume, so returning to this screen always shows
     * fresh replies.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadDataList(false, false);
    }

    /**
     * For an image, the file is decoded only to read its size, then a scaled copy is made. Sizes
     * up to 1280 on both sides are reduced by one pixel per side (800x600 becomes 799x599). Images
     * of 2x2 or smaller grow by one pixel instead. Anything larger is passed as 1280x1280 to
     * ImageScaler.
     */
    private void startPost(String strFilePath, String content) {
        mUploadFilePath = "";
        if( !TextUtils.isEmpty(strFilePath) ) {

            Bitmap bmp = null;
            try {
                FileInputStream fis = new FileInputStream( strFilePath );
                bmp = BitmapFactory.decodeStream(fis);
                fis.close();
            } catch ( Exception e )
            {
                e.printStackTrace();
            }

            // If decoding failed, bmp is null and the exception is caught here. mUploadFilePath
            // then stays empty, and the check below shows the failure toast.
            try
            {
                if (bmp.getWidth() <= 1280 && bmp.getHeight() <= 1280) {
                    if( bmp.getWidth() <= 2 && bmp.getHeight() <= 2 ) {
                        mUploadFilePath = ImageScaler.scaleImageTo(strFilePath, bmp.getWidth() + 1, bmp.getHeight() + 1);
                    } else {
                        mUploadFilePath = ImageScaler.scaleImageTo(strFilePath, bmp.getWidth() - 1, bmp.getHeight() - 1);
                    }
                } else {
                    mUploadFilePath = ImageScaler.scaleImageTo( strFilePath, 1280, 1280 );
                }
            }
            catch ( Exception e)
            {
                e.printStackTrace();
            }
            // Either no scaled file was made or decoding failed. The button is re-enabled so the
            // user can try again.
            if (TextUtils.isEmpty(mUploadFilePath)) {
                showToast(R.string.upload_failed);
                mSubmitView.setEnabled(true);
                return;
            }

            String sImageKey = "";
            // Only the file name is sent as the image key. For "/x/y/p.jpg" the key is "p.jpg";
            // the file itself is uploaded later by UploadPhotoFile.
            String[] sTmp = mUploadFilePath.split( "/" );
            if( sTmp.length >= 1 && !TextUtils.isEmpty( sTmp[ sTmp.length - 1 ] ) )
            {
                sImageKey = sTmp[ sTmp.length - 1 ];
            }

            PostReplyOperation op = new PostReplyOperation( mTopicId, BloodApp.getInstance().getCCUser().Username, sImageKey, content, new PostReplyCallback(this) );
            getScheduler().sendBlockOperation(getActivity(), op, getString(R.string.pull_to_refresh_refreshing_label) );
        } else {
            // A text-only reply sends an empty image key, and mUploadFilePath stays empty, so
            // UploadPhotoFile skips the upload.
            PostReplyOperation op = new PostReplyOperation( mTopicId, BloodApp.getInstance().getCCUser().Username, "", content, new PostReplyCallback(this) );
            getScheduler().sendBlockOperation(getActivity(), op, getString(R.string.pull_to_refresh_refreshing_label) );
        }
    }

    /**
     * Called once the reply is posted. With no image it shows the success toast and reloads the
     * screen; otherwise a ReplyPhotoUploadThread uploads the scaled file.
     */
    public void UploadPhotoFile() {
        if ( TextUtils.isEmpty(mUploadFilePath) ) {
            showToast(R.string.bbs_start_post_post_success);
            resetFragment();
        }else{
            showToast(R.string.uploading_hint);
            ReplyPhotoUploadThread uploadThread = new ReplyPhotoUploadThread(this);
            uploadThread.start();
        }
    }

    /**
     * Takes a TopicDetailResponse and, in order, adds the header once, adds the footer once,
     * inserts the sofa placeholder on an empty first page, and then appends the rows. If bPrevious
     * is false, the rows replace the ones already shown.
     */
    protected void refreshListView(boolean bPrevious, OperationResult result) {
        TopicDetailResponse rs = (TopicDetailResponse) result.getData();
        List<ReplyItem> reply = rs.result.replys;
        // A missing reply list is treated as empty, so the header and sofa logic still run.
        if(reply == null){
            reply = new ArrayList<ReplyItem>();
        }

        try {
            if(noHeader){
                mAdapter.addHeader(getHeaderView(rs.result.topic));
                noHeader = false;
            }

            // A page of 1 to 11 replies is the last one. An empty page gets no footer; this check
            // runs before the sofa item is added below.
            if(reply.size() > 0 && reply.size() < getBatchSize() && mHasFooter == false){
                mAdapter.addFooter(getFooterView());
                mHasFooter = true;
            }

            // The offset is always 0 or the count held so far, so a value under 12 with no replies
            // means the topic has no replies yet. The single sofa row is then shown.
            if(mStartNum < getBatchSize() && reply.size() == 0){
                ReplyItem item = new ReplyItem();
                item.isSofa = true;
                reply.add(item);
            }

            // Static state shared by every ReplyViewHolder, set before the rows are bound.
            ReplyViewHolder.setTopicId(mTopicId);

            preProcessData(reply);
            if (!bPrevious) {
                mDataArray.clear();
                this.mAdapter.clearItems();
            }
            mDataArray.addAll(reply);

            // Runs on the whole list, while preProcessData above runs only on the new page.
            postProcessData(mDataArray);

            this.mAdapter.addGroup(reply,getListTitle(isLoadMoreEnabled()));
            this.mAdapter.notifyDataSetChanged();

            if (mDataArray.size() > 0)
                setListStatus(ListState.STATE_IDLE);
            else
                setListStatus(ListState.STATE_EMPTY, R.string.no_content);

            // Load-more stays on only after a full page of 12. The sofa row makes the count 1, so
            // an empty topic turns it off.
            enableLoadMore(isLoadMoreEnabled() && reply.size() >= this.getBatchSize());

            // 如果返回的数量少于应该的数量,表示已经没有更多项目了
            if (isLoadMoreEnabled()){
                if( reply.size() < this.getBatchSize() ) {
                    enableLoadMore(false);
                } else {
                    enableLoadMore(true);
                }
            }

            mAdapter.notifyDataSetChanged();


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called by BBSDetailActivity. It sets the topic for every later load and post.
     */
    public void setTopicId(int topicId) {
        this.mTopicId = topicId;
    }

    /**
     * Called by BBSDetailActivity with the hx2 extra, which is passed on to TopicRepliesOperation.
     */
    public void setmReviewId(int reviewId) {
        mReviewId = reviewId;
    }

}
