/*
 * Radio-style action bar button that lets several check-change listeners share one button, and
 * that can change state while muting most of them. init installs one internal listener in the
 * platform CompoundButton slot. The public setOnCheckedChangeListener only appends to mListeners,
 * and the internal listener passes each change to every entry in that list. setCheckedSafe turns
 * delivery off while setChecked runs, but MultiRowsRadioGroup.MultiRowsOnCheckedChangeListener
 * instances are still called.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatRadioButton;

import java.util.ArrayList;

public class BrineniaActionBarButton extends AppCompatRadioButton implements IBrineniaActionBarButton {

	public BrineniaActionBarButton(Context context) {
		super(context);
		init();
	}

	public BrineniaActionBarButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public BrineniaActionBarButton(Context context, AttributeSet attrs,
                                  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init() {
		// super is required because this class's own setOnCheckedChangeListener only adds to
		// mListeners and never fills the platform slot.
		super.setOnCheckedChangeListener(mListener);
	}
	
	@Override
	protected void drawableStateChanged() {
		super.drawableStateChanged();
		invalidate();
	}
	
	private CompoundButton.OnCheckedChangeListener mListener = new CompoundButton.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(CompoundButton buttonView,
				boolean isChecked) {
			// Iterates a snapshot, so a listener that registers another listener during its
			// callback does not cause a ConcurrentModificationException.
			ArrayList<CompoundButton.OnCheckedChangeListener> copy = new ArrayList<>();
			copy.addAll(mListeners);
			for (CompoundButton.OnCheckedChangeListener mListener : copy) {
				// With delivery off, only radio-group listeners run: setCheckedSafe(true) on an
				// unchecked button updates the group but not a bar registered through
				// setOnCheckedChangeListener.
				if (isListenersActive || mListener instanceof MultiRowsRadioGroup.MultiRowsOnCheckedChangeListener)
					mListener.onCheckedChanged(buttonView, isChecked);
			}
		}
	};
	
	private boolean isListenersActive = true;
	private ArrayList<CompoundButton.OnCheckedChangeListener> mListeners = new ArrayList<>();

	@Override
	public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
		// null is ignored and duplicates are kept, so a listener added twice is called twice.
		if (listener != null)
			mListeners.add(listener);
	}	
	
	@Override
	public synchronized void setCheckedSafe(boolean checked) {
		// setChecked calls the platform listener synchronously, so the change it triggers falls
		// inside the window between these two assignments.
		isListenersActive = false;		
		setChecked(checked);	
		isListenersActive = true;
	}
}
