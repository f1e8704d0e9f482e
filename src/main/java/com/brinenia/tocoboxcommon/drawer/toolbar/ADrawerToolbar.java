/*
 * A horizontal strip of DrawerToolButtons that keeps their check states consistent. Subclasses
 * build the buttons in updateButtons and register themselves with each one as its combo group. A
 * button's setChecked calls back into updateComboChecked, which unchecks the other radio buttons
 * and can forward the check to a linked DrawerToolbarGroup held through a weak reference. Buttons
 * can also be clicked from code, either by list index or by tool.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class ADrawerToolbar extends LinearLayout implements IDrawerToolbarComboGroup {
    /**
     * Held weakly so that the toolbar does not keep its group alive. It stays null until
     * setTollbarGroup is called.
     */
    protected WeakReference<DrawerToolbarGroup> mToolbarGroup;
    /**
     * Holds the buttons in insertion order; performClick(int) indexes into this list.
     */
    protected ArrayList<DrawerToolButton> mButtons = new ArrayList<DrawerToolButton>();

    public ADrawerToolbar(Context context) {
        super(context);
        init();
    }

    public ADrawerToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    protected abstract void updateButtons(IOnToolSelectedListener onToolSelected, DrawerToolButtonInfo[] buttons, int color, DrawCanvas.Tool to);

    public abstract void removeAllButtons();

    protected void setTollbarGroup(DrawerToolbarGroup toolbarGroup) {
        mToolbarGroup = new WeakReference<DrawerToolbarGroup>(toolbarGroup);
    }

    public void setColor(int color) {
        for (DrawerToolButton button : mButtons) {
            button.setColor(color);
        }
    }

    /**
     * Checks every button whose tool matches, not just the first one.
     */
    protected void updateChecks(DrawCanvas.Tool tool, boolean checkGroup) {
        for (int n = 0; n < mButtons.size(); n++) {
            DrawerToolButton button = mButtons.get(n);
            if (button.mInfo.mTool == tool) {
                button.setChecked(true, checkGroup);
            }
        }
    }

    /**
     * The id is a position in mButtons, and an out-of-range value throws
     * IndexOutOfBoundsException.
     */
    public void performClick(int id) {
        DrawerToolButton button = mButtons.get(id);
        button.performClick();
    }

    /**
     * Clicks only the first button whose tool matches, which runs its listener as a user tap
     * would.
     */
    public void performClick(DrawCanvas.Tool to) {
        for (int n = 0; n < mButtons.size(); n++) {
            DrawerToolButton button = mButtons.get(n);
            if (button.mInfo.mTool == to) {
                button.performClick();
                break;
            }
        }
    }

    /**
     * Called from the LinearLayout constructors, so subclass overrides run before the subclass's
     * own field initializers.
     */
    protected void init() {
    }

    private static final String LOG_TAG = "ADrawerToolbar";

    /*
     * Per i casi in cui si voglia propagare il check del pulsante al proprio gruppo
     */
    @Override
    public void updateComboChecked(DrawerToolButton button, boolean checkGroup) {
        // Only a check triggers this work; unchecks are ignored. Each uncheck below re-enters this
        // method and ends here, which keeps the recursion to one level.
        if (button.isChecked()) {
            if (checkGroup && mToolbarGroup.get() != null) {
                mToolbarGroup.get().setCheckOnMyBuddy(this, button);
            }
            if (button.mInfo.mButtonType == DrawerToolButtonInfo.ButtonType.RADIO) {
                for (DrawerToolButton b : mButtons) {
                    if (b != button && b.mInfo.mButtonType == DrawerToolButtonInfo.ButtonType.RADIO) {
                        b.setChecked(false, checkGroup);
                    }
                }
            }
        }
    }

    public abstract void scrollToStart();

}
