/*
 * A text view that draws the recorder panel itself. It sizes the background to fit within 60% of
 * the display while keeping its aspect ratio, draws a title near the top and the elapsed time
 * lower down, and turns touches in a lower-middle region into a click. setTime formats the time
 * and invalidates, and onDraw paints it. setOnClickListener only stores the listener, so only
 * onTouchEvent's hit test fires it.
 */
package com.brinenia.tocoboxcommon.audio;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;

public class RecorderView extends androidx.appcompat.widget.AppCompatTextView {
    private final static String LOG_TAG = "RecorderView";
    /**
     * Fraction of the height at which the time text is vertically centered.
     */
    private static final float TIME_Y = 0.6f;
    /**
     * Fraction of the height at which the title is vertically centered.
     */
    private static final float SAY_Y = 0.1f;
    private Paint mPaint, mTitlePaint;
    private int mTextYOffset, mTitleTextYOffset, mTitleTextWidth;
    private String mTime;
    // click area, as fractions of the view size
    private static final float CLICK_MIN_X = 0.3f;
    private static final float CLICK_MAX_X = 0.7f;
    private static final float CLICK_MIN_Y = 0.7f;
    private static final float CLICK_MAX_Y = 1f;

    private View.OnClickListener mOnClickListener = null;

    public RecorderView(Context context) {
        super(context, null);
        init(context, null);
    }

    public RecorderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // The listener is kept here instead of being passed to the base class, so normal view
        // click handling never fires it.
        mOnClickListener = l;
    }

    private void init(Context context, AttributeSet attrs) {
        setBackgroundResource(TheApp.getResourceManager().get_drawable_audio_recorder_background());

		FontManager.fontToAllTextView(findViewById(R.id.rootview));

        mPaint = new Paint();
        mPaint.setColor(Color.rgb(255, 0, 0));
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setTypeface(FontManager.getFont());

        mPaint.setFakeBoldText(true);
        mPaint.setTextSkewX(-0.2f);

        mPaint.setTextSize(getResources().getDimension(R.dimen.textsize_verybig));

        setTextColor(Color.rgb(255, 0, 0));
        setGravity(Gravity.CENTER);
        setTypeface(FontManager.getFont());
        setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_medium));

        mTitlePaint = new Paint();
        mTitlePaint.setColor(Color.rgb(255, 0, 0));
        mTitlePaint.setTextAlign(Paint.Align.CENTER);
        mTitlePaint.setTypeface(FontManager.getFontBold());

        mTitlePaint.setFakeBoldText(true);
        mTitlePaint.setTextSkewX(-0.2f);

        // Only a starting value, because onDraw resets the title size from the view height on
        // every draw.
        mTitlePaint.setTextSize(getResources().getDimension(R.dimen.textsize_small));

        // drawText takes a baseline, so adding half of this sample's height later centers the time
        // glyphs on the TIME_Y line; it is measured once because the digits keep roughly the same
        // bounds.
        String time = new String("00:00");
        Rect rect = new Rect();
        mPaint.getTextBounds(time, 0, time.length(), rect);
        mTextYOffset = rect.height() / 2;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The background must be set and have an intrinsic size, or the aspect math below has
        // nothing to use.
        Drawable farBackgroundDr = getBackground();
        float height = farBackgroundDr.getIntrinsicHeight();
        float width = farBackgroundDr.getIntrinsicWidth();


        float maxH = (DinamicDimensions.getCurrentDisplayHeight(getContext()) * 0.6f);
        float maxW = (DinamicDimensions.getCurrentDisplayWidth(getContext()) * 0.6f);


        float h = 0;
        float w = 0;
        float imgAspect = width / height;

        float areaAspect = maxW / maxH;

        // fit the background into the area keeping its aspect ratio
        if (imgAspect > areaAspect) {
            // On a 1920x1080 display, maxW is 1152 and maxH is 648, an aspect of 1.78. An 800x600
            // background has an aspect of 1.33, so the else branch gives h = 648 and w = 864.
            w = maxW;
            h = w / imgAspect;
        } else {
            h = maxH;
            w = h * imgAspect;
        }

        // The size from super.onMeasure and the parent's measure specs are replaced by the fitted
        // size.
        setMeasuredDimension((int) w, (int) h);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Drawable farBackgroundDr = getBackground();

        // Stretches the background to the measured bounds on every draw.
        farBackgroundDr.setBounds(0, 0, getWidth(), getHeight());
        farBackgroundDr.draw(canvas);

        String accessName = getContext().getString(R.string.recorder_title);
        // The title text is 4% of the view height, for example 25.9 px at a height of 648.
        mTitlePaint.setTextSize(getHeight() * 0.04f);

        Rect boundsTitle = new Rect();
        mTitlePaint.getTextBounds(accessName, 0, accessName.length(), boundsTitle);

        mTitleTextYOffset = boundsTitle.height() / 2;
        mTitleTextWidth = boundsTitle.width();



        canvas.drawText(accessName, getWidth() / 2, (getHeight() * SAY_Y + mTitleTextYOffset), mTitlePaint);

        // Until the first setTime call, only the title is drawn.
        if (mTime == null) {
            return;
        }

        // Time text
        canvas.drawText(mTime, getWidth() / 2, getHeight() * TIME_Y + mTextYOffset, mPaint);
    }

    public void setTime(long time) {
        // Builds seconds within the minute, then pads. For example, 65432 ms gives "5" and minutes
        // 1, which becomes "01" and then "01:05"; minutes above 99 show three digits.
        mTime = "" + (time / 1000) % 60;
        long minutes = time / 60000;
        String minutesText = (minutes < 10 ? "0" : "") + minutes;

        if (mTime.length() == 1) {
            mTime = minutesText + ":0" + mTime;
        } else {
            mTime = minutesText + ":" + mTime;
        }

        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {

        LogUtils.e(LOG_TAG, "onTouchEvent " + e.getX() + " " + e.getY());

        float x = e.getX();
        float y = e.getY();

        float minX = getWidth() * CLICK_MIN_X;
        float maxX = getWidth() * CLICK_MAX_X;
        float minY = getHeight() * CLICK_MIN_Y;
        float maxY = getHeight() * CLICK_MAX_Y;

        LogUtils.e(LOG_TAG, "ACTION_UP " + minX + "<" + x + " && " + x + "<" + maxX + " && " + minY + "<" + y + " && " + y + "<" + maxY + " "
                + "e.getAction()=" + e.getAction());

        // Returning true on a down inside the region claims the gesture so the matching ACTION_UP
        // arrives here; touches elsewhere get default TextView handling.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {

            if (minX < x && x < maxX && minY < y && y < maxY) {

                return true;
            } else {
                return super.onTouchEvent(e);
            }

        } else if (e.getAction() == MotionEvent.ACTION_UP) {
            // The bounds are strict, so a touch exactly on an edge of the region does not count as
            // a click.
            if (minX < x && x < maxX && minY < y && y < maxY) {

                mOnClickListener.onClick(this);

                return true;
            } else {
                return super.onTouchEvent(e);
            }
        } else {
            return super.onTouchEvent(e);
        }
    }

}
