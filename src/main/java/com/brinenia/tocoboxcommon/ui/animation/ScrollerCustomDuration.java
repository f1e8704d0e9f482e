/*
 * A Scroller whose startScroll multiplies each requested duration by a settable factor. The factor
 * starts at 1, so timing matches the base Scroller until setScrollDurationFactor is called.
 */
package com.brinenia.tocoboxcommon.ui.animation;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class ScrollerCustomDuration extends Scroller {
    public ScrollerCustomDuration(Context context) {
        super(context);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator) {
        super(context, interpolator);
    }

    public ScrollerCustomDuration(Context context, Interpolator interpolator, boolean flywheel) {
        super(context, interpolator, flywheel);
    }


    private double mScrollFactor = 1;

    /**
     * Multiplies every scroll duration; values above 1 make scrolling slower, below 1 faster.
     */
    public void setScrollDurationFactor(double scrollFactor) {
        mScrollFactor = scrollFactor;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        // For example, a factor of 2 turns a 250 ms scroll into 500 ms, and the int cast truncates
        // any fraction.
        super.startScroll(startX, startY, dx, dy, (int) (duration * mScrollFactor));
    }
}
