/*
 * Draws an avatar as a centered square whose side is the smaller of the view's width and height. A
 * live bitmap is drawn into that square, or a loading drawable if its bitmap is gone. A frame is
 * then layered on top. The frame is an optional per-instance background, or one of four frame
 * drawables held in static fields and chosen by the avatar-type tag. The inherited corner sign is
 * drawn last.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.brinenia.core.android.data.fields.AvatarType;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

public class BrineniaAvatarImageView extends BrineniaPictImageView {

    /**
     * Shared by every instance and filled in together on the first draw with avatar circles
     * enabled. After that they stay loaded for the life of the process.
     */
    private static Drawable mRectAvatar;
    private static Drawable mRectAvatarFrom;
    private static Drawable mRectAvatarTo;
    private static Drawable mRectAvatarAdmin;

    /**
     * When set, this drawable replaces the type-based frame for this instance only.
     */
    private Drawable mRectAvatarBG;

    public BrineniaAvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init(context, attrs);
    }

    public BrineniaAvatarImageView(Context context) {

        super(context, null);

        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
    }

    /**
     * Takes effect on the next draw, because onDraw checks this field before the type tag.
     */
    public void setWhiteBackgroundOn(){
        mRectAvatarBG = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_empty_avatar_rect_round());
    }

    @Override
    protected void onDraw(Canvas canvas) {


        Drawable d = getDrawable();

        // Worked example for a 200x120 view: a is 120, a2 is 60, left is 100-60=40 and top is
        // 60-60=0. Every layer is therefore bounded to the square 40..160 by 0..120.
        int a = Math.min(getWidth(), getHeight());
        int a2 = a / 2;
        int a2Left = getWidth() / 2 - a2;
        int a2Top = getHeight() / 2 - a2;


        if (d instanceof BitmapDrawable) {

            BitmapDrawable bitmapDrawable = (BitmapDrawable) d;
            Bitmap bitmap = bitmapDrawable.getBitmap();

            // A null or recycled bitmap cannot be drawn, so the loading drawable fills the same
            // square instead.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmapDrawable.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
                bitmapDrawable.draw(canvas);
            } else {
                Drawable imageLoading = ResourceUtilsKt.getDrawableResId(getContext(), TheApp.getResourceManager().get_drawable_avatar_loading());
                imageLoading.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);

                imageLoading.draw(canvas);
            }
        }

        // Frame drawables are loaded once and shared by all instances
        if (TheApp.getResourceManager().isAvatarCircleEnabled() && mRectAvatar == null) {
            mRectAvatar = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_avatar_rect());
            mRectAvatarFrom = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_avatar_rect_from());
            mRectAvatarTo = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_avatar_rect_to());
            mRectAvatarAdmin = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_avatar_rect_admin());
        }


        // The tag holds an AvatarType ordinal as an Integer, and the unboxing cast below relies on
        // that.
        Object tag = getTag(R.id.TAG_AVATAR_TYPE);
        if (mRectAvatarBG != null) {
            mRectAvatarBG.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
            mRectAvatarBG.draw(canvas);
        } else if (tag==null && mRectAvatar != null) {
            mRectAvatar.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
            mRectAvatar.draw(canvas);
        } else {
            // With circles disabled, no frame is drawn at all. Green and any unknown ordinal both
            // fall through to the plain frame.
            if (TheApp.getResourceManager().isAvatarCircleEnabled()) {
                int avatarType = (int)tag;
                if (avatarType == AvatarType.From.ordinal()) {
                    mRectAvatarFrom.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
                    mRectAvatarFrom.draw(canvas);
                } else if (avatarType == AvatarType.To.ordinal()) {
                    mRectAvatarTo.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
                    mRectAvatarTo.draw(canvas);
                } else if (avatarType == AvatarType.Admin.ordinal()) {
                    mRectAvatarAdmin.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
                    mRectAvatarAdmin.draw(canvas);
                }else if (avatarType == AvatarType.Green.ordinal() ) {
                    mRectAvatar.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
                    mRectAvatar.draw(canvas);
                } else {
                    mRectAvatar.setBounds(a2Left, a2Top, a2Left + a, a2Top + a);
                    mRectAvatar.draw(canvas);
                }
            }
        }

        // Drawn last so the sign sits above both the picture and its frame.
        drawCornerSign(canvas);


    }

}
