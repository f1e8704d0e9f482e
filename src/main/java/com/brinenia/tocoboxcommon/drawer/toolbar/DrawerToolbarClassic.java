/*
 * A toolbar that lays its buttons out in one horizontally scrolling row. init builds a
 * HorizontalScrollView holding a horizontal LinearLayout. updateButtons appends a DrawerToolButton
 * to that row for each info, registers this toolbar as its combo group and attaches the listener.
 * removeAllButtons empties both the button list and the row.
 */
package com.brinenia.tocoboxcommon.drawer.toolbar;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

public class DrawerToolbarClassic extends ADrawerToolbar {
	private HorizontalScrollView mScroll;
	private LinearLayout mContainer;

	public DrawerToolbarClassic(Context context) {
		super(context);
	}

	public DrawerToolbarClassic(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void init() {
		super.init();
		mScroll = new HorizontalScrollView(getContext());
		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mScroll.setLayoutParams(lp);
		mScroll.setHorizontalScrollBarEnabled(false);
		mScroll.setVerticalScrollBarEnabled(false);
		mContainer = new LinearLayout(getContext());
		mContainer.setOrientation(LinearLayout.HORIZONTAL);
		mScroll.addView(mContainer);
		addView(mScroll);
		// The Handler is tied to the looper of the thread that builds the view. It jumps to x =
		// 5000, which the scroll view limits to its range, after 500 ms, then smoothly returns to
		// the start at 1000 ms, so the row visibly scrolls once.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mScroll.scrollTo(5000, 0);
			}
		}, 500);
		handler.postDelayed(new Runnable() {

			@Override
			public void run() {
				mScroll.smoothScrollTo(0, 0);
			}
		}, 1000);
	}

	@Override
	public void scrollToStart() {
		mScroll.smoothScrollTo(0, 0);
	}

	@Override
	public void removeAllButtons() {
		// Clears mButtons and the views together so that performClick indexes stay aligned with
		// what is shown.
		mButtons.clear();
		mContainer.removeAllViews();
	}

	@Override
	public void updateButtons(IOnToolSelectedListener toolSelected, DrawerToolButtonInfo[] buttons, int color, DrawCanvas.Tool tool) {
		for (int i = 0; i < buttons.length; i++) {
			DrawerToolButtonInfo info = buttons[i];
			if ((info.mTool != DrawCanvas.Tool.camera && info.mToolAction != DrawerToolButtonInfo.ToolAction.PAPER_CAMERA) || TheApp.checkCameraHardware(this.getContext())) {
				DrawerToolButton toolbarButton = new DrawerToolButton(this, info, color);
				mButtons.add(toolbarButton);
				mContainer.addView(toolbarButton);
				toolbarButton.setDrawerToolbarComboGroup(this);
				toolbarButton.setOnToolSelectedListener(toolSelected);
				if (info.mTool == tool) {
					// checkGroup is false, so marking the current tool checked is not forwarded to
					// a linked toolbar group.
					toolbarButton.setChecked(true, false);
				}
			}
		}
	}

}
