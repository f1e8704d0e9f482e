/*
 * An AppCompatImageView whose drawing runs with anti-aliasing and bitmap filtering forced on
 * through one shared draw filter.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DrawFilter;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view that draws its image smoothed: anti-aliased and with bitmap filtering, so scaled
 * icons keep clean edges.
 */
public class AntiAliasImageView extends AppCompatImageView {

    /**
     * The filter clears no flags and sets both; one static instance serves every view because it
     * holds no per-view state.
     */
    private static final DrawFilter sDrawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    public AntiAliasImageView(Context context) {
        super(context);
    }

    public AntiAliasImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AntiAliasImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        final DrawFilter old = canvas.getDrawFilter();
        canvas.setDrawFilter(sDrawFilter);
        super.onDraw(canvas);
        // The canvas may be shared with other views, so the previous filter is put back once this
        // view has drawn.
        canvas.setDrawFilter(old);
    }
}
