/*
 * Binds a TopicDetailItem to the timeline row layout: avatar, display name, emoji-expanded title
 * and content, relative time, comment count, up to three pictures and an optional add-notice
 * button. Avatar clicks go to TopicHeaderClickListener and row clicks to TopicListClickListener.
 * The add-notice button calls addNotice, which requires a signed-in user, builds the request URL
 * and sends it through a BlockOperationRunner with AddNoticeCallback as listener. Binding errors
 * are caught and printed.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSUserUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.User.CCUser;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class TopicDetailViewHolder extends G7ViewHolder<TopicDetailItem> {
	/**
	 * View
	 */
	@ViewBinding(id = R.id.userpage_ly)
	private View mImageLy;
	@ViewBinding(id = R.id.gendor_bbs_content_reply_tv)
	private TextView mCommentNum;
	@ViewBinding(id = R.id.item_list)
	private View mItem;
	@ViewBinding(id = R.id.nickname)
	private TextView mNicknameView;
	@ViewBinding(id = R.id.title)
	private TextView mTitleView;
	@ViewBinding(id = R.id.content)
	private TextView mTitleContent;	
	@ViewBinding(id = R.id.date)
	private TextView mTimeView;
	@ViewBinding(id = R.id.userface)
	private WebImageView mUserFace;
	@ViewBinding(id = R.id.userpage_pic_1)
	private WebImageView mImage1;
	@ViewBinding(id = R.id.userpage_pic_2)
	private WebImageView mImage2;	
	@ViewBinding(id = R.id.userpage_pic_3)
	private WebImageView mImage3;
	@ViewBinding(id = R.id.btn_add_title)
	private View mAddNotice;
	
	
	@Override
	public int getViewLayout(TopicDetailItem item) {
		return R.layout.cell_userpage_timeline_item;
	}
	private void setWebImageView(Context context, WebImageView image, String url) {
		image.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(url)) {
			if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
				image.setImageURL(url, context);
				image.setOnClickListener(new PictureClickListener(this, context, url));
			}
			else{
				image.setImageURL("http://img.example/upload_" + url, context);
				image.setOnClickListener(new PrefixedPictureClickListener(this, context, url));
				
			}
		}
	}
	@Override
	protected void setData(final Context context, final TopicDetailItem item) {
		try
		{
			if (!TextUtils.isEmpty(item.userface))
			{
				mUserFace.setImageURL(CCUser.getUsablePhoto(item.userface), context);
			}
			else
			{
				mUserFace.setImageResource(CCUser.getDefaultUserPhoto(item.username));
			}
			mUserFace.setOnClickListener(new TopicHeaderClickListener(this, context, item));
			mNicknameView.setText(BBSUserUtils.getDisplayName(item.username, item.nickname));
			mTitleView.setText(EmojiManager.getInstace(context).getExpressionString(context, item.topic_title));
			if (TextUtils.isEmpty(item.topic_content)) {
				mTitleContent.setVisibility(View.GONE);
			}else{
				mTitleContent.setVisibility(View.VISIBLE);
				mTitleContent.setText(EmojiManager.getInstace(context).getExpressionString(context, item.topic_content));
			}
			mTimeView.setText(BBSUserUtils.getDistTime(context, item.topic_date));
			mItem.setOnClickListener(new TopicListClickListener(this, context, item));
			// The ""+ turns the int count into text. Passing the int itself to setText would make
			// TextView read it as a string resource id.
			mCommentNum.setText(""+item.comment_number);
			if(item.showAddNotice){
				mAddNotice.setVisibility(View.VISIBLE);
				mAddNotice.setOnClickListener(new AddNoticeClickListener(this, context, item));
			}else{
				mAddNotice.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(item.topic_image)) {
				mImageLy.setVisibility(View.VISIBLE);
				// Picture names are separated by '|'. For example, "a.jpg|b.jpg" gives two
				// entries, so slot 3 becomes INVISIBLE and keeps its space, while slots 2 and 1
				// load b.jpg and a.jpg. Trailing empty entries are dropped by split.
				String[] images = item.topic_image.split("\\|");
				
				if(images.length > 2){
					mImage3.setVisibility(View.VISIBLE);
					setWebImageView(context, mImage3, images[2]);
				}else{
					mImage3.setVisibility(View.INVISIBLE);
				}
				
				if(images.length > 1){
					mImage2.setVisibility(View.VISIBLE);
					setWebImageView(context, mImage2, images[1]);
				}else{
					mImage2.setVisibility(View.INVISIBLE);
				}				
				
				if(images.length > 0){
					mImage1.setVisibility(View.VISIBLE);
					setWebImageView(context, mImage1, images[0]);
				}else{
					mImage1.setVisibility(View.INVISIBLE);
				}	
				
				// This is reached only when topic_image holds nothing but separators. For example,
				// "|" splits to an empty array, and then the whole picture row is hidden.
				if(images.length <= 0 ){
					mImageLy.setVisibility(View.GONE);
				}
			} else {
				mImageLy.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * 添加关注
	 * @param context
	 * @param v 
	 * @param username
	 */
	final void addNotice(final Context context, final View v, String username){
		 // 添加
        CCUser user = BloodApp.getInstance().getCCUser();
        // With no signed-in username, no request is sent. NV.o is given the login activity and the
        // method returns.
        if (TextUtils.isEmpty(user.Username)) {
            NV.o(context, CChongLoginActivity40.class);
            return;
        }
        String action = BloodApp.getInstance().isLanguageCN() ? "Action=addNotice"
				: "Action=addNotice_en";
        // The query carries the signed-in user's name as username and the target row's username as
        // user_id, both URL-encoded. For example, a target of "a b" is sent as user_id=a+b.
        String url = "http://api.example/api/do_userpage.php?"
                + action
                + "&username=" + encodeParam(user.Username);
        url = url + "&user_id=" + encodeParam(username);
        // AddNoticeCallback receives the clicked view so that a successful reply can hide the
        // button.
        UserPageUrlOperation request = new UserPageUrlOperation(url, new AddNoticeCallback(this, v));
        BlockOperationRunner runner  = new BlockOperationRunner(context);
        runner.sendOperation(request);
	}

	/**
	 * Returns "" for null. UTF-8 is a charset every Java platform must support, so the checked
	 * exception is wrapped as unchecked rather than declared.
	 */
	private static String encodeParam(String value) {
		if (value == null) {
			return "";
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
