/*
 * Header bar that inflates a layout from the resource manager and reads optional button texts,
 * title and icons from custom XML attributes. init fills the title and shows each side as a text
 * button, with the icon as its background, or as an image when there is no text. showHideButtons
 * then gives a one-sided header an invisible mirror on the other side so both sides take matching
 * space. Click listeners and center lookups each cover both the button and the image of a side.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brinenia.core.android.debugtools.AndroidInfo;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LogUtils;

public class HeaderView extends LinearLayout {
	private BrineniaButton headerButtonLeft;
	private BrineniaButton headerButtonRight;
	private ImageView headerImageLeft;
	private ImageView headerImageRight;
	private TextView headerTitle = null;
	private Drawable drawableLeft = null;
	private Drawable drawableRight = null;

	public HeaderView(Context context) {
		// Passing null attrs makes init skip all attribute reading, leaving title, texts and icons
		// empty.
		super(context, null);
		init(context, null);
	}

	public HeaderView(Context context, AttributeSet attrs) {
		super(context, attrs);

		init(context, attrs);
	}
	
	@SuppressWarnings({"ConstantConditions", "JavadocReference"})
	private void init(Context context, AttributeSet attrs) {
		// Inflates into this view, which must happen before the findViewById calls below.
		inflate(getContext(), TheApp.getResourceManager().getHeaderLayout(), this);
		
		// In the layout editor it stops after inflating, so the view fields stay null.
		if( this.isInEditMode() )
			return;
		
		AndroidInfo info = new AndroidInfo(context);
		LogUtils.i("HeaderView", "scale="+info.getDensity());
		
		String leftButtonText = null;
		String rightButtonText = null;
		CharSequence title = null;
		if (attrs != null) {
			// Each attribute is read as a resource id from the custom namespace, with -1 meaning
			// it was not given.
			int textResourceLeftButtonId = attrs.getAttributeResourceValue("http://com.brinenia.tocoboxcommon/schema", "button_left_text", -1);
			if (textResourceLeftButtonId != -1) {
				leftButtonText = context.getString(textResourceLeftButtonId);
			}
			int textResourceRightButtonId = attrs.getAttributeResourceValue("http://com.brinenia.tocoboxcommon/schema", "button_right_text", -1);
			if (textResourceRightButtonId != -1) {
				rightButtonText = context.getString(textResourceRightButtonId);
			}
			int textResourceId = attrs.getAttributeResourceValue("http://com.brinenia.tocoboxcommon/schema", "title_text", -1);
			if (textResourceId != -1) {
				title = context.getString(textResourceId);
			}
			int drawableLeftResIdIndex = attrs.getAttributeResourceValue("http://com.brinenia.tocoboxcommon/schema", "left_icon", -1);
			if (drawableLeftResIdIndex != -1) { // resource is declared in header attributes
				// Resolves the declared resource id into a Drawable held in the field, which
				// showHideButtons later checks.
				drawableLeft = ResourceUtilsKt.getDrawableResId(drawableLeftResIdIndex);
			}
			int drawableRightResIdIndex = attrs.getAttributeResourceValue("http://com.brinenia.tocoboxcommon/schema", "right_icon", -1);
			if (drawableRightResIdIndex != -1) { // resource is declared in header attributes
				drawableRight = ResourceUtilsKt.getDrawableResId(drawableRightResIdIndex);
			}

		}

		headerButtonLeft = (BrineniaButton) findViewById(TheApp.getResourceManager().getHeaderLayout_headerButtonLeft());
		headerButtonRight = (BrineniaButton) findViewById(TheApp.getResourceManager().getHeaderLayout_headerButtonRight());
		headerImageLeft = (ImageView) findViewById(TheApp.getResourceManager().getHeaderLayout_headerImageLeft());
		headerImageRight = (ImageView) findViewById(TheApp.getResourceManager().getHeaderLayout_headerImageRight());
		headerTitle = (TextView)findViewById(TheApp.getResourceManager().getHeaderLayout_headerTitle());

		// A null title sets empty text.
		headerTitle.setText(title);

		// Text takes priority: with text, the button shows it and the icon becomes its background;
		// the image view is used only when there is an icon but no text.
		if( (leftButtonText != null && leftButtonText.length() > 0) || drawableLeft != null ) {
			if( (leftButtonText != null && leftButtonText.length() > 0 ) ) {
				headerButtonLeft.setText(leftButtonText);
				headerButtonLeft.setVisibility(VISIBLE);

				if( drawableLeft != null ) {
					headerButtonLeft.setBackgroundDrawable(drawableLeft);
					headerButtonLeft.setVisibility(VISIBLE);
				}
			} else {
				if(drawableLeft != null ) {
					headerImageLeft.setImageDrawable(drawableLeft);
					headerImageLeft.setVisibility(VISIBLE);
				}
			}
		}

		if((rightButtonText != null && rightButtonText.length() > 0) || drawableRight != null) {
			if (rightButtonText != null && rightButtonText.length() > 0) {
				headerButtonRight.setText(rightButtonText);
				headerButtonRight.setVisibility(VISIBLE);
				if (drawableRight != null) {
					headerButtonRight.setBackgroundDrawable(drawableRight);
					headerButtonRight.setVisibility(VISIBLE);
				}
			} else {
				if (drawableRight != null) {
					headerImageRight.setImageDrawable(drawableRight);
					headerImageRight.setVisibility(VISIBLE);
				}
			}
		}
		// Must run last, since it reads the visibilities and drawables set above.
		showHideButtons();
	}


	/**
	 * Handles only the four one-sided cases; any other mix is left as init set it. Example: only a
	 * left icon gives the right image the same drawable, but INVISIBLE, and hides both text
	 * buttons.
	 */
	private void showHideButtons(){
		boolean showLeftIcon = drawableLeft != null; // image for left button is defined
		boolean showRightIcon = drawableRight != null;//image for right button is defined
		boolean leftTextlShowed = headerButtonLeft.getVisibility() == View.VISIBLE; // text on left button displays
		boolean rightTextShowed = headerButtonRight.getVisibility() == View.VISIBLE;


		if (showLeftIcon && !showRightIcon && !leftTextlShowed && !rightTextShowed) {
			headerImageRight.setVisibility(View.INVISIBLE);
			headerImageRight.setImageDrawable(drawableLeft);

			headerButtonLeft.setVisibility(View.GONE);
			headerButtonRight.setVisibility(View.GONE);
		} else if (!showLeftIcon && showRightIcon && !leftTextlShowed && !rightTextShowed) {
			headerImageLeft.setVisibility(View.INVISIBLE);
			headerImageLeft.setImageDrawable(drawableRight);

			headerButtonLeft.setVisibility(View.GONE);
			headerButtonRight.setVisibility(View.GONE);
		}
		else if (!showLeftIcon && !showRightIcon && leftTextlShowed && !rightTextShowed) {
			headerImageLeft.setVisibility(View.GONE);
			headerImageRight.setVisibility(View.GONE);

			// The mirrored text makes the invisible right button take the same width as the
			// visible left one.
			headerButtonRight.setText(headerButtonLeft.getText()); // copy text from left button to right
			headerButtonRight.setVisibility(View.INVISIBLE); // but make it invisible
		}
		else if (!showLeftIcon && !showRightIcon && !leftTextlShowed && rightTextShowed) {
			headerImageLeft.setVisibility(View.GONE);
			headerImageRight.setVisibility(View.GONE);

			headerButtonLeft.setText(headerButtonRight.getText()); // copy text from right button to left
			headerButtonLeft.setVisibility(View.INVISIBLE); // but make it invisible
		}

	}

	public void setOnRightClickListener(OnClickListener listener) {
		// Set on both views because either the button or the image may be the one shown on this
		// side.
		headerButtonRight.setOnClickListener(listener);
    	headerImageRight.setOnClickListener(listener);
	}

	public void setOnLeftClickListener(OnClickListener listener) {
		headerButtonLeft.setOnClickListener(listener);
		headerImageLeft.setOnClickListener(listener);
	}

	public void setTitle(String title) {
		// headerTitle stays null when init returned early in edit mode, so the call is then
		// ignored.
		if (headerTitle != null) {
			headerTitle.setText(title);
			headerTitle.setVisibility(VISIBLE);
		}
	}

	//region Left and right button centers
	public void getCenterOfLeftButton(int [] pos) { // returns position of center of visible button or (0,0) otherwise
		// Writes into pos the center relative to the parent: location in the parent plus half the
		// size. Example: button at (10, 20), 80×40 gives (50, 40). The button is preferred, then
		// the image; (0, 0) if neither is visible.
		if (headerButtonLeft.getVisibility() == VISIBLE) {
			BrineniaCommonActivity.getLocationInParent(headerButtonLeft, (View) getParent(), pos);
			pos[0] += headerButtonLeft.getWidth() / 2;
			pos[1] += headerButtonLeft.getHeight() / 2;
		} else if (headerImageLeft.getVisibility() == VISIBLE) {
			BrineniaCommonActivity.getLocationInParent(headerImageLeft, (View) getParent(), pos);
			pos[0] += headerImageLeft.getWidth() / 2;
			pos[1] += headerImageLeft.getHeight() / 2;
		} else {
			pos[0] = 0;
			pos[1] = 0;
		}

	}

	public void getCenterOfRightButton(int [] pos) {// returns position of center of visible button
		// Unlike the left side there is no (0, 0) fallback; the image is measured whenever the
		// button is not visible, even if the image is hidden.
		if (headerButtonRight.getVisibility() == VISIBLE) {
			BrineniaCommonActivity.getLocationInParent(headerButtonRight, (View) getParent(), pos);
			pos[0] += headerButtonRight.getWidth() / 2;
			pos[1] += headerButtonRight.getHeight() / 2;
		} else {
			BrineniaCommonActivity.getLocationInParent(headerImageRight, (View) getParent(), pos);
			pos[0] += headerImageRight.getWidth() / 2;
			pos[1] += headerImageRight.getHeight() / 2;
		}
	}
	//endregion


	public ImageView getImageLeft() {
    	// Both getters return the live image views, so callers can change the header's icons
    	// directly.
    	return headerImageLeft;
	}

	public ImageView getImageRight() {
    	return headerImageRight;
	}



}
