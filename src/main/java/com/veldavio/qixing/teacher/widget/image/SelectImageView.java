/*
 * A three-column image grid for picking photos and videos. It is backed by one ImageAdapter list
 * that ends with an empty LocalMedia as the "add" tile until maxSelectNum items are chosen.
 * Tapping the add tile opens the gallery after storage permission is granted, and the gallery
 * result replaces the list. Tapping a real tile previews it, and its delete icon removes it and
 * restores the add tile. setActivity must be called before any tile is tapped, because openFile
 * and showPhoto dereference mActivity.
 */
package com.veldavio.qixing.teacher.widget.image;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.luck.picture.lib.style.PictureParameterStyle;
import com.veldavio.qixing.teacher.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 选图view
 */
public class SelectImageView extends RelativeLayout {
    String TAG = "SelectImageView";
    private RecyclerView mRvImage;
    private ImageAdapter mAdapter;
    /**
     * This is the cap on both gallery selection and grid size, with the add tile counting toward
     * it until the cap is reached.
     */
    private int maxSelectNum = 9;
    private int openType = PictureMimeType.ofAll();
    private WeakReference<Activity> mActivity;
    private String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * This is the list handed to the adapter in the constructor, already seeded with one
     * placeholder.
     */
    private List<LocalMedia> Images = new ArrayList<>();

    private OnResultCallbackListener<LocalMedia> mCallbackListener;

    public SelectImageView(@NonNull Context context) {
        this(context, null);
    }

    public void setActivity(Activity activity) {
        this.mActivity = new WeakReference<>(activity);
    }

    /**
     * The list is shown as given, so the caller must include a trailing empty LocalMedia for the
     * add tile to appear.
     */
    public void setImages(List<LocalMedia> images) {
        this.Images = images;
        mAdapter.setNewInstance(images);
    }

