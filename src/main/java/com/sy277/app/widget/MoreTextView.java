/*
 * A vertical LinearLayout that shows text clipped to maxLine rows with a right-aligned arrow, and
 * animates between the clipped and full height when tapped. The constructor builds both child
 * views, reads styled attributes into them, then makes the whole layout call toggleExpand on
 * click. The expanded flag is shared by toggleExpand and setText, so new text respects the current
 * state. Arrow visibility is settled in posted runnables, after the text has been laid out.
 */
package com.sy277.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bd91wan.lysy.R;

public class MoreTextView extends LinearLayout {

    protected TextView textView;

    protected ImageView arrowView;
    public int defaultTextColor = 0xff000000;
    /**
     * Passed as the default to getDimensionPixelSize, so it is taken as 12 pixels, not sp.
     */
    public int defaultTextSize = 12;
    public int defaultMaxLine = 3;

    protected int maxLine;

    protected String text;

    protected float textSize;

    /**
     * False at start, so the first toggle expands.
     */
    private boolean expanded;
    private boolean arrowVisible = true; // 箭头显示控制

    private OnExpandListener expandListener;

    /**
     * 1.增加箭头
     * 2.展开效果
     * 2.1指定行数
     * 2.2点击展开，以及箭头方向
     */
    public MoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before readAttributes, because applyTextStyle writes to textView and arrowView.
        initViews();
        readAttributes(context, attrs);
        initClickListener();
    }

    // 更新箭头可见性
    private void updateArrowVisibility(boolean visible) {
        arrowView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    protected void initClickListener() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleExpand();
            }
        });
    }

    protected void applyTextStyle(int textColor, float textSize, final int maxLine, String text) {
        // 设置文本内容
        textView.setTextColor(textColor);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setText(text);
        // Clips to maxLine rows, e.g. a 40 px line height with 3 lines gives 120 px.
        textView.setHeight(textView.getLineHeight() * maxLine);
        // The line count is known only once the text has been laid out, so the arrow check is
        // deferred to the message queue.
        post(new Runnable() {
            @Override
            public void run() {
                arrowView.setVisibility(textView.getLineCount() > maxLine && arrowVisible ? View.VISIBLE : View.GONE);
            }
        });
    }

    public int dpToPx(Context mContext, float dp) {
        float scale = mContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 rounds to nearest, e.g. 3 dp at density 2.75 gives 8.25 + 0.5 = 8.75, cast to
        // 8.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * 切换展开状态动画
     */
    public void toggleExpand() {
        expanded = !expanded;
        textView.clearAnimation();
        // Starting from the current height lets a toggle during a running animation continue from
        // where it stopped.
        final int startHeight = textView.getHeight();
        final int delta;
        if (expanded) {
            int textHeight = textView.getLineHeight() * textView.getLineCount();
            // e.g. 10 lines at 40 px is 400, minus a collapsed 120 gives a delta of 280.
            delta = textHeight - startHeight;
            if (arrowView.getVisibility() == View.VISIBLE) {
                RotateAnimation rotateAnimation = new RotateAnimation(0, 180,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(350);
                rotateAnimation.setFillAfter(true);
                arrowView.startAnimation(rotateAnimation);
            }
        } else {
            // Collapsing uses a negative delta back to maxLine rows, e.g. 120 - 400 = -280.
            delta = textView.getLineHeight() * maxLine - startHeight;
            if (arrowView.getVisibility() == View.VISIBLE) {
                RotateAnimation rotateAnimation = new RotateAnimation(180, 0,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                        RotateAnimation.RELATIVE_TO_SELF, 0.5f);
                rotateAnimation.setDuration(350);
                rotateAnimation.setFillAfter(true);
                arrowView.startAnimation(rotateAnimation);
            }
        }
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // Halfway, with interpolatedTime 0.5, startHeight 120 and delta 280, the height is
                // 260.
                int newHeight = (int) (startHeight + delta * interpolatedTime);
                textView.setHeight(newHeight);
            }
        };
        animation.setDuration(350);
        textView.startAnimation(animation);
        // The listener fires at once with the new state, before the height animation finishes.
        if (expandListener != null) expandListener.onExpandChanged(expanded);
    }

    protected void readAttributes(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, com.sy277.app.R.styleable.MoreTextStyle);
        // 属性索引：0 最大行数，1 文本，2 文字颜色，3 文字大小
        int textColor = ta.getColor(2, defaultTextColor);
        // A pixel value, later applied with COMPLEX_UNIT_PX so it is not scaled again.
        textSize = ta.getDimensionPixelSize(3, defaultTextSize);
        maxLine = ta.getInt(0, defaultMaxLine);
        text = ta.getString(1);
        applyTextStyle(textColor, textSize, maxLine, text);
        // The TypedArray is recycled only after every value has been copied out.
        ta.recycle();
    }

    public int getMaxLine() {
        return maxLine;
    }

    public int getMoreTextLineCount() {
        if (textView == null) return 0;
        return textView.getLineCount();
    }

    public TextView getTextView() {
        return textView;
    }

    /**
     * 1.父控件设为LinearLayout的垂直方向
     * 2.创建textView,addView
     * 3.创建arrowView,addView
     */
    protected void initViews() {
        setOrientation(VERTICAL);
        setGravity(Gravity.RIGHT); // 右对齐
        textView = new TextView(getContext());
        addView(textView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        arrowView = new ImageView(getContext());
        int padding = dpToPx(getContext(), 3);
        arrowView.setPadding(padding, padding, padding, padding);
        arrowView.setImageResource(R.mipmap.text_ic_expand);
        LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addView(arrowView, layoutParams);
    }

    /**
     * 控制箭头显示
     */
    public void setArrowVisible(boolean visible) {
        this.arrowVisible = visible;
        if (arrowView != null) {
            // Posted to run after pending layout; this path sets the arrow from the flag alone,
            // without comparing the line count.
            post(() -> updateArrowVisibility(visible));
        }
    }

    public void setOnExpandListener(OnExpandListener expandListener) {
        this.expandListener = expandListener;
    }

    public void setText(CharSequence text) {
            // Height and arrow visibility are recomputed here, as in applyTextStyle.
            textView.setText(text);
            // When expanded, the height is left as it was; only a collapsed view is reset to
            // maxLine rows.
            if (!expanded) textView.setHeight(textView.getLineHeight() * maxLine);
            post(() -> arrowView.setVisibility(textView.getLineCount() > maxLine && arrowVisible ? View.VISIBLE : View.GONE));
    }


    public interface OnExpandListener {
        void onExpandChanged(boolean expanded);
    }
}
