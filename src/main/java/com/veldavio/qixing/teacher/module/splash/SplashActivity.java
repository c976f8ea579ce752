/*
 * Splash screen that fetches a splash ad, shows it as an image or video with a countdown, and then
 * moves on to the next screen. If a user is stored, initView logs it into TUIKit. On API 23 and
 * above, processLogic first runs a permission check, and every outcome of that check still calls
 * the presenter's sendScreen, whose result arrives in showSplash. showSplash schedules toMain
 * through mHandler and mRunnable. Tapping the bar or the ad cancels that runnable and navigates at
 * once; tapping the ad also opens a details page chosen by adJumpType.
 */
package com.veldavio.qixing.teacher.module.splash;

import android.Manifest;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.UtilsTransActivity;
import com.bumptech.glide.Glide;
import com.orhanobut.hawk.Hawk;
import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.OrientationUtils;
import com.tencent.qcloud.tim.uikit.TUIKit;
import com.tencent.qcloud.tim.uikit.base.IUIKitCallBack;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.course.view.activity.CourseDetailsActivity;
import com.veldavio.qixing.teacher.module.find.view.activity.TopicSquareDetailsActivity;
import com.veldavio.qixing.teacher.module.login.bean.UserInfoBean;
import com.veldavio.qixing.teacher.module.login.view.activity.LoginActivity;
import com.veldavio.qixing.teacher.module.main.view.MainActivity;
import com.veldavio.qixing.teacher.module.mine.WebActivity;
import com.veldavio.qixing.teacher.module.movable.view.activity.MovableDetailsActivity;
import com.veldavio.qixing.teacher.module.splash.bean.SplashBean;
import com.veldavio.qixing.teacher.module.splash.presenter.SplashPresenter;
import com.veldavio.qixing.teacher.widget.CountDownProgressBar;
import com.veldavio.qixing.teacher.widget.video.SplashVideo;

import java.util.List;

/**
 * 启动页
 */

public class SplashActivity extends IBaseActivity<SplashPresenter> {

  /**
   * Requested together at startup; refusing any of them only shows a toast, and the splash request
   * still goes out.
   */
  private static final String[] REQUIRED_PERMISSION_LIST = new String[]{
      Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA,
      Manifest.permission.RECORD_AUDIO, };

  @BindView(R.id.iv_splash)
  ImageView mIvSplash;
  @BindView(R.id.iv_video)
  SplashVideo mVideo;
  @BindView(R.id.bar)
  CountDownProgressBar mBar;

  /**
   * Set only in showSplash; jumpToAdvertisementActivity reads its jump type and target.
   */
  private SplashBean mResultData;
  /**
   * Created in initView and used to post and cancel mRunnable; onDestroy checks it for null before
   * cancelling.
   */
  private Handler mHandler;
  private GSYVideoOptionBuilder gsyVideoOptionBuilder;
  private OrientationUtils orientationUtils;
  private boolean isPlay;
  /**
   * The pending delayed toMain call; removeCallbacks with it stops the timer from navigating a
   * second time after a tap.
   */
  private Runnable mRunnable;
  /**
   * Countdown in milliseconds, e.g. waitTime 3 gives 3000.
   */
  private int time;

  @Override
  public SplashPresenter createPresenter() {
    return new SplashPresenter();
  }

  @Override
  public void initData() {

  }

  @Override
  public void initView() {
    mHandler = new Handler();
    // Hawk returns null when nothing is stored under this key, and then the TUIKit login is
    // skipped.
    UserInfoBean userInfo = Hawk.get("userInfo");
    if (userInfo != null) {
        // The numeric userId is sent as a string with userSign as the signature; both callbacks
        // only log, so the splash flow does not wait for the result.
        TUIKit.login(String.valueOf(userInfo.userId), userInfo.userSign, new IUIKitCallBack() {
          @Override
          public void onSuccess(Object data) {
                LogUtils.e("登录成功");
          }

          @Override
          public void onError(String module, int errCode, String errMsg) {
                LogUtils.e("登录失败");
                LogUtils.e(module);
                LogUtils.e("登录失败" + errCode);
                LogUtils.e("登录失败" + errMsg);
          }
        });
    }
  }

