// Stand-in for a dots page indicator: one dot per page of the attached ViewPager, the current page's dot wider and darker.
package com.tbuonomo.viewpagerdotsindicator;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

public class DotsIndicator extends LinearLayout {
    public DotsIndicator(Context context, AttributeSet attrs) {
        // The library's dot attributes, such as dotsColor or dotsSize, are ignored here, so size,
        // spacing and colors stay fixed.
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void attachTo(ViewPager viewPager) {
        // Dots are redrawn only when a page is selected, without the width animation the library
        // shows while scrolling.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                drawDots(viewPager);
            }
        });
        drawDots(viewPager);
    }

    private void drawDots(ViewPager viewPager) {
        removeAllViews();
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        float dp = getResources().getDisplayMetrics().density;
        for (int i = 0; i < count; i++) {
            boolean current = i == viewPager.getCurrentItem();
            GradientDrawable dot = new GradientDrawable();
            dot.setCornerRadius(4 * dp);
            dot.setColor(current ? 0xFF5B4CF0 : 0xFFCFCFDB);
            View view = new View(getContext());
            view.setBackground(dot);
            LayoutParams params = new LayoutParams((int) ((current ? 20 : 8) * dp), (int) (8 * dp));
            params.setMargins((int) (4 * dp), 0, (int) (4 * dp), 0);
            addView(view, params);
        }
    }
}
