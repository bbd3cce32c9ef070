/*
 * Fills one forum list cell from a TopicInfo. getViewLayout names the same cell layout for every
 * item, the @ViewBinding fields hold its views, and setData sets the title, markers, author line
 * and up to three thumbnails. Pinned topics show only the title and the top marker. Other topics
 * also get author, time, reply count and images. Every visibility is set on each path through
 * setData, so nothing from an earlier item stays when the holder is bound again. Thumbnails go
 * through setWebImageView, which also chooses the click listener that opens the picture detail
 * screen.
 */
package comm.cchong.BBS;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Emoji.EmojiManager;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.HearingCheckPro.R;

public class BBSContentViewHolder extends G7ViewHolder<TopicInfo> {
    @ViewBinding(id = R.id.gendor_bbs_content_user_module_rl)
    private View mBottomLyout;
    @ViewBinding(id = R.id.gendor_bbs_content_module_ll)
    private RelativeLayout mContentModuleView;
    @ViewBinding(id = R.id.userpage_pic_1)
    private WebImageView mImage1;
    @ViewBinding(id = R.id.userpage_pic_2)
    private WebImageView mImage2;
    @ViewBinding(id = R.id.userpage_pic_3)
    private WebImageView mImage3;
    @ViewBinding(id = R.id.userpage_ly)
    private View mImageLy;
    @ViewBinding(id = R.id.gendor_bbs_content_nickname_tv)
    private TextView mNicknameView;
    @ViewBinding(id = R.id.gendor_bbs_content_reply_tv)
    private TextView mReplyNumView;
    @ViewBinding(id = R.id.gendor_bbs_content_time_tv)
    private TextView mTimeView;
    @ViewBinding(id = R.id.gendor_bbs_content_title_tv)
    private TextView mTitleView;
    @ViewBinding(id = R.id.bbs_content_title_excellent)
    private View mViewExcellent;
    @ViewBinding(id = R.id.bbs_content_title_top)
    private View mViewTop;
    @ViewBinding(id = R.id.top_seperate)
    private View mViewTopSeperate;
    @ViewBinding(id = R.id.gendor_bbs_content_whole_ll)
    private LinearLayout mWholeView;

    private void setWebImageView(Context context, WebImageView view, String imageUrl) {
        view.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(imageUrl)) {
            if (imageUrl.toLowerCase().startsWith("http://") || imageUrl.toLowerCase().startsWith("https://")) {
                view.setImageURL(imageUrl, context);
                view.setOnClickListener(new PictureClickListener(this, context, imageUrl));
            } else {
                // Bare file names are served from the image host.
                view.setImageURL("http://images.bbs.example/post_" + imageUrl, context);
                view.setOnClickListener(new PrefixedPictureClickListener(this, context, imageUrl));
            }
        }
    }

    public int getViewLayout(TopicInfo item) {
        return R.layout.cell_bbs_content;
    }

    /**
     * Any exception below is caught and printed, which leaves the cell updated only as far as it
     * got.
     */
    protected void setData(Context con, TopicInfo item) {
        try {
            this.mWholeView.setVisibility(View.VISIBLE);
            this.mTitleView.setText(EmojiManager.getInstace(con).getExpressionString(con, item.title));
            this.mWholeView.setOnClickListener(new TopicClickListener(this, con, item));
            // Each flag counts as set only when it equals 1; any other value hides its marker.
            if (item.hasSeperator == 1) {
                this.mViewTopSeperate.setVisibility(View.VISIBLE);
            } else {
                this.mViewTopSeperate.setVisibility(View.GONE);
            }
            // Pinned topics stop here, so author, time, reply count and images are never filled in
            // for them.
            if (item.isTop == 1) {
                this.mViewTop.setVisibility(View.VISIBLE);
                this.mBottomLyout.setVisibility(View.GONE);
                this.mViewExcellent.setVisibility(View.GONE);
                this.mImageLy.setVisibility(View.GONE);
                return;
            }
            this.mBottomLyout.setVisibility(View.VISIBLE);
            this.mViewTop.setVisibility(View.GONE);
            if (item.isExcellent == 1) {
                this.mViewExcellent.setVisibility(View.VISIBLE);
            } else {
                this.mViewExcellent.setVisibility(View.GONE);
            }
            this.mNicknameView.setText(BBSUserUtils.getDisplayName(item.userID, item.nickName));
            this.mTimeView.setText(BBSUserUtils.getDistTime(con, item.lastDate));
            this.mReplyNumView.setText("" + item.commentNumber);
            // images_full holds entries separated by '|'. The first three fill slots 1 to 3, and
            // any later ones are ignored. Example: "a.jpg|b.jpg" splits into two parts, so slots 1
            // and 2 load and slot 3 becomes INVISIBLE, which keeps its space in the row.
            if (!TextUtils.isEmpty(item.images_full)) {
                this.mImageLy.setVisibility(View.VISIBLE);
                String[] images_urls = item.images_full.split("\\|");
                if (images_urls.length > 2) {
                    this.mImage3.setVisibility(View.VISIBLE);
                    setWebImageView(con, this.mImage3, images_urls[2]);
                } else {
                    this.mImage3.setVisibility(View.INVISIBLE);
                }
                if (images_urls.length > 1) {
                    this.mImage2.setVisibility(View.VISIBLE);
                    setWebImageView(con, this.mImage2, images_urls[1]);
                } else {
                    this.mImage2.setVisibility(View.INVISIBLE);
                }
                if (images_urls.length > 0) {
                    this.mImage1.setVisibility(View.VISIBLE);
                    setWebImageView(con, this.mImage1, images_urls[0]);
                } else {
                    this.mImage1.setVisibility(View.INVISIBLE);
                }
                if (images_urls.length <= 0) {
                    this.mImageLy.setVisibility(View.GONE);
                }
                return;
            }
            // With no image string, the whole image row is GONE and takes no space.
            this.mImageLy.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
