/*
 * Binds each LocalMedia to one grid tile. An item with a null path is drawn as the "add" tile with
 * no delete button. Any other item shows its cropped, compressed or original image, with the
 * delete button visible.
 */
package com.veldavio.qixing.teacher.widget.image;

import android.net.Uri;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.makeramen.roundedimageview.RoundedImageView;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.util.GlideUtils;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ImageAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {
    public ImageAdapter(@Nullable List<LocalMedia> data) {
        super(R.layout.recycle_item_image_add, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder holder, LocalMedia localMedia) {
        RoundedImageView riv = holder.getView(R.id.riv_image);
        // Null path marks the placeholder item that SelectImageView keeps at the end of the list.
        if (localMedia.getPath() == null) {
            riv.setImageResource(R.mipmap.add);
            holder.setGone(R.id.iv_delete, true);
        } else {
            String path;
            // The priority is crop-only output first, then any compressed output, then the
            // original. For example, an item that was both cut and compressed shows its compress
            // path.
            if (localMedia.isCut() && !localMedia.isCompressed()) {
                //裁剪过且未压缩时显示裁剪图
                path = localMedia.getCutPath();
            } else if (localMedia.isCompressed() || (localMedia.isCut() && localMedia.isCompressed())) {
                //其次显示压缩
                path = localMedia.getCompressPath();
            } else {
                //最后显示原图
                path = localMedia.getPath();
            }
            // When the original is shown and it is a content URI, it is passed to Glide as a Uri.
            // Cut and compressed outputs are passed as plain file path strings.
            holder.setGone(R.id.iv_delete, false);
            //图片加载
            GlideUtils.setImageView(getContext(), PictureMimeType.isContent(path) && !localMedia.isCut() && !localMedia.isCompressed() ? Uri.parse(path) : path, riv);
        }
    }
}
