package com.seltatec.barter.ToolUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 可横向滑动的标题导航栏，与ViewPager联动，选中的标题滚动到中间
 */
public class NavitationScrollLayout extends HorizontalScrollView {
    private ViewPager mViewPager;
    private FrameLayout contentLayout;
    private LinearLayout titleLayout;
    private TextView[] textViews;
    private View navLine;
    private int unselectedColor;
    private int selectedColor;
    private int txtUnselectedSize;
    private int txtSelectedSize;
    private int widOffset;
    private int titleWidth;
    private int splitWidth;
    private boolean isScroll;

    public NavitationScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
    }

    /**
     * @param unselectedcolor     未选中标题颜色（颜色资源）
     * @param setectedcolor       选中标题颜色（颜色资源）
     * @param txtUnselectedSize   未选中标题字号（sp）
     * @param txtSelectedSize     选中标题字号（sp）
     * @param widOffset           指示线两端缩进（dp）
     * @param isScroll            点击标题时是否平滑切换页面
     * @param splitLineColor      标题间分割线颜色（颜色资源）
     * @param splitLineWidth      分割线宽度（dp），0为不显示
     * @param splitLineMarginTop    分割线上边距（dp）
     * @param splitLineMarginBottom 分割线下边距（dp）
     * @param width               每个标题的宽度（dp）
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectedcolor, int setectedcolor,
                             int txtUnselectedSize, int txtSelectedSize, int widOffset, boolean isScroll,
                             int splitLineColor, int splitLineWidth, int splitLineMarginTop, int splitLineMarginBottom, int width) {
        this.mViewPager = viewPager;
        this.unselectedColor = context.getResources().getColor(unselectedcolor);
        this.selectedColor = context.getResources().getColor(setectedcolor);
        this.txtUnselectedSize = txtUnselectedSize;
        this.txtSelectedSize = txtSelectedSize;
        this.widOffset = dip2px(context, widOffset);
        this.titleWidth = dip2px(context, width);
        this.splitWidth = dip2px(context, splitLineWidth);
        this.isScroll = isScroll;
        removeAllViews();
        contentLayout = new FrameLayout(context);
        addView(contentLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        contentLayout.addView(titleLayout, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT));
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            if (i > 0 && splitWidth > 0) {
                View splitLine = new View(context);
                splitLine.setBackgroundColor(context.getResources().getColor(splitLineColor));
                LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(splitWidth, LinearLayout.LayoutParams.MATCH_PARENT);
                lineParams.topMargin = dip2px(context, splitLineMarginTop);
                lineParams.bottomMargin = dip2px(context, splitLineMarginBottom);
                titleLayout.addView(splitLine, lineParams);
            }
            TextView textView = new TextView(context);
            textView.setText(titles[i]);
            textView.setGravity(Gravity.CENTER);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, NavitationScrollLayout.this.isScroll);
                }
            });
            titleLayout.addView(textView, new LinearLayout.LayoutParams(titleWidth, LinearLayout.LayoutParams.MATCH_PARENT));
            textViews[i] = textView;
        }
        setSelectedTitle(viewPager.getCurrentItem());
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                moveNavLine(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                setSelectedTitle(position);
                scrollToTitle(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 底部背景线
     */
    public void setBgLine(Context context, int height, int color) {
        View bgLine = new View(context);
        bgLine.setBackgroundColor(context.getResources().getColor(color));
        contentLayout.addView(bgLine, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, dip2px(context, height), Gravity.BOTTOM));
    }

    /**
     * 选中标题下的指示线
     */
    public void setNavLine(Activity context, int height, int color) {
        navLine = new View(context);
        navLine.setBackgroundColor(context.getResources().getColor(color));
        contentLayout.addView(navLine, new FrameLayout.LayoutParams(titleWidth - 2 * widOffset, dip2px(context, height), Gravity.BOTTOM));
        moveNavLine(mViewPager.getCurrentItem(), 0);
    }

    private int getTitleLeft(int position) {
        return position * (titleWidth + splitWidth);
    }

    private void moveNavLine(int position, float positionOffset) {
        if (navLine != null) {
            navLine.setTranslationX(getTitleLeft(position) + positionOffset * (titleWidth + splitWidth) + widOffset);
        }
    }

    private void scrollToTitle(final int position) {
        post(new Runnable() {
            @Override
            public void run() {
                smoothScrollTo(getTitleLeft(position) - (getWidth() - titleWidth) / 2, 0);
            }
        });
    }

    private void setSelectedTitle(int position) {
        for (int i = 0; i < textViews.length; i++) {
            if (i == position) {
                textViews[i].setTextColor(selectedColor);
                textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, txtSelectedSize);
            } else {
                textViews[i].setTextColor(unselectedColor);
                textViews[i].setTextSize(TypedValue.COMPLEX_UNIT_SP, txtUnselectedSize);
            }
        }
    }

    private int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
