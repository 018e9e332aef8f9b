package com.seltatec.barter.ToolUtils;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

/**
 * 与ViewPager联动的标题导航栏，标题平分宽度
 */
public class NavitationLayout extends RelativeLayout {
    private ViewPager mViewPager;
    private LinearLayout titleLayout;
    private TextView[] textViews;
    private View navLine;
    private int unselectedColor;
    private int selectedColor;
    private int txtUnselectedSize;
    private int txtSelectedSize;
    private int widOffset;
    private boolean isScroll;

    public NavitationLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param unselectedcolor   未选中标题颜色（颜色资源）
     * @param setectedcolor     选中标题颜色（颜色资源）
     * @param txtUnselectedSize 未选中标题字号（sp）
     * @param txtSelectedSize   选中标题字号（sp）
     * @param margin            标题左右间距（dp）
     * @param widOffset         指示线两端缩进（dp）
     * @param isScroll          点击标题时是否平滑切换页面
     */
    public void setViewPager(Context context, String[] titles, ViewPager viewPager, int unselectedcolor, int setectedcolor,
                             int txtUnselectedSize, int txtSelectedSize, int margin, int widOffset, boolean isScroll) {
        this.mViewPager = viewPager;
        this.unselectedColor = context.getResources().getColor(unselectedcolor);
        this.selectedColor = context.getResources().getColor(setectedcolor);
        this.txtUnselectedSize = txtUnselectedSize;
        this.txtSelectedSize = txtSelectedSize;
        this.widOffset = dip2px(context, widOffset);
        this.isScroll = isScroll;
        removeAllViews();
        titleLayout = new LinearLayout(context);
        titleLayout.setOrientation(LinearLayout.HORIZONTAL);
        addView(titleLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        textViews = new TextView[titles.length];
        for (int i = 0; i < titles.length; i++) {
            final int index = i;
            TextView textView = new TextView(context);
            textView.setText(titles[i]);
            textView.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            params.leftMargin = dip2px(context, margin);
            params.rightMargin = dip2px(context, margin);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    mViewPager.setCurrentItem(index, NavitationLayout.this.isScroll);
                }
            });
            titleLayout.addView(textView, params);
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
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, dip2px(context, height));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(bgLine, params);
    }

    /**
     * 选中标题下的指示线
     */
    public void setNavLine(Activity context, int height, int color, int currentPosition) {
        navLine = new View(context);
        navLine.setBackgroundColor(context.getResources().getColor(color));
        LayoutParams params = new LayoutParams(getTabWidth() - 2 * widOffset, dip2px(context, height));
        params.addRule(ALIGN_PARENT_BOTTOM);
        addView(navLine, params);
        moveNavLine(currentPosition, 0);
    }

    private int getTabWidth() {
        int width = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
        return width / textViews.length;
    }

    private void moveNavLine(int position, float positionOffset) {
        if (navLine != null) {
            navLine.setTranslationX((position + positionOffset) * getTabWidth() + widOffset);
        }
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
