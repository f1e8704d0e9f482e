/*
 * Abstract horizontal bar of toggle buttons built on MultiRowsRadioGroup. A button hands each
 * check change to the bar's abstract onCheckedChanged once
 * setOnCheckedChangeListener(IBrineniaActionBarButton) has registered the bar on it. A subclass
 * can then pass the event, with its own action id, to a single outside listener through
 * notifyOnCheckedChangeListener, so callers receive IBrineniaActionBarButton views instead of raw
 * CompoundButtons.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

abstract public class BrineniaActionBar extends MultiRowsRadioGroup implements CompoundButton.OnCheckedChangeListener {
	
	private static final String LOG_TAG = "BrineniaActionBar";
	
	public BrineniaActionBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public BrineniaActionBar(Context context) {
		this(context, null);
		init(context, null);
	}

	private void init(Context context, AttributeSet attrs) {
		// Runs after the super constructor, so it replaces any orientation set while the
		// superclass was being built.
		this.setOrientation(LinearLayout.HORIZONTAL);
	}
	
	
	abstract public void onCheckedChanged(CompoundButton buttonView,
			boolean isChecked);

	abstract public void setCurrentView(int viewId, boolean animated);
	
	/**
	 * Changes one button's state directly. On this package's button classes, setChecked still
	 * reaches every registered listener, including this bar.
	 */
	protected void setCurrentView(IBrineniaActionBarButton view, boolean checked) {
		view.setChecked(checked);
	}

	// Here we proxy listener
	public interface OnCheckedChangeListener {
		void onCheckedChanged(IBrineniaActionBarButton view, int actionId, boolean checked);
	}

	private OnCheckedChangeListener externalOnCheckedChangeListener = null;

	/**
	 * Only one outside listener is kept: a later call replaces the earlier one, and null clears
	 * it.
	 */
	public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
		externalOnCheckedChangeListener = listener;
	}

	protected void notifyOnCheckedChangeListener(IBrineniaActionBarButton buttonView,
			int buttonId, boolean isChecked) {
		if (externalOnCheckedChangeListener != null)
			externalOnCheckedChangeListener.onCheckedChanged(buttonView, buttonId,
					isChecked);
	}
	
	/**
	 * On this package's button classes, listeners are added to a list rather than replaced, so
	 * registering the bar twice on one button delivers each change twice.
	 */
	protected void setOnCheckedChangeListener(IBrineniaActionBarButton buttonView) {
		buttonView.setOnCheckedChangeListener(this);
	}

}
