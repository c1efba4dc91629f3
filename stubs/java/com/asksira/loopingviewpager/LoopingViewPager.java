package com.asksira.loopingviewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for the LoopingViewPager library view: a plain androidx ViewPager with the members the
 * app calls.
 */
public class LoopingViewPager extends ViewPager {
    public IndicatorPageChangeListener indicatorPageChangeListener;

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIndicatorPageChangeListener(IndicatorPageChangeListener listener) {
        this.indicatorPageChangeListener = listener;
    }

    /**
     * The indicator listener type; the app implements none of its methods.
     */
    public interface IndicatorPageChangeListener {
    }
}
