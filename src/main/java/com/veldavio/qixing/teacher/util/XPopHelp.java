/*
 * Shows this app's custom popups through the XPopup library, one static method per kind of popup.
 * Each method builds its view from the caller's data and attaches the caller's listener or
 * XPopupCallback. It then passes the view to a fresh XPopup.Builder and shows it. Some methods
 * return the custom view so the caller can keep using it after it appears. The loading popup is
 * the only one whose handle is stored: showLoading writes the shared static field and hideLoading
 * dismisses and clears it.
 */
package com.veldavio.qixing.teacher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.veldavio.qixing.teacher.module.course.bean.CourseDetailsBean;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.find.bean.CommentsBean;
import com.veldavio.qixing.teacher.module.find.bean.GiftBean;
import com.veldavio.qixing.teacher.module.find.widget.ShareTips;
import com.veldavio.qixing.teacher.module.mine.widget.ChoosePaymentMethodTip;
import com.veldavio.qixing.teacher.module.mine.widget.RefundSelectionTip;
import com.veldavio.qixing.teacher.widget.CenterView;
import com.veldavio.qixing.teacher.widget.pop.BottomCommentView;
import com.veldavio.qixing.teacher.widget.pop.BottomCouponView;
import com.veldavio.qixing.teacher.widget.pop.BottomGiftView;
import com.veldavio.qixing.teacher.widget.pop.BottomOptionView;
import com.veldavio.qixing.teacher.widget.pop.BottomRadioView;
import com.veldavio.qixing.teacher.widget.pop.BottomSpeakView;
import com.veldavio.qixing.teacher.widget.pop.BottomVideoOrImg;
import com.veldavio.qixing.teacher.widget.pop.CameraPopView;
import com.veldavio.qixing.teacher.widget.pop.CenterInputOtherMoneyView;
import com.veldavio.qixing.teacher.widget.pop.LoadingView;
import com.veldavio.qixing.teacher.widget.pop.UpdatePopView;

import java.util.List;

/**
 * A holder of static methods with no instance state. Every method needs a Context that XPopup can
 * show a popup in.
 */
public class XPopHelp {

    /**
     * Holds the popup handle returned by the most recent showLoading call so that hideLoading can
     * dismiss it later. No other method reads or writes it.
     */
    private static BasePopupView sBasePopupView;

    /**
     * 显示 单选
     */
    public static void showBottomRadio(Context context, int type,
                                       BottomRadioView.onRadioListener listener) {
        // The int type goes straight to BottomRadioView's constructor. The listener is attached
        // before show(), so the view has it from the moment it is displayed.
        BottomRadioView bottomRadioView = new BottomRadioView(context, type);
        bottomRadioView.setListener(listener);

        // hasShadowBg(true) dims the screen behind the popup. The handle from show() is not kept,
        // so this class cannot dismiss the popup afterwards.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(bottomRadioView)
                .show();

    }

    /**
     * 底部 录制
     */
    public static void showBottomSpeak(Context context, String title, View.OnClickListener onClickListener,
                                       BottomSpeakView.onSendListener sendListener,
                                       XPopupCallback popupCallback) {

        // Two separate listeners are wired: a plain click listener and a send listener. The
        // XPopupCallback passed to the builder lets the caller follow the popup's show and dismiss
        // lifecycle.
        BottomSpeakView bottomDialog = new BottomSpeakView(context, title);
        bottomDialog.setListener(onClickListener);
        bottomDialog.setSendListener(sendListener);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .setPopupCallback(popupCallback)
                .asCustom(bottomDialog)
                .show();
    }


    public static BottomGiftView showBottomGift(Context context, double balance, List<GiftBean> giftBeanList,
                                                BottomGiftView.onPayListener listener) {
        // The method takes balance before the gift list, but the constructor takes the list first
        // and balance last. Keep this order in mind when changing either signature.
        BottomGiftView bottomGiftView = new BottomGiftView(context, giftBeanList, balance);
        bottomGiftView.setListener(listener);

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(bottomGiftView)
                .show();
        // Returns the custom view, not the XPopup handle, so the caller can call into the shown
        // view but cannot dismiss it through the returned object.
        return bottomGiftView;

    }

    public static BottomCommentView showBottomGiftAndComment(Context context, CommentsBean commentsBean,
                                                             boolean canSee, XPopupCallback popupCallback) {

        // No listener is set on this view. canSee is only forwarded to its constructor, and the
        // caller reacts through the popupCallback given to the builder.
        BottomCommentView bottomGiftAndComment = new BottomCommentView(context, commentsBean, canSee);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .setPopupCallback(popupCallback)
                .asCustom(bottomGiftAndComment)
                .show();

        return bottomGiftAndComment;
    }

    public static CenterView showCenter(Context context, String old_phone, String phoneNumber, String tips,
                                        View.OnClickListener listener) {
        // The strings are forwarded in the order old_phone, phoneNumber, tips, which must match
        // CenterView's constructor.
        CenterView centerView = new CenterView(context, old_phone, phoneNumber, tips);
        centerView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(centerView)
                .show();
        return centerView;
    }