    public SelectImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The placeholder is added before the adapter is made, so an empty view still shows one add
     * tile.
     */
    public SelectImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View inflate = inflate(context, R.layout.view_select_image, this);
        mRvImage = inflate.findViewById(R.id.rv_img);
        mRvImage.setLayoutManager(new GridLayoutManager(context, 3));
        Images.add(new LocalMedia());
        mAdapter = new ImageAdapter(Images);
        mRvImage.setAdapter(mAdapter);
        initListener();
    }

    private void initListener() {
        //普通点击
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //有权限则跳转选图,否则先申请权限
                if (!PermissionUtils.isGranted(PERMISSIONS_STORAGE)) {
                    // If any storage permission is denied, onDenied does nothing, so the tap is
                    // simply dropped.
                    PermissionUtils.permission(PERMISSIONS_STORAGE).callback(new PermissionUtils.FullCallback() {
                        @Override
                        public void onGranted(@NonNull List<String> permissionsGranted) {
                            openFile(adapter, position);
                        }

                        @Override
                        public void onDenied(@NonNull List<String> permissionsDeniedForever, @NonNull List<String> permissionsDenied) {
                        }
                    }).request();

                } else {
                    openFile(adapter, position);
                }

            }
        });

        //item内部点击事件
        mAdapter.addChildClickViewIds(R.id.iv_delete);
        // Example with a cap of 9: deleting one of 9 real images leaves 8. The last item then has
        // a path, so a new add tile is appended. Deleting the last real image leaves an empty
        // list, which gets a single add tile.
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                //移除当前选中项
                adapter.removeAt(position);
                if (mAdapter.getData().size() < maxSelectNum) {
                    //未加满状态判断
                    if (mAdapter.getData().size() <= 0) {
                        //列表为空时只存在一个空对象
                        mAdapter.addData(new LocalMedia());
                    } else {
                        //拿到集合中最后一个,若不为空说明无添加项,则重新添加
                        if (mAdapter.getData().get(mAdapter.getData().size() - 1).getPath() != null) {
                            mAdapter.addData(new LocalMedia());
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds the list that is handed to the picker or the previewer without the trailing add tile.
     * For example, [a, b, +] becomes the new list [a, b]. A list whose last item has a path is
     * passed through unchanged.
     */
    private void openFile(@NonNull BaseQuickAdapter<?, ?> adapter, int position) {
        //获取数据源
        LocalMedia localMedia = (LocalMedia) adapter.getItem(position);
        //获取集合
        List<LocalMedia> data = mAdapter.getData();
        List<LocalMedia> selectNewList = new ArrayList<>();

        //最后一项为加号占位项时,将其剔除
        if (data.size() > maxSelectNum || data.get(data.size() - 1).getPath() != null) {
            LogUtils.d("data");
        } else {
            // The copy keeps the adapter's own list untouched.
            selectNewList.addAll(data.subList(0, data.size() - 1));
            LogUtils.d("subList");
            data = selectNewList;
        }
        LogUtils.d(data.size() + "");
        if (localMedia.getPath() == null) {
            //显示图片选择列表
            showPhoto(data);
        } else {
            //预览
            switch (PictureMimeType.getMimeType(localMedia.getMimeType())) {
                // Positions of real items are the same in the stripped list, because the
                // placeholder is always last.
                case PictureConfig.TYPE_IMAGE:

                    // 预览图片
                    PictureSelector.create(mActivity.get())
                            .themeStyle(R.style.picture_default_style)
                            .isNotPreviewDownload(true)
                            .imageEngine(GlideEngine.createGlideEngine())
                            .openExternalPreview(position, data);
                    break;
                // Video plays from the original path. Mime types other than image and video have
                // no case, so nothing happens for them.
                case PictureConfig.TYPE_VIDEO:
                    PictureSelector.create(mActivity.get()).externalPictureVideo(localMedia.getPath());
                    break;
            }
        }

    }

    /**
     * 显示图片
     *
     * @param list 已选列表
     */
    private void showPhoto(List<LocalMedia> list) {
        // These colours apply only to this gallery screen.
        PictureParameterStyle style = new PictureParameterStyle();
        style.pictureOriginalFontColor = 0xffffffff;
        style.pictureStatusBarColor = Color.parseColor("#393a3e");
        style.pictureTitleBarBackgroundColor = Color.parseColor("#393a3e");

        // 进入相册
        PictureSelector.create(mActivity.get())
                .openGallery(openType)
                .setPictureStyle(style)
                .imageEngine(GlideEngine.createGlideEngine())
                .selectionMode(PictureConfig.MULTIPLE)
                .isWeChatStyle(true)
                .isCamera(true)
                .isOriginalImageControl(true)
                .isZoomAnim(true)
                .maxSelectNum(maxSelectNum)
                .maxVideoSelectNum(maxSelectNum)
                .imageSpanCount(4)
                .selectionData(list)
                .isPreviewEggs(true)
                .isPreviewImage(true)
                .isPreviewVideo(true)
                .isCompress(true)
                .isAndroidQTransform(true)
                .isWithVideoImage(true)  // 图片和视频是否可以同选
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    // Logs each result item, then hands a copy to the caller and rebuilds the grid
                    // from the result.
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            LogUtils.i(TAG, "是否压缩:" + media.isCompressed());
                            LogUtils.i(TAG, "压缩:" + media.getCompressPath());
                            LogUtils.i(TAG, "原图:" + media.getPath());
                            LogUtils.i(TAG, "是否裁剪:" + media.isCut());
                            LogUtils.i(TAG, "裁剪:" + media.getCutPath());
                            LogUtils.i(TAG, "是否开启原图:" + media.isOriginal());
                            LogUtils.i(TAG, "原图路径:" + media.getOriginalPath());
                            LogUtils.i(TAG, "Android Q 特有Path:" + media.getAndroidQToPath());
                        }
                        // The copy is taken before the placeholder is added, so the callback
                        // receives only real media.
                        if (mCallbackListener != null) {
                            mCallbackListener.onResult(new ArrayList<>(result));
                        }
                        // With a cap of 9, picking 4 gives 5 tiles, including the add tile.
                        // Picking 9 gives no add tile.
                        if (result.size() < maxSelectNum) {
                            result.add(new LocalMedia());
                        }
                        // The result list itself becomes the adapter's data, so any previous
                        // selection is replaced rather than appended to.
                        mAdapter.setNewInstance(result);
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void setCallbackListener(OnResultCallbackListener<LocalMedia> callbackListener) {
        this.mCallbackListener = callbackListener;
    }

    /**
     * Only affects later picks and deletes. Items already in the grid are not trimmed.
     */
    public void setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
    }

    /**
     * Strips the add tile by position. Below the cap, the last item is assumed to be the
     * placeholder. At the cap, it is dropped only if its path is null. The sublists returned are
     * views backed by the adapter's data.
     */
    public List<LocalMedia> getSelList() {
        //判断图片数量是否小于选图上限
        if (mAdapter.getData().size() < maxSelectNum) {
            //剔除null返回
            return mAdapter.getData().subList(0, mAdapter.getData().size() - 1);
        } else if (mAdapter.getData().size() == maxSelectNum) {
            //最后一个位置是否为空
            if (mAdapter.getData().get(maxSelectNum - 1).getPath() == null) {
                //位置为空,返回剔除空值集合
                return mAdapter.getData().subList(0, mAdapter.getData().size() - 1);
            } else {
                return mAdapter.getData();
            }
        } else {
            return mAdapter.getData();
        }
    }

    /**
     * Takes a PictureMimeType constant and is read on each gallery open, so changes apply to the
     * next pick.
     */
    public void setOpenType(int openType) {
        this.openType = openType;
    }
}
