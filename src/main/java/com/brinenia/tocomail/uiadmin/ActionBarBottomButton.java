/*
 * Draws one bottom-bar button: its background drawable as an icon centered in the upper part and
 * its text below, over the toolbar background color. onMeasure sizes it from a dimension resource,
 * shrunk so five buttons fit across the display, with a 160:98 width-to-height ratio. init
 * prepares two paints, and onDraw picks between them by checked state.
 */
package com.brinenia.tocomail.uiadmin;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.brinenia.tocoboxcommon.ui.BrineniaActionBarButton;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

/**
 * Class of one button of the action bar bottom
 */
public class ActionBarBottomButton extends BrineniaActionBarButton {

    /**
     * Used only as a ratio for the measured height, never as pixel sizes.
     */
    private static final int ACTIONBARBOTTOM_BUTTON_WIDTH = 160;
    private static final int ACTIONBARBOTTOM_BUTTON_HEIGHT = 98;

    private Paint paintSelected = null;
    private Paint paintUnselected = null;

    /**
     * Constructor for xml inflation
     *
     * @param context the context
     * @param attrs   the attributes
     */
    public ActionBarBottomButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Constructor
     *
     * @param context the context
     */
    public ActionBarBottomButton(Context context) {
        super(context);
        init();
    }

    /**
     * Constructor for xml inflation
     *
     * @param context      the context
     * @param attrs        the attributes
     * @param defStyleAttr the style
     */
    public ActionBarBottomButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Resources resources = getContext().getResources();
        int with = (int) resources.getDimension(R.dimen.admin_actionbar_button_width);
        int displayWidth = DinamicDimensions.getCurrentDisplayWidth(getContext());
        // five buttons must fit on the display
        if (with * 5 > displayWidth) {
            with = displayWidth / 5;
        }
        getMeasuredHeight();

        // Replaces whatever super.onMeasure measured; the height multiplies before dividing in
        // integers, so a width of 216 gives 216 * 98 / 160 = 132.
        setMeasuredDimension(with, with * ACTIONBARBOTTOM_BUTTON_HEIGHT / ACTIONBARBOTTOM_BUTTON_WIDTH);

    }

    /**
     * The two paints differ only in color; centered alignment makes the x passed to drawText in
     * onDraw the text's midpoint.
     */
    private void init() {
        Resources resources = getContext().getResources();

        paintSelected = new Paint();
        paintSelected.setTextAlign(Paint.Align.CENTER);
        paintSelected.setAntiAlias(true);
        paintSelected.setTypeface(FontManager.getFont());
        paintSelected.setTextSize(resources.getDimension(R.dimen.textsize_tiny));
        paintSelected.setColor(resources.getColor(R.color.admin_toolbar_selected));

        paintUnselected = new Paint();
        paintUnselected.setTextAlign(Paint.Align.CENTER);
        paintUnselected.setAntiAlias(true);
        paintUnselected.setTypeface(FontManager.getFont());
        paintUnselected.setTextSize(resources.getDimension(R.dimen.textsize_tiny));
        paintUnselected.setColor(resources.getColor(R.color.admin_toolbar_unselected));
    }

    @Override
    public void onDraw(Canvas canvas) {
        canvas.drawColor(getResources().getColor(R.color.admin_toolbar_background));

        // The background drawable serves as the icon and is drawn by hand here, so it needs a
        // positive intrinsic size for the scaling below.
        Drawable drawable = getBackground();

        // Icon height is 60% of the view and the top margin 10%; the width keeps the drawable's
        // aspect, so at height 132 a 48x48 drawable becomes 79x79 starting 13 px down.
        int height = (int) (getHeight() * 0.6f);
        int margin = getHeight() / 10;
        float width = drawable.getIntrinsicWidth() *
                ((float) height / drawable.getIntrinsicHeight());
        drawable.setBounds((int) (getWidth() / 2 - width / 2), margin, (int) (getWidth() / 2 + width / 2), height + margin);
        drawable.draw(canvas);

        Paint paint = (!isChecked() ? paintUnselected : paintSelected);

        // The text baseline sits one margin above the bottom, and its color shows whether the
        // button is checked.
        canvas.drawText(getText().toString(), getWidth() / 2, getHeight() - margin, paint);
    }
}
