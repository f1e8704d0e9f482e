/*
 * Text view that paints a pill-shaped background behind its text, in the color given by
 * setRoundColor.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class RoundedTextView extends AppCompatTextView {
    /**
     * Created by setRoundColor; onDraw relies on it having been set first.
     */
    private Paint paint = null;

    public RoundedTextView(Context context) {
        super(context);
    }

    public RoundedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setRoundColor(int color) {
        paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        // The radius is half the height, so the ends are full semicircles: a 216x60 view gets
        // radius 30. The background is drawn before super.onDraw so the text lands on top of it.
        int r = h / 2;
        RectF r1 = new RectF(0, 0, w, h);
        canvas.drawRoundRect(r1, r, r, paint);
        super.onDraw(canvas);
    }
}
