/*
 * A checkbox drawn at a fixed size scaled by screen density, with its state drawable stretched
 * over the whole view. It plays a click sound on each check change, but only after listening has
 * been turned on. setOnCheckedChangeListener only stores the callback. finishInit registers a
 * wrapper with the superclass that plays the sound and then forwards to the stored callback, and
 * startInit removes that wrapper. A callback set without a later finishInit is therefore never
 * called, and state changes made between startInit and finishInit stay silent.
 */
package com.brinenia.tocomail.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocomailmain.R;

/**
 * Checkbox, change state when user click.
 */
public class BrineniaCheckBox extends AppCompatCheckBox {
    /**
     * Callback kept here instead of in the superclass; only the wrapper registered by finishInit
     * calls it.
     */
    private OnCheckedChangeListener mOnCheckedChangeListener = null;
    private Drawable drawable = null;

    public BrineniaCheckBox(Context context) {
        super(context);
        init(context, null);
    }

    public BrineniaCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // In the layout editor the custom drawable and sound setup are skipped.
        if (isInEditMode())
            return;

        setButtonDrawable(R.drawable.brinenia_checkbox);
        this.setSoundEffectsEnabled(false);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Width is 70 density units. For example, at density 2.0 this gives 140 px wide and
        // (int)(140 × 0.66) = 92 px high.
        int desiredWidth = (int) (70 * DinamicDimensions.getDensity());
        int desiredHeight = (int) (desiredWidth * 0.66F);
        // Measures again with EXACTLY specs, so the view ends up this size whatever the parent
        // offered.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(desiredWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(desiredHeight, MeasureSpec.EXACTLY));
    }

    public void startInit() {
        // Drops the wrapper, so setChecked calls make no sound and reach no callback until
        // finishInit runs.
        super.setOnCheckedChangeListener(null);
    }

    public void finishInit() {
        super.setOnCheckedChangeListener((buttonView, isChecked) -> {
            TheApp.getInstance().playSound();
            if (mOnCheckedChangeListener != null) {
                mOnCheckedChangeListener.onCheckedChanged(buttonView, isChecked);
            }
        });
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Only stores the listener; it fires once finishInit has been called.
        mOnCheckedChangeListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The drawable is loaded on the first draw and reused on every later draw.
        if (drawable == null)
            drawable = ResourceUtilsKt.getDrawableResId(R.drawable.brinenia_checkbox);
        // Get correct drawable based on state
        drawable.setState(getDrawableState());
        // The drawable fills the full view bounds. super.onDraw is not called, so only this
        // drawable is painted.
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
    }
}
