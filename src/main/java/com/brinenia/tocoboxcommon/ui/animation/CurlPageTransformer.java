/*
 * Lays out ViewPager pages so the page leaving to the left turns about its left edge around the
 * vertical axis while held in place, and the incoming page stays fixed beneath it. Pages a full
 * width or more away are hidden and their transforms are reset.
 */
package com.brinenia.tocoboxcommon.ui.animation;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.brinenia.core.android.debugtools.AndroidInfo;

public class CurlPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position)  {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        // The pivot is at the left edge and vertical centre, so the rotation below swings the page
        // like a leaf hinged on its left side.
        page.setPivotX(0);
        page.setPivotY(pageHeight / 2);

        if (position <= -1) { // [-Infinity,-1]
            // This page is way off-screen to the left.
            page.setAlpha(0);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
        } else if (position < 0) { // (-1,0)

            // The camera distance is multiplied by the screen density from AndroidInfo, because
            // setCameraDistance works in pixels.
            page.setCameraDistance(5000F*new AndroidInfo(page.getContext()).getDensity());
            page.setAlpha(1);
            // For example, at position -0.5 the page is turned -45 degrees, and it nears -90
            // (edge-on) as position approaches -1.
            page.setRotationY(90F*position);
            page.setTranslationX(-position*pageWidth);
        } else if (position <1) { // [0, 1)
            page.setAlpha(1);
            // This cancels the pager's own slide, so the incoming page does not move while the
            // other page curls away.
            page.setTranslationX(-position*pageWidth);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
        } else { // [1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(0);
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setRotationY(0);
        }
    }
}
