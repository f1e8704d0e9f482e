/*
 * Getters for the sizes, colours and margin that the menu classes read when laying out items.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

public interface IMenuResources {

    int getMenuHeight();
    int getMenuCenterSpace();
    int getTextColor();
    float getTextSize();
    int getMenuTextWidth();
    int getTextBackgroundColorResId();
    int getMargin();
}
