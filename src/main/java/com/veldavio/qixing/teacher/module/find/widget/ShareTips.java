/*
 * Bottom popup that shares a resource as a web link or as a generated image, and can also copy the
 * link or offer a delete action. On creation it reads the stored user info and starts loading the
 * avatar and QR code into an off-screen advertisement layout. Tapping the generate entry starts a
 * main-thread poll. Once both loads have ended, the poll starts a worker thread that draws that
 * layout and joins it under the screenshot. The result comes back through handler, which shows and
 * saves the image and marks it so later share taps send the image instead of the link.
 */
package com.veldavio.qixing.teacher.module.find.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.lxj.xpopup.core.BottomPopupView;
import com.orhanobut.hawk.Hawk;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.constant.FileConstant;
import com.veldavio.qixing.teacher.module.course.bean.ShareResBean;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.util.ImageUtil;
import com.veldavio.qixing.teacher.util.JointBitmapView;
import com.veldavio.qixing.teacher.util.ShareUtils;
import com.veldavio.qixing.teacher.widget.LodingDialog;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * <p>
 *  分享弹框
 */
public class ShareTips extends BottomPopupView {
    private static final String TAG = "ShareTips";
    private DeleteClickListener mDeleteClickListener;
    Context mContext;
    private ShareResBean mShareResBean;
    private UserInfoBean mUserInfoBean;
    ImageView ivPopDismiss;
    ImageView ivShareImage;
    View viewBg;
    NestedScrollView nScrollView;
    LinearLayout llWechatFriend;
    LinearLayout llWechatMoments;
    LinearLayout llQqFriend;
    LinearLayout llQqZone;
    LinearLayout llMicroBlog;
    ImageView ivLine;
    LinearLayout llSharePart2;
    LinearLayout llGenerateSharingGraph;
    LinearLayout llCopyLink;
    LinearLayout llDynamicDelete;
    /**
     * Set by the caller; when true, the delete entry is shown.
     */
    private boolean mIsDelete ;
    /**
     * Screenshot passed to the constructor; it forms the upper part of the generated image.
     */
    private Bitmap mScreenshotBitmap;
    private Bitmap ivShareImageBitmap;
    /**
     * Becomes true once the generated image is in place. From then on each share button sends
     * ivShareImageBitmap instead of the web link, and background taps stop dismissing the popup.
     */
    private boolean ivShareImageShow = false;
    private LinearLayout mLlShareImage;
    private LodingDialog mDialog;
    /**
     * Advertisement layout inflated in loadLongBitmapBottom. It is never attached to the window
     * and is only measured and drawn off-screen by the worker thread.
     */
    private View childView;
    /**
     * Both flags turn true whether the matching Glide load succeeds or fails, so the poll waits
     * for each load to end, not for it to succeed.
     */
    boolean isAvatarLoadComplete = false;
    boolean isQrCodeLoadComplete = false;
    /**
     * Worker started by mSplicingRunnable. It does the drawing and bitmap joining off the main
     * thread and hands the result to handler as a message with what = 1.
     */
    private Thread thread = new Thread(new Runnable() {
        @Override
        public void run() {
            // Stops the one-second poll. The runnable can still re-post itself after this point,
            // so handler clears it again.
            mSplicingHandler.removeCallbacksAndMessages(null);
            // Renders the off-screen layout at a fixed 1100 by 300 pixels.
            Bitmap bitmap = createAdvertisementBitmap(childView,1100, 300);
            Bitmap bitmap1 = new JointBitmapView(mContext).newBitmap(mScreenshotBitmap, bitmap);
            Message message = new Message();
            message.what = 1;
            message.obj = bitmap1;
            handler.sendMessage(message);
        }
    });

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                ivShareImageBitmap = (Bitmap) msg.obj;
                ivShareImage.setImageBitmap(ivShareImageBitmap);
                ivShareImageShow = true;
                if (mDialog != null) {
                    mDialog.dismiss();
                }
                // The current time in milliseconds names the saved file, so each generated image
                // is written under a new name.
                long timeStamp = System.currentTimeMillis();
                //保存图片
                ImageUtil.saveBitMap(ivShareImageBitmap, FileConstant.SAVE, timeStamp + ".jpeg");
                ToastUtils.showShort("保存成功");
                // mSplicingRunnable calls postDelayed right after starting the worker, so this
                // second removal is the one that reliably ends the poll.
                mSplicingHandler.removeCallbacksAndMessages(null);
                // Once an image exists, the divider and the second share row are hidden.
                showSharePart2Visibility(View.GONE);
            }
        }
    };

    /**
     * Bound to the main looper, so the poll reads the load flags on the main thread.
     */
    private Handler mSplicingHandler = new Handler(Looper.getMainLooper());
    Runnable mSplicingRunnable = new Runnable() {
        @Override
        public void run() {
            // Starts the worker only when both images have finished loading and the worker is not
            // running. Until then the check repeats every 1000 ms.
            if (isAvatarLoadComplete && isQrCodeLoadComplete && !thread.isAlive()) {
                thread.start();
            }
            Log.e(TAG, "mSplicingRunnable is running");
            // Re-posts itself on every run; only removeCallbacksAndMessages on mSplicingHandler
            // ends the loop.
            mSplicingHandler.postDelayed(this, 1000);
        }
    };

    //定义一个接口
    public interface DeleteClickListener {
        /**
         * Called when the delete entry is tapped; the popup does not dismiss itself on that tap.
         */
        public void setOnDeleteClickListener();
    }

    /**
     * Only stores its arguments; views are bound later, in onCreate.
     */
    public ShareTips(@NonNull Context context, Bitmap bitmap, ShareResBean shareResBean, boolean isDelete) {
        super(context);
        this.mContext = context;
        this.mScreenshotBitmap = bitmap;
        this.mShareResBean = shareResBean;
        this.mIsDelete = isDelete;
    }
    /**
     * 设置监听
     * @param listener
     */
    public void setOnDeleteClickListener(DeleteClickListener listener) {
        this.mDeleteClickListener = listener;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.pop_tips_share;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Loaded before loadLongBitmapBottom, which reads its nickname and avatar.
        mUserInfoBean = Hawk.get("userInfo");
        ivPopDismiss = findViewById(R.id.iv_pop_dismiss);
        ivShareImage = findViewById(R.id.iv_share_img);
        viewBg = findViewById(R.id.view_bg);
        nScrollView=   findViewById(R.id.ncv_share);
        llWechatFriend = findViewById(R.id.ll_wechat_friend);
        llWechatMoments = findViewById(R.id.ll_wechat_moments);
        llQqFriend = findViewById(R.id.ll_qq_friend);
        llQqZone = findViewById(R.id.ll_qq_zone);
        llMicroBlog = findViewById(R.id.ll_micro_blog);
        ivLine = findViewById(R.id.iv_line);
        llSharePart2 = findViewById(R.id.ll_share_part_2);
        llGenerateSharingGraph = findViewById(R.id.ll_generate_sharing_graph);
        llCopyLink = findViewById(R.id.ll_copy_link);
        llDynamicDelete = findViewById(R.id.ll_dynamic_delete);
        //如果是动态的分享则显示删除按钮
        llDynamicDelete.setVisibility(mIsDelete?View.VISIBLE:View.GONE);
        setListener();
        // Created before any click can happen. The generate click shows this dialog and handler
        // dismisses it once the image is ready.
        mDialog = new LodingDialog(getContext());
        loadLongBitmapBottom();
    }

    private void setListener() {
        viewBg.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Background taps close the popup only until an image has been generated.
                if (!ivShareImageShow) {
                    dismiss();
                }
            }
        });
        ivPopDismiss.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        llWechatFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The five share buttons all follow this pattern: send the image once one exists,
                // otherwise send a web share built from h5Url, title, dec and thume, then dismiss.
                // mContext must be an Activity, or the cast throws ClassCastException.
                if (ivShareImageShow) {
                    ShareUtils.shareImg((Activity) mContext, ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.WEIXIN);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb((Activity) mContext, mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN);

                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        llWechatMoments.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg((Activity) mContext, ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.WEIXIN_CIRCLE);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb((Activity) mContext, mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.WEIXIN_CIRCLE);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        llQqFriend.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg((Activity) mContext, ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.QQ);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb((Activity) mContext, mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.QQ);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        llQqZone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg((Activity) mContext, ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.QZONE);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb((Activity) mContext, mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.QZONE);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        llMicroBlog.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ivShareImageShow) {
                    ShareUtils.shareImg((Activity) mContext, ivShareImageBitmap, mShareResBean.title, mShareResBean.dec, SHARE_MEDIA.SINA);
                    showSharePart2Visibility(View.GONE);
                } else {
                    ShareUtils.shareWeb((Activity) mContext, mShareResBean.h5Url, mShareResBean.title, mShareResBean.dec, mShareResBean.thume, R.mipmap.ic_launcher, SHARE_MEDIA.SINA);
                    showSharePart2Visibility(View.VISIBLE);
                }
                dismiss();
            }
        });

        llGenerateSharingGraph.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches from the button background to the preview area before the image exists.
                // The loading dialog covers the wait.
                viewBg.setVisibility(GONE);
                nScrollView.setVisibility(VISIBLE);
                ivShareImage.setVisibility(VISIBLE);
                if (!mDialog.isShowing()) {
                    mDialog.show();
                }
                // Polling starts 100 ms later; the poll, not this click, decides when the worker
                // starts.
                mSplicingHandler.postDelayed(mSplicingRunnable, 100);
            }
        });

        llCopyLink.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // Only h5Url is copied, as plain text under a fixed label.
                ClipData clip = ClipData.newPlainText("Label", mShareResBean.h5Url);
                clipboard.setPrimaryClip(clip);
                ToastUtils.showShort("复制成功");
                dismiss();
            }
        });

        llDynamicDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除
                mDeleteClickListener.setOnDeleteClickListener();
            }
        });
    }

    private void loadLongBitmapBottom() {
        Log.e(TAG, "do loadLongBitmapBottom");
        // Inflated with a null parent, so the layout params of the XML root are not applied;
        // createAdvertisementBitmap later forces its size with EXACTLY specs.
        childView = LayoutInflater.from(mContext).inflate(R.layout.item_share_add_advertisement, null);
        ImageView iv_share_model_view_icon = childView.findViewById(R.id.iv_share_model_view_icon);
        ImageView iv_qr_code = childView.findViewById(R.id.iv_qr_code);
        TextView tv_name = childView.findViewById(R.id.tv_name);
        // Depends on mUserInfoBean having been read in onCreate; the nickname is prefixed to a
        // fixed invitation text.
        tv_name.setText(mUserInfoBean.nickname+"邀请你加入示例学堂");
        RequestOptions options = RequestOptions.bitmapTransform(new CircleCrop());
        // The avatar is circle-cropped. The later diskCacheStrategy(ALL) call replaces the earlier
        // RESOURCE setting, because later options override earlier ones on a Glide request
        // builder.
        Glide.with(mContext).load(mUserInfoBean.avatar)
                .apply(options)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e(TAG, "glide into avatar is onLoadFailed");
                        isAvatarLoadComplete = true;
                        // Returning false leaves the failure to Glide, which then shows the error
                        // drawable in the view.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isAvatarLoadComplete = true;
                        // Returning false lets Glide place the drawable into the view as usual.
                        return false;
                    }
                })
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_share_model_view_icon);
        // The QR code load follows the same flag pattern as the avatar but without cropping.
        Glide.with(mContext).load(mShareResBean.qrCode)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        Log.e(TAG, "glide into ivQrCode is onLoadFailed");
                        isQrCodeLoadComplete = true;
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        isQrCodeLoadComplete = true;
                        return false;
                    }
                })
                .error(R.mipmap.ic_launcher_round)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(iv_qr_code);
    }


    /**
     * 分享按钮视图是否显示
     *
     * @param visibility 参数：View.VISIBLE,View.GONE
     */
    private void showSharePart2Visibility(int visibility) {
        // The divider and the second share row always change together.
        ivLine.setVisibility(visibility);
        llSharePart2.setVisibility(visibility);
    }

    /**
     * 生成带有广告布局的Bitmap图片
     *
     * @param view 视图
     * @param width 宽
     * @param height 高
     * @return bitmap
     */
    public Bitmap createAdvertisementBitmap(View view,int width, int height) {
        // EXACTLY forces the given size whatever the layout requests, so the drawing size is fixed
        // by the caller.
        int widthSpec = View.MeasureSpec.makeMeasureSpec(width,
                View.MeasureSpec.EXACTLY);
        int heightSpec = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        view.measure(widthSpec, heightSpec);
        // The view was never attached to a window, so layout is needed for getWidth and getHeight
        // to return the measured size instead of zero.
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 takes 4 bytes per pixel, so 1100 by 300 gives 1100 × 300 × 4 = 1,320,000
        // bytes.
        Bitmap longBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(longBitmap);
        // The white fill comes first, so transparent parts of the layout appear white in the saved
        // JPEG instead of transparent.
        c.drawColor(Color.WHITE);
        view.draw(c);
        return longBitmap;
    }
    private void loadShare(){
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stops the poll if the popup closes before the image is generated. A worker that is
        // already running, and messages queued on handler, are not affected.
        mSplicingHandler.removeCallbacksAndMessages(null);
    }

}
