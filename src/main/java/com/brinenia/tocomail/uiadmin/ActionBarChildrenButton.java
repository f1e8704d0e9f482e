/*
 * Draws an action-bar toggle button as a coloured ring with an avatar inside and the button's text
 * underneath. onMeasure makes each side at least a quarter of the display's smaller width. onDraw
 * picks ring and text colours from the checked state and draws the avatar bitmap if it is ready.
 * Otherwise it draws a shared default picture and asks the avatar to load, redrawing when the load
 * completes. setAvatar only stores the avatar, so it appears on the next draw.
 */
package com.brinenia.tocomail.uiadmin;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.ui.BrineniaActionBarButton;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

public class ActionBarChildrenButton extends BrineniaActionBarButton {

    /**
     * Decoded on the first draw that needs it and then shared by every instance, since the field
     * is static.
     */
    private static Bitmap mDefaultAvatar;

    private Avatar mAvatar;
    private Paint paintCircle = null;
    private Paint paintTitle = null;

    public ActionBarChildrenButton(Context context) {
        super(context);
        init();
    }

    public ActionBarChildrenButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ActionBarChildrenButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Both paints get the same font, size and anti-aliasing; their colours are set on each onDraw,
     * according to the checked state.
     */
    private void init() {
        paintCircle = new Paint();
        paintCircle.setTextAlign(Paint.Align.CENTER);
        paintCircle.setTypeface(FontManager.getFont());
        paintCircle.setTextSize(getResources().getDimension(R.dimen.textsize_tiny));
        paintCircle.setAntiAlias(true);
        paintTitle = new Paint();
        paintTitle.setTextAlign(Paint.Align.CENTER);
        paintTitle.setTypeface(FontManager.getFont());
        paintTitle.setTextSize(getResources().getDimension(R.dimen.textsize_tiny));
        paintTitle.setAntiAlias(true);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // In the layout editor the superclass's measured size is kept unchanged.
        if (isInEditMode())
            return;
        int min = DinamicDimensions.getDisplayMinWidth();
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        // Each side is raised to at least a quarter of the minimum display width; for example,
        // 1080 gives a floor of 270 pixels for both width and height.
        w = Math.max(w, min / 4);
        h = Math.max(h, min / 4);
        setMeasuredDimension(w, h);
    }

    public void setAvatar(Avatar avatar) {
        mAvatar = avatar;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (!isChecked()) {
            paintCircle.setColor(ResourceUtilsKt.getColorResId(R.color.brinenia_light_gray));
            paintTitle.setColor(ResourceUtilsKt.getColorResId(R.color.brinenia_dark_blue));
        } else {
            paintCircle.setColor(ResourceUtilsKt.getColorResId(R.color.brinenia_link));
            paintTitle.setColor(ResourceUtilsKt.getColorResId(R.color.brinenia_link));
        }

        int center_x = getWidth() / 2;
        // The circle's centre is raised by half the text size, leaving room for the title drawn
        // near the bottom.
        int center_y = (int) ((getHeight() / 2) - (getTextSize() / 2f));
        // With a height of 270 the radius is 54, so the ring drawn below has radius of about 58.3
        // and shows a thin edge around the 108-pixel avatar square.
        int radius = getHeight() / 5;
        // the circle is drawn slightly larger than the avatar to form a ring around it
        canvas.drawCircle(center_x, center_y, radius * 1.08f, paintCircle);

        boolean b = false;
        if (mAvatar != null) {
            // If the bitmap is not ready yet, the callback invalidates the view once a non-null
            // avatar arrives, so onDraw runs again and can draw it.
            Bitmap bm = mAvatar.getBitmapAsync(getContext(), (avatarId, avatar) -> {
                if (avatar != null) {
                    invalidate();
                }
            });
            if (bm != null) {
                canvas.drawBitmap(bm, new Rect(0, 0, bm.getWidth(), bm.getHeight()), new Rect(center_x - radius, center_y - radius, center_x + radius, center_y + radius), paintCircle);
                b = true;
            }
        }
        // Used when there is no avatar or its bitmap is not ready; the default resource id comes
        // from the app's resource manager.
        if (!b) {
            if (mDefaultAvatar == null) {
                mDefaultAvatar = BitmapFactory.decodeResource(getResources(), TheApp.getResourceManager().getDefaultAvatarResId());
            }
            canvas.drawBitmap(mDefaultAvatar, new Rect(0, 0, mDefaultAvatar.getWidth(), mDefaultAvatar.getHeight()), new Rect(center_x - radius, center_y - radius, center_x + radius, center_y + radius), paintCircle);
        }
        // The title is centred horizontally, with its baseline half a text size above the bottom
        // edge.
        canvas.drawText(getText().toString(), getWidth() / 2, getHeight() - (getTextSize() / 2f), paintTitle);
    }
}