  @Override
  public void initListener() {
    mIvSplash.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        jumpToAdvertisementActivity();
      }
    });
    mVideo.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        jumpToAdvertisementActivity();
      }
    });
  }

  /**
   * Cancels the timer and runs toMain first, so the next screen starts, then starts the ad target,
   * which opens on top of it.
   */
  private void jumpToAdvertisementActivity() {
    mHandler.removeCallbacks(mRunnable);
    toMain();

    int adJumpType;
    // Maps the server's type string to an index, e.g. "TOPIC" gives 2 and opens
    // TopicSquareDetailsActivity; an unknown string gives -1, so only the toMain navigation
    // happens.
    switch (mResultData.adJumpType){
      case "COURSE":
        adJumpType = 0;
        break;
      case "ACTIVITY":
        adJumpType = 1;
        break;
      case "TOPIC":
        adJumpType = 2;
        break;
      case "URL":
        adJumpType = 3;
        break;
      default:
        adJumpType = -1;
        break;
    }
    switch (adJumpType) {
      case 0:
        // For course, activity and topic, adJumpUrl holds a numeric id that is parsed with
        // Integer.valueOf, e.g. "42" gives 42.
        CourseDetailsActivity.start(this,Integer.valueOf(mResultData.adJumpUrl),-1,-1);
        break;
      case 1:
        //活动
        MovableDetailsActivity.start(this, Integer.valueOf(mResultData.adJumpUrl));
        break;
      case 2:
        //话题
        TopicSquareDetailsActivity.start(this,Integer.valueOf(mResultData.adJumpUrl));
        break;
      case 3:
        //网址
        if (!mResultData.adJumpUrl.isEmpty()) {
          WebActivity.start(this, mResultData.adJumpUrl, "");
        }
        break;
    }
  }

  @Override
  protected void processLogic() {
      if (Build.VERSION.SDK_INT < 23) {
        //6.0以前不需要权限
        presenter.sendScreen();
      } else {
        //6.0及以后动态申请
        checkPermissions(true);
      }
  }

  /**
   * If all four permissions are already granted, the splash data is requested at once. Otherwise
   * the permission request runs, and granted, denied and rationale all end in sendScreen.
   */
  private void checkPermissions(boolean requestByUser) {
    Boolean permissions = PermissionUtils.isGranted(REQUIRED_PERMISSION_LIST);
    if (permissions) {
      presenter.sendScreen();
    } else {
      PermissionUtils.permission(REQUIRED_PERMISSION_LIST)
          .callback(new PermissionUtils.FullCallback() {
            @Override
            public void onGranted(@NonNull List<String> permissionsGranted) {
              //全部授予
              presenter.sendScreen();
            }

            @Override
            public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
              //有权限被拒绝
              showToast("拒绝权限可能有些功能不能使用");
              presenter.sendScreen();
            }
          })
          .rationale(new PermissionUtils.OnRationaleListener() {
            @Override
            public void rationale(UtilsTransActivity activity, PermissionUtils.OnRationaleListener.ShouldRequest request) {
              presenter.sendScreen();
            }
          })
          .request();
    }
  }

  private void gotoMainActivity(long time) {
    // Each call replaces mRunnable, so only the most recently posted runnable can be cancelled.
    mRunnable = new Runnable() {
      @Override
      public void run() {
        toMain();
      }
    };
    mHandler.postDelayed(mRunnable, time);
  }

  /**
   * The guide flag defaults to false, which sends a first launch to GuideActivity. With the flag
   * set, MainActivity opens only when an access token is stored and userInfo.verifyStatus equals
   * "PASS"; every other case opens LoginActivity.
   */
  private void toMain(){
    boolean is_guide = Hawk.get("hawk_is_guide",false);
    if (is_guide){
      String data = (String) Hawk.get("accessToken");
      if (data != null && !TextUtils.isEmpty(data)) {
        UserInfoBean userBean = Hawk.get("userInfo");
        String verifyStatus = userBean.verifyStatus;
        if (TextUtils.equals("PASS", verifyStatus)){
          MainActivity.start(this);
        } else {
          LoginActivity.start(this);
        }
      } else {
        LoginActivity.start(this);
      }
    } else {
      GuideActivity.start(this);
    }
    // Uses a fresh Handler instead of mHandler, so onDestroy's removeCallbacks does not cancel it.
    // The splash is finished by class 200 ms after the next screen is started.
    new Handler().postDelayed(new Runnable() {
      @Override
      public void run() {
        ActivityUtils.finishActivity(SplashActivity.class);
      }
    }, 200);
  }

  /**
   * Called by SplashPresenter when the request succeeds; a null bean leaves mResultData unset and
   * schedules nothing.
   */
  public void showSplash(SplashBean bean) {
    if (bean != null) {
      mResultData = bean;
      time = mResultData.waitTime * 1000;
      //定时前往主页
      gotoMainActivity(time);

      // The bar counts down over the same duration as mRunnable; its finish listener is empty
      // because mRunnable does the navigation.
      mBar.setDuration(time, new CountDownProgressBar.OnFinishListener() {
        @Override
        public void onFinish() {
          //定时结束后，直接走主页面，不需要手动跳转
        }
      });
      // Skip button: cancels the timer and navigates immediately.
      mBar.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          mHandler.removeCallbacks(mRunnable);
          toMain();
        }
      });
      int result;
      // "VIDEO" gives 1 and "IMAGE" gives 0; any other type gives -1, and neither view is made
      // visible.
      switch (bean.bannerType){
        case "VIDEO":
          result = 1;
          break;
        case "IMAGE":
          result = 0;
          break;
        default:
          result = -1;
          break;
      }
      switch (result){
        case 0:
          mIvSplash.setVisibility(View.VISIBLE);
          Glide.with(this).load(bean.adUrl).into(mIvSplash);
          break;
        case 1:
          //视频
          mVideo.setVisibility(View.VISIBLE);
          initVideo(bean.adUrl);
          break;
      }
    }
  }

  /**
   * Builds the GSY player options for the ad URL and starts playback immediately, without caching.
   * The orientation helper is created but disabled, and it is disabled again in onPrepared.
   */
  private void initVideo(String url) {
    //外部辅助的旋转，帮助全屏
    orientationUtils = new OrientationUtils(this, mVideo);
    //初始化不打开外部的旋转
    orientationUtils.setEnable(false);
    gsyVideoOptionBuilder = new GSYVideoOptionBuilder();
    gsyVideoOptionBuilder
        .setIsTouchWiget(true)
        .setRotateViewAuto(false)
        .setLockLand(false)
        .setShowFullAnimation(false)
        .setNeedLockFull(true)
        .setSeekRatio(1)
        .setUrl(url)
        .setCacheWithPlay(false)
        .setVideoAllCallBack(new GSYSampleCallBack() {
          @Override
          public void onPrepared(String url, Object... objects) {
            super.onPrepared(url, objects);
            orientationUtils.setEnable(false);
            isPlay = true;
          }

          @Override
          public void onQuitFullscreen(String url, Object... objects) {
            super.onQuitFullscreen(url, objects);
            // The null check guards the case where the helper was never created.
            if (orientationUtils != null) {
              orientationUtils.backToProtVideo();
            }
          }
        });
    gsyVideoOptionBuilder.build(mVideo);
    mVideo.startPlayLogic();
  }

  @Override
  protected void onDestroy() {
    if (mHandler != null) {
      mHandler.removeCallbacks(mRunnable);
    }
    super.onDestroy();
  }

  @Override
  public int getContentViewId() {
    return R.layout.activity_splash;
  }
}
