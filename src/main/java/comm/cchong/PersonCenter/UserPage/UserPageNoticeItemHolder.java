/*
 * Binds one user row in a notice or fans list and lets the viewer add a notice from that row.
 * setData fills the avatar, display name, topic and fan counts, then calls initNoticeBtn. That
 * call hides the button when is_fun is true and otherwise wires it to addNotice. addNotice sends a
 * request whose reply goes to UserPageAddNoticeCallback, which writes the new fan count and calls
 * initNoticeBtn again, so the row redraws without reloading the list.
 */
package comm.cchong.PersonCenter.UserPage;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import comm.cchong.BBS.BBSUserUtils;
import comm.cchong.BloodApp.BloodApp;
import comm.cchong.BloodAssistant.Network.BlockOperationRunner;
import comm.cchong.Common.Widget.WebImageView;
import comm.cchong.Data.User.CCUser;
import comm.cchong.G7Annotation.Adapter.G7ViewHolder;
import comm.cchong.G7Annotation.Annotation.ViewBinding;
import comm.cchong.G7Annotation.Navigator.NV;
import comm.cchong.HearingCheckPro.R;
import comm.cchong.PersonCenter.Account.CChongLoginActivity40;

public class UserPageNoticeItemHolder extends G7ViewHolder<UserItem> {

    @ViewBinding(id = R.id.userface)
    private WebImageView mUserFace;
    @ViewBinding(id = R.id.nickname)
    private TextView mNickNameView;
    @ViewBinding(id = R.id.topic_number)
    private TextView mTopicNumView;
    /**
     * Package-private, unlike the other bound views, because the add and cancel notice callbacks
     * write the new fan count into it directly.
     */
    @ViewBinding(id = R.id.fun_number)
    TextView mFunNumView;
    @ViewBinding(id = R.id.btn_notice)
    private TextView mBtnNotice;
    @ViewBinding(id = R.id.item_list)
    private View mItem;

    /**
     * With no signed-in username, CChongLoginActivity40 goes to NV.o and no request is made. The
     * action is addNotice_en when isLanguageCN is false, and addNotice otherwise. For example,
     * username u1 and user_id u2 give "...Action=addNotice&username=u1&user_id=u2".
     */
    final void addNotice(Context context, String user_id) {
        CCUser myProfile = BloodApp.getInstance().getCCUser();
        if (TextUtils.isEmpty(myProfile.Username)) {
            NV.o(context, CChongLoginActivity40.class);
        } else {
            String url = "";
            if (!BloodApp.getInstance().isLanguageCN()) {
                url = "http://www.userpage-service.example/api/do_userpage.php?Action=addNotice_en&username=";
            } else {
                url = "http://www.userpage-service.example/api/do_userpage.php?Action=addNotice&username=";
            }
            url += myProfile.Username;
            url += "&user_id=";
            url += user_id;
            UserPageUrlOperation operation = new UserPageUrlOperation(url, new UserPageAddNoticeCallback(this, context, user_id));

            // BlockOperationRunner needs a FragmentActivity; with any other context the operation
            // is built but never sent.
            if (context instanceof FragmentActivity) {
                FragmentActivity activity = (FragmentActivity) context;
                BlockOperationRunner runner = new BlockOperationRunner(context);
                runner.sendBlockOperation(activity, operation, context.getString(R.string.cc_userpage_add_notice));
            }
        }
    }

    /**
     * Same request flow as addNotice, but for the cancelNotice action, with no login check and one
     * URL for every locale. Its reply goes to UserPageCancelNoticeCallback.
     */
    private void cancelNotice(Context context, String user_id) {
        CCUser myProfile = BloodApp.getInstance().getCCUser();

        String url = "http://www.userpage-service.example/api/do_userpage.php?Action=cancelNotice&username=";
        url += myProfile.Username;
        url += "&user_id=";
        url += user_id;
        UserPageUrlOperation operation = new UserPageUrlOperation(url, new UserPageCancelNoticeCallback(this, context, user_id));

        if (context instanceof FragmentActivity) {
            FragmentActivity activity = (FragmentActivity) context;
            BlockOperationRunner runner = new BlockOperationRunner(context);
            runner.sendBlockOperation(activity, operation, context.getString(R.string.cc_userpage_cancel_notice));
        }
    }

    /**
     * INVISIBLE, not GONE, so the hidden button still takes its layout space. A new click listener
     * is set on each call, so it carries the current user_id.
     */
    final void initNoticeBtn(Context context, String user_id, boolean bFun) {
        if (bFun) {
            mBtnNotice.setVisibility(View.INVISIBLE);
        } else {
            mBtnNotice.setVisibility(View.VISIBLE);
            mBtnNotice.setText(context.getString(R.string.cc_userpage_add_notice));
            mBtnNotice.setOnClickListener(new UserPageNoticeButtonClickListener(this, context, user_id));
        }
    }

    @Override
    public int getViewLayout(UserItem type) {
        return R.layout.cell_userpage_notice_list_item;
    }

    /**
     * With no userface, a default picture chosen from the username is shown. Any exception while
     * binding is caught and printed, which can leave a row partly filled.
     */
    @Override
    protected void setData(Context context, UserItem data) {
        try {
            if (!TextUtils.isEmpty(data.userface)) {
                mUserFace.setImageURL(CCUser.getUsablePhoto(data.userface), context);
            } else {
                mUserFace.setImageResource(CCUser.getDefaultUserPhoto(data.username));
            }
            mNickNameView.setText(BBSUserUtils.getDisplayName(data.username, data.nickname));
            mTopicNumView.setText("" + data.topic_num);
            mFunNumView.setText("" + data.fun_num);

            // data.username serves as the user id, so the row's button targets the user shown in
            // that row.
            initNoticeBtn(context, data.username, data.is_fun);
            mItem.setOnClickListener(new UserPageNoticeItemClickListener(this, context, data));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
