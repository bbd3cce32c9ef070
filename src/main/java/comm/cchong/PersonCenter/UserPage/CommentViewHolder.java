/*
 * Binds a CommentItem to the comment row layout: avatar, display name, emoji-expanded comment
 * text, relative time and the topic base text. A click on the avatar goes through
 * UserClickListener with the item's username. A click on the row goes through CommentClickListener
 * with its topic id. Any exception during binding is caught and printed, which leaves the row
 * partly filled.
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

public class CommentViewHolder extends G7ViewHolder<CommentItem> {
	/**
	 * View
	 */
	@ViewBinding(id = R.id.item_list)
	private View mItem;
	@ViewBinding(id = R.id.nickname)
	private TextView mNicknameView;
	@ViewBinding(id = R.id.title)
	private TextView mTitleContent;	
	@ViewBinding(id = R.id.date)
	private TextView mTimeView;
	@ViewBinding(id = R.id.userface)
	private WebImageView mUserFace;
	@ViewBinding(id = R.id.topic_base)
	private TextView mTopicBase;
	
	
	@Override
	public int getViewLayout(CommentItem item) {
		return R.layout.cell_topic_status_reply_item;
	}
	@Override
	protected void setData(final Context context, final CommentItem item) {
		try
		{
			// An empty userface falls back to a built-in picture chosen from the username.
			if (!TextUtils.isEmpty(item.userface))
			{
				mUserFace.setImageURL(CCUser.getUsablePhoto(item.userface), context);
			}
			else
			{
				mUserFace.setImageResource(CCUser.getDefaultUserPhoto(item.username));
			}
			mUserFace.setOnClickListener(new UserClickListener(this, context, item));
			mNicknameView.setText(BBSUserUtils.getDisplayName(item.username, item.nickname));
			// Empty text hides the view with GONE so it takes no space. The explicit VISIBLE in
			// the other branch shows the view again if an earlier bind of this holder had hidden
			// it.
			if (TextUtils.isEmpty(item.comment_content)) {
				mTitleContent.setVisibility(View.GONE);
			}else{
				mTitleContent.setVisibility(View.VISIBLE);
				mTitleContent.setText(EmojiManager.getInstace(context).getExpressionString(context, item.comment_content));
			}
			mTimeView.setText(BBSUserUtils.getDistTime(context, item.comment_date));
			mItem.setOnClickListener(new CommentClickListener(this, context, item));
			// This follows the same hide and show rule for topic_base, so an empty base never
			// leaves a blank gap.
			if (TextUtils.isEmpty(item.topic_base)) {
				mTopicBase.setVisibility(View.GONE);
			}else{
				mTopicBase.setVisibility(View.VISIBLE);
				mTopicBase.setText(EmojiManager.getInstace(context).getExpressionString(context, item.topic_base));
			}					
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
