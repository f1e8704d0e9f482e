package com.brinenia.tocoboxcommon.ui.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DepthPageTransformer implements ViewPager.PageTransformer {
    private static float MIN_SCALE = 0.75f;

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();
        // Past -1 only alpha is reset; translation and scale keep whatever the last visible frame
        // set.
        if (position < -1) {
            view.setAlpha(0);
        } else if (position <= 0) {
            view.setAlpha(1);
            view.setTranslationX(0);
            view.setScaleX(1);
            view.setScaleY(1);
        } else if (position <= 1) {
            // Fade the page out.
            view.setAlpha(1-position);

            // Counteract the default slide transition
            view.setTranslationX(-position * pageWidth);

            // Scale the page down (between MIN_SCALE and 1)
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            // At position 0.5 the factor is 0.75 + 0.25 * 0.5 = 0.875; it reaches MIN_SCALE at
            // position 1.
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(0);
        }
    }
}
