/*
 * Compose-and-send screen for an image or video post with an optional topic. start passes the post
 * type, an optional detail bean whose topic is pre-filled, and an activity id; a topic can also be
 * picked in TopicListActivity. The chosen topic lives in mTopicId and mTopicName and appears as a
 * colored "#name#" at the head of the text, and a text watcher drops the topic once that tag is
 * edited away. Sending checks the title and media, builds the request map, uploads the files
 * through the presenter, adds the returned URLs and calls postTrend; showSuccess announces the
 * post and closes the screen.
 */
package com.veldavio.qixing.teacher.module.trend.view;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.veldavio.qixing.teacher.R;
import com.veldavio.qixing.teacher.base.mvp.IBaseActivity;
import com.veldavio.qixing.teacher.module.enity.UploadFile;
import com.veldavio.qixing.teacher.module.find.bean.FindHomeBean;
import com.veldavio.qixing.teacher.module.find.bean.TopicSquareDetailBean;
import com.veldavio.qixing.teacher.module.imp.UploadFileCallback;
import com.veldavio.qixing.teacher.module.movable.bean.SignEvent;
import com.veldavio.qixing.teacher.module.trend.contract.TrendContract;
import com.veldavio.qixing.teacher.module.trend.presenter.TrendPresenter;
import com.veldavio.qixing.teacher.widget.image.SelectImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TrendActivity extends IBaseActivity<TrendPresenter> implements TrendContract.View {

    /**
     * Matches the picker's answer in onActivityResult to the request made from the topic label.
     */
    private static final int TOPIC_REQUEST_CODE = 701;
    private static final String EXTRA_POST_TYPE = "extra_post_type";
    private static final String EXTRA_DETAILS_BEAN = "extra_details_bean";
    private static final String EXTRA_ACTIVITY_ID = "extra_activity_id";
    /**
     * Last topic returned by the picker.
     */
    private FindHomeBean.TopicListBean mTopicListBean;

    /**
     * A type of "IMAGE" selects image mode; any other value is treated as video everywhere below.
     * A null detailsBean means no pre-filled topic, and an activityId of -1 keeps activityId out
     * of the request.
     */
    public static void start(Context context, String type, TopicSquareDetailBean detailsBean, int activityId) {
        Intent i = new Intent(context, TrendActivity.class);
        i.putExtra(EXTRA_POST_TYPE, type);
        i.putExtra(EXTRA_DETAILS_BEAN, detailsBean);
        i.putExtra(EXTRA_ACTIVITY_ID, activityId);
        context.startActivity(i);
    }

    @BindView(R.id.tv_topic)
    TextView mTvTopic;

    @BindView(R.id.et_content)
    EditText mEtContent;

    @BindView(R.id.select_image)
    SelectImageView mSelectImage;

    /**
     * -1 means no topic. Sending checks this before stripping the tag and before adding topicId.
     */
    private int mTopicId = -1;
    private String mTopicName;
    private String mType;
    private TopicSquareDetailBean mDetailBean;
    /**
     * Stays false while onActivityResult rewrites the text. Setting the text fires
     * afterTextChanged while mTopicName still holds the old name, and without this flag the
     * watcher would clear the mTopicId just picked.
     */
    private boolean isChanged = true;

    @Override
    public TrendPresenter createPresenter() {
        return new TrendPresenter();
    }

    @Override
    public void initView() {
        mType = getIntent().getStringExtra(EXTRA_POST_TYPE);
        // Null when the caller passed no detail bean; the topic block below is then skipped.
        mDetailBean = (TopicSquareDetailBean) getIntent().getSerializableExtra(EXTRA_DETAILS_BEAN);
        if (mDetailBean != null) {
            mTopicId = mDetailBean.topicId;
            mTopicName = mDetailBean.topicName;
            // Rebuilds the text as a colored tag followed by getContent(), which returns the
            // current text with any existing tag removed.
            SpanUtils.with(mEtContent).append("#" + mTopicName + "#").setForegroundColor(getResources().getColor(R.color.colorF8)).append(getContent()).create();
            // Moves the cursor to the end so typing continues after the tag.
            mEtContent.setSelection(mEtContent.getText().toString().length());
            mTvTopic.setText("#" + mDetailBean.topicName + "#");
        }
        immersionBar.statusBarColor(R.color.colorWhite).statusBarDarkFont(true).fitsSystemWindows(true).init();
        mSelectImage.setActivity(this);
        // Image mode allows up to 9 pictures; otherwise one video.
        mSelectImage.setOpenType(TextUtils.equals("IMAGE", mType) ? PictureMimeType.ofImage() : PictureMimeType.ofVideo());
        mSelectImage.setMaxSelectNum(TextUtils.equals("IMAGE", mType) ? 9 : 1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initListener() {
        mEtContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Fires only when a topic is set and its full "#name#" tag is gone from the text.
                // With topic "abc", deleting the last '#' from "#abc#hi" leaves "#abchi", so the
                // topic is dropped and the label returns to "#话题".
                if (isChanged
                        && mTopicName != null
                        && !mTopicName.isEmpty()
                        && !s.toString().contains("#" + mTopicName + "#")) {
                    // The name is cleared before the text is rewritten. The rewrite fires this
                    // watcher again, and the cleared name makes that nested call fail the check
                    // instead of looping.
                    mTopicId = -1;
                    mTopicName = null;
                    mTvTopic.setText("#话题");
                    int cursor = mEtContent.getSelectionStart();
                    // Re-renders the whole text in the plain color to remove the tag highlight.
                    SpanUtils.with(mEtContent).append(s).setForegroundColor(getResources().getColor(R.color.color33)).create();
                    // Setting new text moves the cursor, so the saved position is restored.
                    mEtContent.setSelection(cursor);
                }
            }
        });
    }

    @Override
    protected void processLogic() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_trend;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_send, R.id.tv_topic})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_send:
                // The "#topic#" tag is cut from the title, wherever it sits, when a topic is
                // attached: with the topic "abc", "hi#abc#hello" gives "hihello". A non-empty title
                // is required before anything is uploaded.
                String title = mEtContent.getText().toString();
                if (mTopicId != -1 && mTopicName != null && !mTopicName.isEmpty()) {
                    title = removeTag(title);
                }
                if (title.isEmpty()) {
                    showToast("请输入动态标题");
                    return;
                }

                // At least one image or video is required; the toast names whichever the mode
                // needs.
                List<LocalMedia> localMediaList = mSelectImage.getSelList();
                if (localMediaList == null || localMediaList.size() <= 0) {
                    showToast("请选择" + (TextUtils.equals("IMAGE", mType) ? "图片" : "视频"));
                    return;
                }

                Map<String, Object> map = new HashMap<>();
                // The default of -1 matches what start uses for "no activity", so activityId is
                // sent only when a real id was given.
                int activityId = getIntent().getIntExtra(EXTRA_ACTIVITY_ID, -1);
                if (activityId != -1) {
                    map.put("activityId", activityId);
                }

                map.put("title", title);
                map.put("postType", mType);
                if (mTopicId != -1) {
                    map.put("topicId", mTopicId);
                }

                List<UploadFile> imageList = new ArrayList<>();
                for (LocalMedia localMedia : localMediaList) {
                    UploadFile uploadFile;
                    // From Android Q on, the upload uses getAndroidQToPath; the name is
                    // getFileName or else the part after the last '/'. "/a/b/x.jpg" gives "x.jpg",
                    // and a path with no '/' gives the whole path because lastIndexOf returns -1.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        String fileName = localMedia.getFileName() == null ? localMedia.getAndroidQToPath().substring(localMedia.getAndroidQToPath().lastIndexOf("/") + 1, localMedia.getAndroidQToPath().length()) : localMedia.getFileName();
                        uploadFile = new UploadFile(fileName, localMedia.getAndroidQToPath());
                    } else {
                        // Below Q, the real path is preferred and getPath is the fallback.
                        String path = localMedia.getRealPath() == null ? localMedia.getPath() : localMedia.getRealPath();
                        String fileName = localMedia.getFileName() == null ? path.substring(path.lastIndexOf("/") + 1, path.length()) : localMedia.getFileName();
                        uploadFile = new UploadFile(fileName, path);
                    }
                    // These keys are overwritten on each pass, so the map keeps the size of the
                    // last selected item.
                    map.put("imageW", (localMedia.getWidth()));
                    map.put("imageH", (localMedia.getHeight()));
                    imageList.add(uploadFile);
                }
                LogUtils.d(map);
                // The callback closes over map, so the post sent after the upload carries every
                // field set above plus the returned URLs.
                presenter.uploadFile(this, imageList, new UploadFileCallback() {
                    @Override
                    public void uploadSuccess(List<String> list) {
                        if (TextUtils.equals("IMAGE", mType)) {
                            // Joins the URLs with ';' and drops the trailing one: ["u1", "u2"]
                            // gives "u1;u2". A single empty URL leaves s empty, and the post is
                            // abandoned with a failure toast.
                            StringBuilder stringBuilder = new StringBuilder();
                            for (String value : list) {
                                stringBuilder.append(value + ";");
                            }
                            String s = stringBuilder.toString().substring(0, stringBuilder.toString().length() - 1);
                            if (s.isEmpty()) {
                                showToast("发布失败");
                                return;
                            }
                            map.put("imageUrl", s);
                        } else {
                            // Video mode sends only the first returned URL.
                            if (list.get(0).isEmpty()) {
                                showToast("发布失败");
                                return;
                            }
                            map.put("videoUrl", list.get(0));
                        }
                        LogUtils.d(map);
                        presenter.postTrend(map);
                    }

                    @Override
                    public void uploadFail(String error) {
                        LogUtils.d(error);
                        showToast("发布失败");
                    }
                });
                break;
            case R.id.tv_topic:
                // The chosen topic comes back through onActivityResult with this request code.
                ActivityUtils.startActivityForResult(this, TopicListActivity.class, TOPIC_REQUEST_CODE);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the code and RESULT_OK are required, so backing out of the picker leaves the
        // current topic as it is.
        if (requestCode == TOPIC_REQUEST_CODE && resultCode == RESULT_OK) {
            if (data != null) {
                mTopicListBean = (FindHomeBean.TopicListBean) data.getSerializableExtra("extra_topic_name");
                mTopicId = mTopicListBean.topicId;
                isChanged = false;
                // getContent still sees the old mTopicName, which is set only on the next line, so
                // the old tag is stripped before the new one is put in front. Replacing topic "a"
                // with "b" turns "#a#hi" into "#b#hi"; with no previous topic, the whole text
                // follows the new tag.
                SpanUtils.with(mEtContent).append("#" + mTopicListBean.topicName + "#").setForegroundColor(getResources().getColor(R.color.colorF8)).append(getContent()).create();
                mTopicName = mTopicListBean.topicName;
                mEtContent.setSelection(mEtContent.getText().toString().length());
                mTvTopic.setText("#" + mTopicListBean.topicName + "#");
                // From here on, edits by the user can clear the topic again.
                isChanged = true;
                LogUtils.d(mTopicListBean);
            }
        }
    }

    /**
     * Both callers run this before mTopicName changes, so the tag removed is the one already in
     * the text. With a null name, the text is returned whole.
     */
    private String getContent() {
        String content =mEtContent.getText().toString();
        // Text shorter than "#name#" yields "". Otherwise, if the name appears anywhere, the
        // "#name#" tag is cut out wherever it sits, so "#abc#hi" with "abc" gives "hi".
        if (mTopicName != null && mTopicName.length() + 2 > content.length()) {
            content = "";
        } else {
            if (mTopicName != null && content.contains(mTopicName)) {
                content = removeTag(content);
            }
        }
        return content;
    }

    /**
     * Only the first occurrence is removed, and text without the tag comes back unchanged. With
     * topic "abc", "x#abc#y#abc#" gives "xy#abc#".
     */
    private String removeTag(String content) {
        String tag = "#" + mTopicName + "#";
        int index = content.indexOf(tag);
        return index < 0 ? content : content.substring(0, index) + content.substring(index + tag.length());
    }

    @Override
    public void showSuccess() {
        // A SignEvent is posted on the default EventBus for any subscriber; the screen then shows
        // a toast and closes.
        EventBus.getDefault().post(new SignEvent());
        showToast("发布成功");
        finish();
    }
}
