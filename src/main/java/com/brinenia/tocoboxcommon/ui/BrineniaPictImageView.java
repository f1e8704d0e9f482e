/*
 * Image view that swaps a recycled or missing bitmap for a loading drawable and draws an optional
 * corner icon on top. The icon is set by resource id and gravity and cached in a static map shared
 * by all instances. Its position is computed inside the centered square whose side is the smaller
 * dimension, so subclasses drawing square content can reuse drawCornerSign.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;

import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.ui.views.PartWidthImageView;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;

public class BrineniaPictImageView extends PartWidthImageView {

    /**
     * Created lazily on the first sign drawn; each resource id is loaded once for all instances.
     */
    protected static SparseArray<Drawable> mCornerSigns;
    /**
     * -1 means no sign; drawCornerSign skips drawing while the id has this value.
     */
    protected int mCornerSignResId = -1;
    protected int mCornerSignGravity = Gravity.CENTER;

    public BrineniaPictImageView(Context context) {
        super(context, null);
    }

    public BrineniaPictImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BrineniaPictImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Lets a subclass call the base view's drawing even after overriding onDraw here.
     */
    protected void callSuperOnDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable d = getDrawable();

        // BitmapDrawable content is checked for a recycled bitmap; other types go straight to
        // super.onDraw.
        if (d instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) d).getBitmap();
            if (bitmap != null && !bitmap.isRecycled())
                callSuperOnDraw(canvas);
            else {
                // Unlike the avatar subclass, the placeholder stretches over the whole view.
                Drawable placeholder = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_image_loading());
                placeholder.setBounds(0, 0, getWidth(), getHeight());
                placeholder.draw(canvas);
                // In bitmap testing mode, drawing a placeholder throws so that recycled bitmaps
                // surface right away.
                if (DebugUtils.isTestingBitmaps())
                    throw new RuntimeException("R.drawable.image_loading drawn");
            }
        } else
            callSuperOnDraw(canvas);

        drawCornerSign(canvas);
    }

    protected void drawCornerSign(Canvas canvas) {
        if (mCornerSignResId != -1) {
            if (mCornerSigns == null)
                mCornerSigns = new SparseArray<>();
            Drawable icon = mCornerSigns.get(mCornerSignResId);
            if (icon == null) {
                icon = ResourceUtilsKt.getDrawableResId(mCornerSignResId);
                mCornerSigns.put(mCornerSignResId, icon);
            }
            int tw = getWidth(), th = getHeight();
            // The sign is placed relative to the centered square, not the full view.
            int selfWidth = Math.min(tw, th);
            int selfHeight = selfWidth;
            int selfWidth2 = selfWidth / 2;
            int selfHeight2 = selfWidth2;
            int tw2 = tw / 2;
            int th2 = th / 2;
            int pw = (int) (selfWidth * DinamicDimensions.AVATAR_CORNER_SIGN_WIDTH);
            int ph = pw;
            int shift = (int) (pw * DinamicDimensions.AVATAR_CORNER_SIGN_OFFSET);
            int l = 0, t = 0, r = selfWidth, b = selfHeight;
            // Without a horizontal gravity flag, the icon spans 0..selfWidth; without a vertical
            // one, it spans 0..selfHeight. The default CENTER matches neither flag, so the icon
            // fills the top-left square. When both START and END are set, START is checked later
            // and wins; likewise TOP wins over BOTTOM.
            if ((mCornerSignGravity & Gravity.END) == Gravity.END
                    || (mCornerSignGravity & Gravity.RIGHT) == Gravity.RIGHT) {
                // Example: a 200x100 view gives a square whose right edge is at 100+50=150. The
                // icon then spans 150-pw-shift to 150-shift, inset by shift from that edge.
                l = tw2 + selfWidth2 - pw - shift;
                r = tw2 + selfWidth2 - shift;
            }
            if ((mCornerSignGravity & Gravity.START) == Gravity.START
                    || (mCornerSignGravity & Gravity.LEFT) == Gravity.LEFT) {
                l = tw2 - selfWidth2 + shift;
                r = tw2 - selfWidth2 + pw + shift;
            }
            if ((mCornerSignGravity & Gravity.BOTTOM) == Gravity.BOTTOM) {
                t = th2 + selfHeight2 - ph - shift;
                b = th2 + selfHeight2 - shift;
            }
            if ((mCornerSignGravity & Gravity.TOP) == Gravity.TOP) {
                t = th2 - selfHeight2 + shift;
                b = th2 - selfHeight2 + ph + shift;
            }
            icon.setBounds(l, t, r, b);
            icon.draw(canvas);
        }
    }

    /**
     * Only stores the values; the view is not invalidated, so the sign shows on the next draw.
     */
    public void setCornerSign(int resId, int gravity) {
        mCornerSignResId = resId;
        mCornerSignGravity = gravity;
    }

    public void resetCornerSign() {
        mCornerSignResId = -1;
        mCornerSignGravity = Gravity.CENTER;
    }
}
