/*
 * Static factory for mac menus. create and createFromCornerSign both build a MacMenuCircle from
 * the same arguments, passing the sound manager before the position. createDoubleCircle builds a
 * MacMenuDoubleCircle, which takes no angle.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.brinenia.core.android.sound.SoundManager;

public class MacMenuFactory {

    public static MacMenu create(Context pContext, LifecycleOwner pLifeCycleOwner, View pFadeBackground, int X, int Y, Rect pParentScope, int angle, SoundManager pSoundManager){
        return new MacMenuCircle(pContext, pLifeCycleOwner, pFadeBackground, pSoundManager, X, Y, pParentScope, angle);
    }
    /**
     * Builds exactly the same menu as create; the corner-sign origin changes nothing about the
     * constructed menu.
     */
    public static MacMenu createFromCornerSign(Context pContext, LifecycleOwner pLifeCycleOwner, View pFadeBackground, int X, int Y, Rect pParentScope, int angle, SoundManager pSoundManager){
        return new MacMenuCircle(pContext, pLifeCycleOwner, pFadeBackground, pSoundManager, X, Y, pParentScope, angle);
    }

    /**
     * Unlike the other two methods, no angle is accepted or passed on here.
     */
    public static MacMenu createDoubleCircle(Context pContext, LifecycleOwner pLifeCycleOwner, View pFadeBackground, int X, int Y, Rect pParentScope, SoundManager pSoundManager){
        return new MacMenuDoubleCircle(pContext, pLifeCycleOwner, pFadeBackground, pSoundManager, X, Y, pParentScope);
    }


}
