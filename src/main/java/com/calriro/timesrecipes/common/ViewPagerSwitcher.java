/*
 * Auto-advances a ViewPager on a timer: pageSwitcher starts a Handler-driven Runnable that steps
 * to the next page, wraps to the first after the last, and reposts itself. The view tag serves as
 * a started flag. An attach-state listener stops the loop on detach and restarts it on reattach.
 * The indicator constructor also keeps swipe gestures from being taken by the pager's parents.
 */
package com.calriro.timesrecipes.common;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

public class ViewPagerSwitcher {
    private RadioGroup mRadioGroup;
    private ViewPager mViewPager;
    private ViewPagerIndicator mIndicator;
    /**
     * Created on the constructing thread, so that thread needs a Looper; every posted tick runs
     * there.
     */
    private final Handler mHandler = new Handler();
    private Runnable mSwitchRunnable;

    public ViewPagerSwitcher(ViewPager viewPager, RadioGroup radioGroup) {
        mViewPager = viewPager;
        mRadioGroup = radioGroup;
    }

    public ViewPagerSwitcher(ViewPager viewPager, ViewPagerIndicator indicator) {
        mViewPager = viewPager;
        mIndicator = indicator;

        mViewPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                // Asking at the start of each gesture stops enclosing views from intercepting the
                // swipe, while returning false leaves the event to the pager itself.
                if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                    if (view instanceof ViewGroup) {
                        ((ViewGroup) view).requestDisallowInterceptTouchEvent(true);
                    }
                }
                return false;
            }
        });
    }

    public void pageSwitcher(int seconds) {
        // The tag is set once the loop starts, so repeated calls on the same pager add no second
        // runnable or listener while the tag stays set.
        if (mViewPager.getTag() == null) {
            switchViewPager(seconds);
        }
    }

    /**
     * Reschedules itself while the pager is attached, wrapping from the last page back to 0. The
     * delay is seconds * 2500 ms, so 2 gives 5000 ms.
     */
    private void switchViewPager(final int seconds) { //auto scroll viewpager slider
        mViewPager.setTag("TimeAdded");
        mSwitchRunnable = new Runnable() {
            @Override
            public void run() {
                int position = mViewPager.getCurrentItem();
                if (position == (mViewPager.getAdapter().getCount() - 1)) {
                    mViewPager.setCurrentItem(0);
                } else {
                    mViewPager.setCurrentItem(position + 1);
                }
                mHandler.postDelayed(this, (seconds * 2500));
            }
        };
        mViewPager.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Removing first leaves only one pending run after a reattach, timed from the
                // moment of attachment.
                mHandler.removeCallbacks(mSwitchRunnable);
                mHandler.postDelayed(mSwitchRunnable, (seconds * 2500));
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                mHandler.removeCallbacks(mSwitchRunnable);
            }
        });
        // The first tick is scheduled at once, without waiting for an attach callback.
        mHandler.postDelayed(mSwitchRunnable, (seconds * 2500));
    }
}