    public static CenterInputOtherMoneyView showInputOtherMoneyCenter(Context context, String title, String tv,
                                                                      CenterInputOtherMoneyView.ShowPayListener listener) {
        // title and tv go to the view's constructor. The pay listener is set before showing, and
        // the view is returned for further calls.
        CenterInputOtherMoneyView centerInputOtherMoneyView = new CenterInputOtherMoneyView(context, title, tv);
        centerInputOtherMoneyView.setShowPayListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(centerInputOtherMoneyView)
                .show();
        return centerInputOtherMoneyView;
    }


    public static BottomCouponView showCoupon(Context context, int type, boolean isCoupon, List<CourseDetailsBean.CouponListBean> couponListBeans,
                                              BottomCouponView.onItemCouponListener listener) {
        // The parameter order here is (type, isCoupon, list), but the constructor takes (list,
        // isCoupon, type). Swapping the two would not compile for the list, but it would for
        // nothing else, so check the order when editing.
        BottomCouponView bottomCouponView = new BottomCouponView(context, couponListBeans, isCoupon, type);
        bottomCouponView.setListener(listener);
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(bottomCouponView)
                .show();
        return bottomCouponView;
    }


    public static void showOption(Context context, int type, List<String> listDegree,
                                  BottomOptionView.onDegreeListener listener) {
        // The option strings in listDegree are handed to the view along with type. The listener is
        // set before show().
        BottomOptionView bottomOptionView = new BottomOptionView(context, type, listDegree);
        bottomOptionView.setListener(listener);

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(bottomOptionView)
                .show();

    }

    public static void showShare(Context context, Bitmap bitmap, final ShareResBean shareResBean, boolean alonePopu, ShareTips.DeleteClickListener deleteClickListener) {
        // This builder has no hasShadowBg call, unlike the other bottom and center popups here, so
        // it uses XPopup's own default for the background.
        ShareTips shareTips = new ShareTips(context, bitmap, shareResBean, alonePopu);
        shareTips.setOnDeleteClickListener(deleteClickListener);
        new XPopup.Builder(context)
                .asCustom(shareTips)
                .show();
    }

    public static void showImageOrVideo(Context context, BottomVideoOrImg.onTypeListener listener) {
        BottomVideoOrImg bottomVideoOrImg = new BottomVideoOrImg(context);
        bottomVideoOrImg.setListener(listener);

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(bottomVideoOrImg)
                .show();
    }


    public static void showPay(Context context, double money, int type, ChoosePaymentMethodTip.PayListener listener) {

        // The amount and type are passed to the payment tip's constructor. Its pay listener is set
        // through setPayListenerListener before showing.
        ChoosePaymentMethodTip choosePaymentMethodTip = new ChoosePaymentMethodTip(context, money, type);
        choosePaymentMethodTip.setPayListenerListener(listener);

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(choosePaymentMethodTip)
                .show();
    }

    public static void showLoading(Context context, boolean hasShadowBg, boolean dismissOnTouchOutside) {
        LoadingView loadingView = new LoadingView(context);
        // The builder is fixed to hasShadowBg(false), so the spinner shows without a dimmed
        // background. The handle from show() is stored in the shared field, replacing any earlier
        // one.
        sBasePopupView = new XPopup.Builder(context)
                .hasShadowBg(false)
                .asCustom(loadingView)
                .show();
    }


    public static void hideLoading() {
        // The handle is null until showLoading has run, and again after each hideLoading.
        if (sBasePopupView != null) {
            // Clearing the field after dismiss makes a repeated hideLoading call do nothing.
            sBasePopupView.dismiss();
            sBasePopupView = null;
        }
    }

    public static void showRefund(Context context, RefundSelectionTip.onRefundListener listener) {
        // The refund listener is attached to the view before it is shown. There is no return
        // value, so the caller only hears back through that listener.
        RefundSelectionTip refundSelectionTip = new RefundSelectionTip(context);
        refundSelectionTip.setOnRefundListener(listener);

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .asCustom(refundSelectionTip)
                .show();
    }

    public static void showCamera(Context context, String type1, String type2, boolean dismissOnTouchOutside,
                                  SimpleCallback callback, boolean hasAlbum) {
        // Both dismissOnTouchOutside and hasAlbum go into CameraPopView's constructor, while the
        // SimpleCallback is attached to the builder.
        CameraPopView cameraPopView = new CameraPopView(context, type1, type2, hasAlbum, dismissOnTouchOutside);

        new XPopup.Builder(context)
                .hasShadowBg(true)
                .setPopupCallback(callback)
                .asCustom(cameraPopView)
                .show();
    }

    public static void showUpdate(Context context, String new_version, String old_version, boolean dismissOnTouchOutside,
                                  View.OnClickListener successListener) {
        // The same dismissOnTouchOutside value goes to the view's constructor and, below, to two
        // builder settings.
        UpdatePopView updatePopView = new UpdatePopView(context, new_version, old_version, dismissOnTouchOutside);
        updatePopView.setOnSuccessListener(successListener);

        // With dismissOnTouchOutside false, neither a tap outside the popup nor the back button
        // closes the update popup. With true, both do.
        new XPopup.Builder(context)
                .hasShadowBg(true)
                .dismissOnTouchOutside(dismissOnTouchOutside)
                .dismissOnBackPressed(dismissOnTouchOutside)
                .asCustom(updatePopView)
                .show();

    }

}
