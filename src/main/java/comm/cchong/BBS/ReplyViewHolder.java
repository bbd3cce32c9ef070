/*
 * Binds one ReplyItem into the cell_bbs_reply layout. A sofa item only switches which of the body
 * and sofa views is visible. A real reply fills the portrait, display name, time text and
 * emoji-expanded content, plus an optional attached image that opens PictureDetailActivity when
 * tapped.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.User.CCUser;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

/** One reply; the "sofa" item (no reply yet) shows only the invitation to reply first. */
public class ReplyViewHolder extends G7ViewHolder<ReplyItem> {
    /**
     * Static, so it is shared by every holder and holds whatever id was last passed to setTopicId.
     */
    static int sTopicId;

    @ViewBinding(id = R.id.reply_body)
    private View mBody;
    @ViewBinding(id = R.id.reply_sofa)
    private View mSofa;
    @ViewBinding(id = R.id.reply_portrait)
    private WebImageView mPortrait;
    @ViewBinding(id = R.id.reply_nickname)
    private TextView mNickname;
    @ViewBinding(id = R.id.reply_time)
    private TextView mTime;
    @ViewBinding(id = R.id.reply_content)
    private TextView mContent;
    @ViewBinding(id = R.id.reply_image)
    private WebImageView mImage;

    public static void setTopicId(int topicId) {
        sTopicId = topicId;
    }

    public int getViewLayout(ReplyItem item) {
        return R.layout.cell_bbs_reply;
    }

    protected void setData(Context context, ReplyItem item) {
        // Both visibilities are set on every bind because list cells are recycled. Otherwise a
        // cell last used for the sofa would keep its body hidden.
        mSofa.setVisibility(item.isSofa ? View.VISIBLE : View.GONE);
        mBody.setVisibility(item.isSofa ? View.GONE : View.VISIBLE);
        if (item.isSofa) return;
        // With no photo URL, a default portrait chosen from the user id is shown.
        if (TextUtils.isEmpty(item.photo)) mPortrait.setImageResource(CCUser.getDefaultUserPhoto(item.userID));
        else mPortrait.setImageURL(CCUser.getUsablePhoto(item.photo), context);
        mNickname.setText(BBSUserUtils.getDisplayName(item.userID, item.nickName));
        mTime.setText(BBSUserUtils.getDistTime(context, item.date));
        mContent.setText(EmojiManager.getInstace(context).getExpressionString(context, item.content));
        // Also reset on every bind, so a recycled cell does not keep showing an earlier reply's
        // image.
        mImage.setVisibility(TextUtils.isEmpty(item.image) ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(item.image)) return;
        String url = item.image.toLowerCase().startsWith("http://") || item.image.toLowerCase().startsWith("https://") ? item.image
                : "http://images.forum-cdn.example/upload_" + item.image;
        mImage.setImageURL(url, context);
        // The listener is given a null fragment; its click uses only the context and the URL.
        mImage.setOnClickListener(new WebImageClickListener(null, context, url));
    }
}
