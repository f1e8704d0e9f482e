/*
 * Mac menu sizes and colors, all derived from one tenth of the display's minimum width. For 1080
 * px this gives a height of 108, text width 216, margin 13, text size 36 and center space 108.
 * Text and background colors are fixed app color resources.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocomailmain.R;

public class MenuResources implements IMenuResources {

    @Override
    public int getMenuHeight() {
        return DinamicDimensions.getDisplayMinWidth() / 10 ;
    }

    @Override
    public int getMenuTextWidth() {
        return getMenuHeight() * 2;
    }

    @Override
    public int getMargin() {
        return getMenuHeight() / 8;
    }

    @Override
    public int getTextColor() {
        return TheApp.getStaticApplicationContext().getResources().getColor(R.color.brinenia_black);
    }

    @Override
    public float getTextSize() {
        // Integer division happens before the float conversion, so fractions are dropped: a height
        // of 100 gives 33.0, not 33.33.
        return getMenuHeight() / 3;
    }

    @Override
    public int getTextBackgroundColorResId() {
        return R.color.brinenia_yellow;
    }

    @Override
    public int getMenuCenterSpace() {
        return  getMenuHeight() ;
    }
}
