/*
 * Keeps several toolbars acting as one: adding a toolbar links it back to this group, and button
 * rebuilds, colors, checks and simulated clicks go to every registered toolbar in the order added.
 * The first button array passed to updateButtons is kept as the root set. onBackPressed rebuilds
 * every toolbar from that root set when the first button of the first toolbar is a BACK action.
 * isRoot and getBottomToolbar read index 0, so at least one toolbar must be added first, and
 * isRoot also needs that toolbar to hold a button.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import android.os.Handler;

import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

import java.util.ArrayList;

public class DrawerToolbarGroup {

    /**
     * Index 0 is treated as the bottom toolbar and is the only one isRoot looks at.
     */
    protected ArrayList<ADrawerToolbar> mToolbars = new ArrayList<ADrawerToolbar>();
    private DrawerToolButtonInfo[] mRootInfo = null;

    public DrawerToolbarGroup() {
    }

    public void addToolbar(ADrawerToolbar toolbar) {
        mToolbars.add(toolbar);
        toolbar.setTollbarGroup(this);
    }

    /**
     * Clears the check for btn's tool on every toolbar except the one that raised it, so one tool
     * is not shown checked on two toolbars at once.
     */
    protected void setCheckOnMyBuddy(ADrawerToolbar me, DrawerToolButton btn) {
        for (ADrawerToolbar toolbar : mToolbars) {
            if (toolbar != me) {
                toolbar.updateChecks(btn.mInfo.mTool, false);
            }
        }
    }

    public void setColor(int color) {
        for (ADrawerToolbar toolbar : mToolbars) {
            toolbar.setColor(color);
        }
    }

    public void updateButtons(IOnToolSelectedListener onToolSelectedListener,
                              DrawerToolButtonInfo[] btnList, int transcolor, DrawCanvas.Tool curTool) {
        // Only the first array ever passed is kept as the root; later arrays, such as submenus,
        // never replace it.
        if (mRootInfo == null) {
            mRootInfo = btnList;
        }
        for (ADrawerToolbar toolbar : mToolbars) {
            // Old buttons are removed first because each toolbar's updateButtons only appends new
            // ones.
            toolbar.removeAllButtons();
            toolbar.updateButtons(onToolSelectedListener, btnList, transcolor, curTool);
        }

        scrollToStart();
    }

    public void performClick(int colIndex) {
        for (ADrawerToolbar toolbar : mToolbars) {
            toolbar.performClick(colIndex);
        }
    }

    public void performClick(DrawCanvas.Tool tool) {
        for (ADrawerToolbar toolbar : mToolbars) {
            toolbar.performClick(tool);
        }
    }

    public void updateChecks(DrawCanvas.Tool tool) {
        for (ADrawerToolbar toolbar : mToolbars) {
            toolbar.updateChecks(tool, true);
        }

    }

    public void scrollTo(int x, int y) {
    }

    public void smoothScrollTo(int x, int y) {
    }

    public void scrollToStart() {
        // Posted rather than run directly, so the scroll happens on a later turn of the message
        // loop, after this rebuild has returned. new Handler() binds to the calling thread's
        // Looper, so the caller must run on a thread that has one.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                for (ADrawerToolbar toolbar : mToolbars) {
                    toolbar.scrollToStart();
                }
            }
        });
    }

    public boolean isRoot() {
        // Throws IndexOutOfBoundsException if no toolbar was added or the first toolbar has no
        // buttons.
        DrawerToolButton btn = mToolbars.get(0).mButtons.get(0);
        return btn.mInfo.mToolAction != DrawerToolButtonInfo.ToolAction.BACK;
    }

    public boolean onBackPressed(IOnToolSelectedListener onToolSelectedListener, int transcolor, DrawCanvas.Tool curTool) {
        if (!this.isRoot()) {
            // Going back from a submenu restores the root buttons. Returning true tells the caller
            // the back press was handled.
            updateButtons(onToolSelectedListener, mRootInfo, transcolor, curTool);
            return true;
        } else {
            return false;
        }

    }

    public ADrawerToolbar getBottomToolbar() {
        return mToolbars.get(0);
    }

}
