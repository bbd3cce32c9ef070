/*
 * Binds a TopicItem from one user's own topic list to the timeline row layout. The author's
 * nickname, username and picture are not in the item; they come from static fields that callers
 * set through the setters before binding, and every row shows them. The rest matches the
 * topic-detail binding: emoji-expanded title and content, relative time, comment count and up to
 * three '|'-separated pictures. Row clicks go to TopicClickListener, and binding errors are caught
 * and printed.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSUserUtils;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.User.CCUser;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

public class UserTopicViewHolder extends G7ViewHolder<TopicItem> {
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
	
	
	/**
	 * These author fields are static, so every instance shares them. Values set for one user's
	 * page stay in place until a setter replaces them.
	 */
	private static String nickName = "";
	public static void setNickName(String nickname){
		nickName = nickname;
	}
	private static String userName = "";
	public static void setUserName(String username){
		userName = username;
	}	
	private static String userFace = "";
	public static void setUserFace(String userface){
		userFace = userface;
	}	
	@Override
	public int getViewLayout(TopicItem item) {
		return R.layout.cell_userpage_timeline_item;
	}
	private void setWebImageView(Context context, WebImageView image, String url) {
		image.setVisibility(View.VISIBLE);
		if (!TextUtils.isEmpty(url)) {
			if (url.toLowerCase().startsWith("http://") || url.toLowerCase().startsWith("https://")) {
				image.setImageURL(url, context);
				image.setOnClickListener(new ImageClickListener(this, context, url));
			}
			else{
				image.setImageURL("http://img.example/upload_" + url, context);
				image.setOnClickListener(new PrefixedImageClickListener(this, context, url));
				
			}
		}
	}
	@Override
	protected void setData(final Context context, final TopicItem item) {
		try
		{
			if (!TextUtils.isEmpty(userFace))
			{
				mUserFace.setImageURL(CCUser.getUsablePhoto(userFace), context);
			}
			else
			{
				// With no static picture set, the row uses the built-in picture chosen from the
				// static username.
				mUserFace.setImageResource(CCUser.getDefaultUserPhoto(userName));
			}
			mNicknameView.setText(nickName);
			mTitleView.setText(EmojiManager.getInstace(context).getExpressionString(context, item.topic_title));
			// Empty content is hidden with GONE. The VISIBLE branch shows the view again if this
			// holder hid it in an earlier bind.
			if (TextUtils.isEmpty(item.topic_content)) {
				mTitleContent.setVisibility(View.GONE);
			}else{
				mTitleContent.setVisibility(View.VISIBLE);
				mTitleContent.setText(EmojiManager.getInstace(context).getExpressionString(context, item.topic_content));
			}
			mTimeView.setText(BBSUserUtils.getDistTime(context, item.topic_date));
			mItem.setOnClickListener(new TopicClickListener(this, context, item));
			// The ""+ makes the count a string. An int passed to setText would be taken as a
			// resource id.
			mCommentNum.setText(""+item.comment_number);
			if (!TextUtils.isEmpty(item.topic_image)) {
				mImageLy.setVisibility(View.VISIBLE);
				// For example, "a.jpg|b.jpg|c.jpg|d.jpg" fills all three slots from the first
				// three names and ignores the fourth. Fewer names leave the higher slots
				// INVISIBLE, so the remaining pictures keep their positions.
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
				
				// Only a value made entirely of separators, such as "||", splits to nothing. In
				// that case the picture row is hidden.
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
}
