/*
 * Lays out toolbar buttons in four vertical columns. The first two columns share a ScrollView on
 * the left and the last two share one on the right, with a weighted spacer between them that
 * pushes the pairs apart. updateButtons gives each column about a quarter of the entries by array
 * index. Camera entries are skipped when the device has no camera hardware, using the same rule as
 * the two-line toolbar. removeAllButtons clears the list and all four columns.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

public class DrawerToolbarVertical extends ADrawerToolbar {

    /**
     * The _1_ columns sit in the left ScrollView and the _2_ columns in the right one, filled in
     * the order 1_1, 1_2, 2_1, 2_2. All four stay null until init runs.
     */
    private LinearLayout mContainer_1_1, mContainer_1_2, mContainer_2_1, mContainer_2_2;

    public DrawerToolbarVertical(Context context) {
        super(context);
    }

    public DrawerToolbarVertical(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        setOrientation(HORIZONTAL);
        LinearLayout llDrawerToolbar = new LinearLayout(getContext());
        llDrawerToolbar.setOrientation(HORIZONTAL);

        ScrollView sv1 = new ScrollView(getContext());
        sv1.setVerticalScrollBarEnabled(false);
        sv1.setHorizontalScrollBarEnabled(false);

        LinearLayout ll1 = new LinearLayout(getContext());
        ll1.setOrientation(HORIZONTAL);

        mContainer_1_1 = new LinearLayout(getContext());
        mContainer_1_1.setOrientation(VERTICAL);
        ll1.addView(mContainer_1_1);

        mContainer_1_2 = new LinearLayout(getContext());
        mContainer_1_2.setOrientation(VERTICAL);
        ll1.addView(mContainer_1_2);

        sv1.addView(ll1);
        llDrawerToolbar.addView(sv1);

        View sep = new View(getContext());
        // Width 0, height MATCH_PARENT (-1) and weight 1 make the spacer take all the leftover
        // width, so the two column groups sit at opposite edges.
        sep.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, -1, 1f));
        llDrawerToolbar.addView(sep);

        ScrollView sv2 = new ScrollView(getContext());
        sv2.setVerticalScrollBarEnabled(false);
        sv2.setHorizontalScrollBarEnabled(false);

        LinearLayout ll2 = new LinearLayout(getContext());
        ll2.setOrientation(HORIZONTAL);

        mContainer_2_1 = new LinearLayout(getContext());
        mContainer_2_1.setOrientation(VERTICAL);
        ll2.addView(mContainer_2_1);

        mContainer_2_2 = new LinearLayout(getContext());
        mContainer_2_2.setOrientation(VERTICAL);
        ll2.addView(mContainer_2_2);

        sv2.addView(ll2);
        llDrawerToolbar.addView(sv2);

        this.addView(llDrawerToolbar);
    }

    @Override
    public void removeAllButtons() {
        mButtons.clear();
        if (mContainer_1_1 != null) {
            mContainer_1_1.removeAllViews();
        }
        if (mContainer_1_2 != null) {
            mContainer_1_2.removeAllViews();
        }
        if (mContainer_2_1 != null) {
            mContainer_2_1.removeAllViews();
        }
        if (mContainer_2_2 != null) {
            mContainer_2_2.removeAllViews();
        }
    }

    @Override
    public void updateButtons(IOnToolSelectedListener onToolSelectedListener,
                              DrawerToolButtonInfo[] toolInfoArr, int transcolor, DrawCanvas.Tool curTool) {

        // Column size, rounded half up. For example, 10 entries give round(2.5) = 3, so the
        // columns take indices 0–2, 3–5 and 6–8, and the last column takes 9.
        int mid = Math.round(((float) toolInfoArr.length) / 4f);

        for (int i = 0; i < toolInfoArr.length; i++) {
            // Skipped camera entries still use up their index, so they leave their column one
            // button shorter.
            DrawerToolButtonInfo btnInfo = toolInfoArr[i];

            // camera not available on every device
            if (!(btnInfo.mTool == DrawCanvas.Tool.camera
                    || btnInfo.mToolAction == DrawerToolButtonInfo.ToolAction.PAPER_CAMERA)
                    || TheApp.checkCameraHardware(getContext())) {

                DrawerToolButton btn = new DrawerToolButton(this, btnInfo, transcolor);
                mButtons.add(btn);
                // With fewer than 6 entries, every button stacks in the first column.
                if (toolInfoArr.length < 6) {
                    mContainer_1_1.addView(btn);
                } else {
                    if (i < (mid)) {
                        mContainer_1_1.addView(btn);
                    } else if (i < (mid * 2)) {
                        mContainer_1_2.addView(btn);
                    } else if (i < (mid * 3)) {
                        mContainer_2_1.addView(btn);
                    } else {
                        mContainer_2_2.addView(btn);
                    }
                }
                btn.setDrawerToolbarComboGroup(this);
                btn.setOnToolSelectedListener(onToolSelectedListener);

                if (btnInfo.mTool == curTool) {
                    btn.setChecked(true, false);
                }
            }
        }
    }

    @Override
    public void scrollToStart() {
    }
}
