/*
 * A title bar view that inflates a fixed layout into itself and styles a toolbar, a centred title,
 * a divider, right-hand text and image, and a left text from XML attributes. Clicks on the
 * navigation icon and on the left text go to the NavigationOnClickListener if one is set;
 * otherwise they finish the hosting Activity. After construction, the public setters and getters
 * adjust the same child views or the inner Toolbar.
 */
package com.veldavio.qixing.teacher.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.BarUtils;
import com.veldavio.qixing.teacher.R;

public class TitleToolBar extends FrameLayout {

    private ImageView mIvRight;
    private TextView mTvRight;

    private TextView mTvLeft;

    private TextView mTvCenterTitle;
    private View mVLine;
    private Toolbar mTitleBar;
    private FrameLayout mRlBack;

    /**
     * The click handlers read this only when a click happens, so calling setListener after
     * construction still takes effect. While it is null, a click finishes the Activity that owns
     * the view's context, if that context is an Activity.
     */
    private NavigationOnClickListener mListener;

    public TitleToolBar(@NonNull Context context) {
        this(context, null);
    }

    public TitleToolBar(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The shorter constructors pass null attributes and a zero style into this one, so init runs
     * once per instance.
     */
    public TitleToolBar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Because attachToRoot is true, the inflated children become children of this FrameLayout,
        // which is why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.title_base_view, this, true);
        mTitleBar = findViewById(R.id.title_bar);
        mRlBack = findViewById(R.id.rl_back);
        mTvCenterTitle = findViewById(R.id.tv_center_title);
        mVLine =  findViewById(R.id.v_title_line);
        mTvRight = findViewById(R.id.tv_right);
        mIvRight = findViewById(R.id.iv_right);
        mTvLeft = findViewById(R.id.tv_left);


        // Indices are positions within the TitleToolBar styleable
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar);

        // The back icon is shown unless the attribute is false. Without a set icon, it falls back
        // to the login back mipmap.
        boolean showBack = typedArray.getBoolean(4, true);
        int backIcon = typedArray.getResourceId(0, R.mipmap.login_icon_back);


        String centerTitle = typedArray.getString(1);
        int titleColor = typedArray.getColor(2, context.getResources().getColor(R.color.color33));
        // Zero is a sentinel here and means the layout's own title size is kept.
        float titleSize = typedArray.getDimension(3, 0);
        // Minus one is a sentinel meaning no background was given; it later selects plain white.
        int backBackground = typedArray.getResourceId(13, -1);

        boolean showLine = typedArray.getBoolean(7, false);
        String rightText = typedArray.getString(12);
        int rightTextColor = typedArray.getColor(10, context.getResources().getColor(R.color.color50));
        int rightDrawable = typedArray.getResourceId(11, -1);

        String leftText = typedArray.getString(9);
        int leftTextColor = typedArray.getColor(8, context.getResources().getColor(R.color.color50));

        boolean isImmerge = typedArray.getBoolean(5, false);

        boolean showLeft = typedArray.getBoolean(6, false);
        // The array is recycled only after every attribute has been read, because values cannot be
        // read from it once it is recycled.
        typedArray.recycle();

        if (isImmerge) {
            // Top padding equal to the status bar height pushes the bar's content below the status
            // bar when the view is drawn under it.
            mRlBack.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0);
        }

        if (showBack) {
            mTitleBar.setNavigationIcon(backIcon);
            mTitleBar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mListener == null) {
                        Context context = v.getContext();
                        if (context instanceof Activity) {
                            ((Activity) context).finish();
                        }
                    } else {
                        mListener.OnClickListener(v);
                    }
                }
            });
        }

        if (showLine) {
            mVLine.setVisibility(VISIBLE);
        } else {
            mVLine.setVisibility(GONE);
        }


        mTvCenterTitle.setText(centerTitle);
        if (titleSize != 0) {
            // getDimension already returns pixels, so the PX unit stops them being scaled a second
            // time. For example, 18sp at density 2 is read as 36, and setting 36 as SP would draw
            // it at 72px.
            mTvCenterTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        }
        mTvCenterTitle.setTextColor(titleColor);

        //设置RlBack背景
        if (backBackground == -1) {
            mRlBack.setBackgroundColor(Color.WHITE);
        } else {
            mRlBack.setBackgroundResource(backBackground);
        }


        mTvRight.setText(rightText);
        mTvRight.setTextColor(rightTextColor);
        // Without this drawable, the image defined in the layout stays as it is.
        if (rightDrawable != -1) {
            mIvRight.setImageResource(rightDrawable);
        }

        mTvLeft.setText(leftText);
        mTvLeft.setTextColor(leftTextColor);

        mTvLeft.setVisibility(showLeft ? VISIBLE : GONE);

        // This listener is set even when the left text is hidden, and it follows the same fallback
        // as the navigation icon.
        mTvLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener == null) {
                    Context context = v.getContext();
                    if (context instanceof Activity) {
                        ((Activity) context).finish();
                    }
                }else {
                    mListener.OnClickListener(v);
                }
            }
        });


    }


    public void rightOnclick(OnClickListener onClickListener){
        mTvRight.setOnClickListener(onClickListener);
    }


    public void setTvRightText(String text){
        mTvRight.setText(text);
    }

    public TextView getTvRight() {
        return mTvRight;
    }



    /**
     * 是否隐藏RightImageView
     * @param isGone  是否隐藏
     */
    public void setIvRightIsGone(boolean isGone){
        // This sets visibility only; any image or click listener on the view is kept.
        if (isGone){
            mIvRight.setVisibility(GONE);
        }else{
            mIvRight.setVisibility(VISIBLE);
        }
    }

    public void setIvRightOnClick(OnClickListener onClickListener){
        mIvRight.setOnClickListener(onClickListener);
    }


    public void setListener(NavigationOnClickListener listener) {
        mListener = listener;
    }

    public void setTitle(String title) {
        mTvCenterTitle.setText(title);
    }

    public String getTitle(){
        return mTvCenterTitle.getText().toString();
    }


    public void setLeftText(String text) {
        // This sets the inner Toolbar's own title, not mTvLeft, and setLeftTextColor below also
        // colours that Toolbar title.
        mTitleBar.setTitle(text);
    }

    public void setLeftTextColor(int color) {
        mTitleBar.setTitleTextColor(color);
    }

    public Toolbar getTitleBar() {
        return mTitleBar;
    }

    public FrameLayout getRlBack(){
        return mRlBack;
    }


    public void setMenu(int menuRes) {
        // The overflow icon is replaced with the same mipmap used as the default back icon, then
        // the menu resource is inflated into the Toolbar.
        mTitleBar.setOverflowIcon(getResources().getDrawable(R.mipmap.login_icon_back));
        mTitleBar.inflateMenu(menuRes);
    }

    public void setOnMenuItemClickListener(Toolbar.OnMenuItemClickListener listener) {
        mTitleBar.setOnMenuItemClickListener(listener);
    }

    /**
     * This is the callback used in place of finishing the Activity for both the navigation icon
     * and the left text.
     */
    public interface NavigationOnClickListener {
        void OnClickListener(View v);
    }

}
