/*
 * Shows a centered share card built from a bitmap and a QR code source given to the constructor,
 * plus the avatar and nickname of the user stored under the Hawk key userInfo. onCreate fills all
 * four views once and loads the avatar and the QR code through GlideUtils.
 */
package com.veldavio.qixing.teacher.widget.pop;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.CenterPopupView;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.util.GlideUtils;

public class PicturePopView extends CenterPopupView {
    private  Bitmap mBitmap;
    private String mQrCode;

    public PicturePopView(@NonNull Context context, Bitmap bitmap, String qrCode) {
        super(context);
        mBitmap = bitmap;
        mQrCode = qrCode;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_picture_view;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The stored user is read each time the popup is created and its fields are used directly,
        // so a user must already be saved under that key before this popup is shown.
        UserInfoBean userInfoBean = Hawk.get("userInfo");

        ImageView ivShare = (ImageView) findViewById(R.id.iv_share);
        ivShare.setImageBitmap(mBitmap);

        ImageView ivIcon = (ImageView) findViewById(R.id.iv_share_model_view_icon);
        GlideUtils.setImageView(getContext(),userInfoBean.avatar,ivIcon);

        TextView tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setText(userInfoBean.nickname+"邀请你加入示例学堂");

        ImageView ivQrCode = (ImageView) findViewById(R.id.iv_qr_code);
        GlideUtils.setImageView(getContext(),mQrCode,ivQrCode);
    }
}
