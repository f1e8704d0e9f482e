/*
 * Text field whose input is capped by a length filter and whose keyboard action is send. Both
 * constructors run init to set the filter and the send label. onCreateInputConnection then
 * rewrites the EditorInfo each time a keyboard connects.
 */
package com.brinenia.tocomail.ui;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.AppCompatEditText;

import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocomailmain.R;

public class ActionEditText extends AppCompatEditText {
	public ActionEditText(Context context) {
		super(context);
		init();
	}

	public ActionEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		// setFilters replaces the whole filter array, so a length limit set earlier, such as from
		// XML attributes, is dropped in favour of this cap.
		setFilters(new InputFilter[] {
				new InputFilter.LengthFilter(DinamicDimensions.MAX_CHARS_IN_PREVIEW)
		});
		
		setImeActionLabel(getContext().getString(R.string.send), EditorInfo.IME_ACTION_SEND);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		InputConnection ic = super.onCreateInputConnection(outAttrs);
		// Replace the current IME action with "send" and let the enter key trigger it
		int curActionId = outAttrs.imeOptions & 0x000000FF;
		if ((curActionId & EditorInfo.IME_ACTION_SEND) != 0) {
			// XOR with its own low byte zeroes the action bits before send is ORed in. For
			// example, done is 6 and 6 & 4 = 4, so it becomes send, while go is 2, fails the test
			// and stays.
			outAttrs.imeOptions = curActionId ^ outAttrs.imeOptions;
			outAttrs.imeOptions |= EditorInfo.IME_ACTION_SEND;
		}
		// Bit 30 is IME_FLAG_NO_ENTER_ACTION; it is cleared whether or not the action was replaced
		// above.
		if((outAttrs.imeOptions & (1<<30)) != 0) { 
			outAttrs.imeOptions &= ~(1<<30); 
		} 
		return ic;
	}
}
