/*
 * Lays out toolbar buttons in two horizontal rows inside one HorizontalScrollView, so both rows
 * scroll together. init builds this view tree once. updateButtons appends one button per info
 * entry and splits the entries between the rows by array index. Camera entries are skipped when
 * the device lacks camera hardware. removeAllButtons empties the button list and both rows, and it
 * is expected to run before each updateButtons, as the group does.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

public class DrawerToolbarTwoLines extends ADrawerToolbar {

    /**
     * Upper and lower rows. Both stay null until init runs, which is why removeAllButtons checks
     * them.
     */
    private LinearLayout mContainer1, mContainer2;

    public DrawerToolbarTwoLines(Context context) {
        super(context);
    }

    public DrawerToolbarTwoLines(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        setOrientation(HORIZONTAL);

        HorizontalScrollView hsv = new HorizontalScrollView(getContext());
        hsv.setVerticalScrollBarEnabled(false);
        hsv.setHorizontalScrollBarEnabled(false);

        LinearLayout ll2 = new LinearLayout(getContext());
        ll2.setOrientation(VERTICAL);

        mContainer1 = new LinearLayout(getContext());
        mContainer1.setOrientation(HORIZONTAL);
        ll2.addView(mContainer1);

        mContainer2 = new LinearLayout(getContext());
        mContainer2.setOrientation(HORIZONTAL);
        ll2.addView(mContainer2);

        hsv.addView(ll2);
        addView(hsv);

    }

    @Override
    public void removeAllButtons() {
        mButtons.clear();
        if (mContainer1 != null) {
            mContainer1.removeAllViews();
        }
        if (mContainer2 != null) {
            mContainer2.removeAllViews();
        }
    }

    @Override
    public void updateButtons(IOnToolSelectedListener onToolSelectedListener,
                              DrawerToolButtonInfo[] toolInfoArr, int transcolor, DrawCanvas.Tool curTool) {

        // Row split point. For example, 7 entries give round(3.5) = 4, so indices 0 to 3 go to the
        // first row and 4 to 6 to the second.
        int mid = Math.round(((float) toolInfoArr.length) / 2f);

        for (int i = 0; i < toolInfoArr.length; i++) {
            // i counts skipped camera entries too, so the row split follows positions in the
            // array, not the number of buttons actually added.
            DrawerToolButtonInfo btnInfo = toolInfoArr[i];

            // camera not available on every device
            if (!(btnInfo.mTool == DrawCanvas.Tool.camera
                    || btnInfo.mToolAction == DrawerToolButtonInfo.ToolAction.PAPER_CAMERA)
                    || TheApp.checkCameraHardware(getContext())) {

                DrawerToolButton btn = new DrawerToolButton(this, btnInfo, transcolor);
                mButtons.add(btn);
                // With fewer than 6 entries, every button goes in the first row and the second row
                // stays empty.
                if ((i < mid) || toolInfoArr.length < 6) {
                    mContainer1.addView(btn);
                } else {
                    mContainer2.addView(btn);
                }
                btn.setDrawerToolbarComboGroup(this);
                btn.setOnToolSelectedListener(onToolSelectedListener);

                // Only the button whose tool equals curTool starts out checked.
                if (btnInfo.mTool == curTool) {
                    btn.setChecked(true, false);
                }
            }
        }
    }

    /**
     * Empty here, so the group's scrollToStart has no effect on this layout.
     */
    @Override
    public void scrollToStart() {
    }
}
