/*
 * Shows the invite screen, with a list of users the teacher has invited and a button that shares a
 * snapshot of the page. initData requests the first page and installs an empty adapter. The
 * presenter's response fills the adapter through updateInvitedFriendsView, which attaches a
 * placeholder when the list is empty. Tapping the invite button asks the presenter for share data,
 * and showShareTips rewrites its title and description before opening the share popup with a
 * bitmap of the scroll view.
 */
package com.veldavio.qixing.teacher.module.mine.invite.view;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ImageUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.mine.invite.bean.InviteFriendBean;
import com.veldavio.qixing.teacher.module.mine.invite.contract.InviteFriendContract;
import com.veldavio.qixing.teacher.module.mine.invite.presenter.InviteFriendPresenter;
import com.veldavio.qixing.teacher.util.GlideUtils;
import com.veldavio.qixing.teacher.util.XPopHelp;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Description: 邀请好友
 */
public class InviteActivity extends IBaseActivity<InviteFriendPresenter> implements InviteFriendContract.View {

    @BindView(R.id.btn_invite)
    Button btnInvite;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.n_scroll_view)
    NestedScrollView nScrollView;

    private InviteAdapter inviteAdapter;

    /**
     * Starts the screen from any Context; no extras are passed.
     */
    public static void newInstance(Context mContext) {
        Intent intent = new Intent(mContext, InviteActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void processLogic() {
    }

    @Override
    public InviteFriendPresenter createPresenter() {
        return new InviteFriendPresenter();
    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_invite;
    }

    @Override
    public void initView() {
        immersionBar
                .statusBarColor(R.color.colorWhite)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .init();
    }

    @Override
    public void initData() {
        // Only page 1 with 20 items is requested; nothing in this screen asks for later pages.
        presenter.invitedFriends(1,20);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts with no data; updateInvitedFriendsView relies on inviteAdapter being
        // set here before the list response is delivered.
        inviteAdapter = new InviteAdapter(null);
        recyclerView.setAdapter(inviteAdapter);
    }

    @Override
    public void initListener() {
    }

    @OnClick(R.id.btn_invite)
    public void onViewClicked() {
        presenter.getShareBitmap("USER");
    }

    @Override
    public void updateInvitedFriendsView(List<InviteFriendBean> datas) {
        inviteAdapter.setNewInstance(datas);
        // The placeholder is attached only when the new list is empty. For example, a page-1
        // response of [] shows the invite_empty image and the "not yet invited" text.
        if (inviteAdapter.getData().size() <= 0) {
            inviteAdapter.setEmptyView(R.layout.empty_fragment_view);
            ImageView imageView = inviteAdapter.getEmptyLayout().findViewById(R.id.iv_empty);
            imageView.setImageResource(R.mipmap.invite_empty);
            TextView textView = inviteAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            textView.setText("你还未邀请到新用户");
        }
    }

    @Override
    public void showShareTips(ShareResBean data) {
        // Replaces the server-provided title with the logged-in user's nickname, read from Hawk
        // under "userInfo", followed by a fixed invitation sentence. The description is also
        // replaced with a fixed line.
        data.title = ((UserInfoBean) Hawk.get("userInfo")).nickname + "老师邀请您加入启星课堂一起学习！";
        data.dec = "加入启星课堂，千万个同兴趣好友陪伴你一起成长！";
        // The bitmap is captured from nScrollView at the moment of the call, so it reflects the
        // list as currently shown; the trailing callback does nothing.
        XPopHelp.showShare(this, ImageUtils.view2Bitmap(nScrollView), data, false, ()->{

        });
    }

    /**
     * Binds each InviteFriendBean to item_invite as a circular avatar, nickname, role label and
     * creation time.
     */
    public static class InviteAdapter extends BaseQuickAdapter<InviteFriendBean, BaseViewHolder> {

        private Context mContext;

        public InviteAdapter(@Nullable List<InviteFriendBean> data) {
            super(R.layout.item_invite, data);
        }

        @NotNull
        @Override
        public BaseViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Keeps the parent's Context for Glide in convert, which only runs after a holder has
            // been created.
            mContext = parent.getContext();
            return super.onCreateViewHolder(parent, viewType);
        }

        @Override
        protected void convert(@NotNull BaseViewHolder holder, InviteFriendBean item) {
            // Null or empty fields become empty strings, so a recycled row never keeps text from a
            // previous item.
            String imgHead = !TextUtils.isEmpty(item.avatar) ? item.avatar : "";
            String name = !TextUtils.isEmpty(item.nickname) ? item.nickname : "";
            String occupation = "";
            if (!TextUtils.isEmpty(item.userType)) {
                // For example, "TEACHER" gives 老师, while "teacher" or any unlisted value leaves
                // occupation empty.
                switch (item.userType) {
                    case "USER":
                        occupation = "用户";
                        break;
                    case "TEACHER":
                        occupation = "老师";
                        break;
                    case "institution":
                        occupation = "机构";
                        break;
                }
            }
            String date = !TextUtils.isEmpty(item.createTime) ? item.createTime : "";
            RoundedImageView riv = holder.getView(R.id.riv_head);
            GlideUtils.setCircleImageView(mContext, imgHead, riv);
            holder.setText(R.id.tv_name, name)
                    .setText(R.id.tv_occupation, occupation)
                    .setText(R.id.tv_date, date);
        }
    }
}
