package com.brinenia.tocoboxcommon.ui.animation;

import android.content.res.Configuration;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class SlidePageTransformer implements ViewPager.PageTransformer {
    private static float getCardSideVisible() {
        // Reads static state shared by every instance: whatever orientation was last passed to
        // setCurOrient.
        if (sCurOrient == Configuration.ORIENTATION_PORTRAIT)
            return DinamicDimensions.CARD_SIDE_VISIBLE_VERT;
        else
            return DinamicDimensions.CARD_SIDE_VISIBLE_HOR;
    }

    /**
     * default portrait
     */
    public static int sCurOrient = Configuration.ORIENTATION_PORTRAIT;

    /**
     * should be set on orientation change
     * @param orient ORIENTATION_PORTRAIT or ORIENTATION_LANDSCAPE
     */
    public static void setCurOrient(int orient) {
        sCurOrient = orient;
    }

    public void transformPage(View view, float position) {
        int pageWidth = view.getWidth();

        if (position <= -1) { // [-Infinity,-1]
            // This page is way off-screen to the left.
            view.setAlpha(0);
            view.setTranslationX(position);
        } else if (position <= 0) { // [-1,0]
            // Use the default slide transition
            view.setAlpha(1);
            view.setTranslationX(-position*pageWidth);
        } else if (position <= 1) { // (0,1]
            view.setAlpha(1);
            // Pulls right-hand pages back by a fraction of their slide. With card-side value f,
            // the page at position 1 sits (1 - f) * width right of centre.
            view.setTranslationX(-position*pageWidth*getCardSideVisible());

        } else { // [+1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(1);
            view.setTranslationX(-position*pageWidth*getCardSideVisible());
        }
    }
}
