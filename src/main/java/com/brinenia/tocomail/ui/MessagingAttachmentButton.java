/*
 * Attachment view that always measures as a fixed square: onMeasure ignores both measure specs and
 * uses the mini_item_height dimension, cast from float pixels to int, for width and height.
 */
package com.brinenia.tocomail.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.brinenia.tocomailmain.R;

public class MessagingAttachmentButton extends AttachmentView {

	public MessagingAttachmentButton(Context context) {
		super(context);
	}

	public MessagingAttachmentButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension((int) getResources().getDimension(R.dimen.mini_item_height), (int) getResources().getDimension(R.dimen.mini_item_height));
	}

}
