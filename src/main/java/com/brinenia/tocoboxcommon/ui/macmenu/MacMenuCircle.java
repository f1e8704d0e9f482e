/*
 * Shows a fan of menu items that rotate out around a pivot point in the parent area, and picks the
 * tapped item from the angle and distance of the touch. ShowOrHide runs finishInit lazily, which
 * attaches mRoot and builds scale animations anchored at the pivot. Show and Hide then play that
 * scale on mRoot while each MyMenuItem rotates between its rest angle and its fan angle. Each item
 * works out its fan angle once, from mMenuDirection, its index and the item count. It reuses that
 * angle for the show animation, the hide animation and touch hit testing.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.extensions.AnimationHelperKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.FontManager;

public class MacMenuCircle extends MacMenu {
    /**
     * Length in milliseconds of both the root scale and the item rotations, so the two finish
     * together.
     */
    private static final int DURATION = 400;

    protected MacMenuCircle(Context context,
                            final LifecycleOwner lifecycleOwner, View clickedView,
                            SoundManager soundManager, int pivotX, int pivotY, Rect parentRect,
                            int menuDirection) {
        super(context, lifecycleOwner, clickedView, soundManager, pivotX, pivotY, parentRect,menuDirection);
    }

    @Override
    public void addItem(Context context, int resImage, int resText, MacMenu.OnClickListener OnClick, boolean runImmediately) {
        // Each item goes into mRoot for drawing and into mMenu; its index in mMenu later sets its
        // fan angle, so items fan out in the order they are added.
        MyMenuItem item = new MyMenuItem(context, this, resImage, resText, OnClick, runImmediately);
        mRoot.addView(item);
        mMenu.add(item);
    }

    /**
     * Built in finishInit, so Show and Hide use them only after ShowOrHide has run setup.
     */
    private ScaleAnimation mShowAnimation, mHideAnimation;

    /**
     * Rotates one item about the pivot. The item is first shifted so its row starts at a set
     * distance from the origin with its vertical centre on it. It is then rotated by the
     * interpolated angle and moved so the origin lands on the pivot in parent coordinates.
     */
    private class MenuItemAnimation extends Animation {
        private float mFromDegrees, mToDegrees;
        private int mPreTranslateX;
        private int mPostTranslateX;

        public MenuItemAnimation(float aFromDegrees, float aToDegrees)
        {
            mFromDegrees = aFromDegrees;
            mToDegrees = aToDegrees;
            setDuration(DURATION);
            // Keeps the last frame's transform after the animation ends, so items stay fanned out
            // or folded back instead of snapping to their untransformed layout.
            setFillAfter(true);
            // Bit 8 starts the row 2.5 menu heights right of the pivot. Otherwise the row is
            // shifted left by its full width plus 0.8 menu heights, so its right end stops short
            // of the pivot.
            if ((mMenuDirection & 8) == 8) {
                mPreTranslateX = (int) (mMenuResources.getMenuHeight() * 2.5f);
            } else {
                mPreTranslateX = (int) (-mMenuResources.getMenuHeight() * 0.8f);
                mPreTranslateX -= mParentRect.width();
            }
            // The pivot is relative to mParentRect, so its left edge is added to place the
            // rotation centre horizontally; mPivotY is used unchanged.
            mPostTranslateX = mParentRect.left + mPivotX;
            Logger.v(() -> "mPreTranslateX = " + mPreTranslateX + " mPostTranslateX = " + mPostTranslateX);
        }
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();

            // The pre-translation applies in item space before the rotation and the
            // post-translation after it, so the turn is about the pivot. For a menu height of 40
            // with bit 8 set, the row starts 100 - 20 = 80 px right of the pivot and 20 px above
            // it.
            matrix.preTranslate(mPreTranslateX - mMenuResources.getMenuHeight() / 2, -mMenuResources.getMenuHeight() / 2);
            matrix.postRotate(mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime));
            matrix.postTranslate(mPostTranslateX, mPivotY);
        }
    }

    /**
     * One row holding an icon and a label, as wide as mParentRect. mToDegrees caches its fan
     * angle, and mFromDegrees is the rest angle it swings from on show and back to on hide.
     */
    private class MyMenuItem extends MenuItem {
        /**
         * Float.MAX_VALUE marks the fan angle as not yet computed. mFromDegrees stays 0 unless
         * calcDegreeses sets a start angle for the direction.
         */
        private float mFromDegrees=0, mToDegrees=Float.MAX_VALUE;

        private MyMenuItem(Context context, MacMenu macMenu, int aResImage, int aResText, MacMenu.OnClickListener aOnClick,
                            boolean runImmediately) {
            super(context, macMenu, aResImage, aResText, aOnClick, runImmediately);
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(new LinearLayout.LayoutParams(mParentRect.width(), LinearLayout.LayoutParams.WRAP_CONTENT));
            FontManager.fontToAllTextView(this);

            if ((mMenuDirection & 8) == 8) {
                setGravity(Gravity.CENTER_VERTICAL);
            } else {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            ImageView image = createImage(context);
            TextView text = createTextView(context);

            // With bit 8 the row is left-aligned, label first; otherwise it is right-aligned, icon
            // first. Either way the label is the end nearer the pivot.
            if ((mMenuDirection & 8) == 8) {
                addView(text);
                addView(image);
            } else {
                addView(image);
                addView(text);
            }
        }

        /**
         * Computes the fan angle once and caches it, so later show and hide calls reuse it even if
         * items are added afterwards. Bit 16 gives a 90° sweep from -15, or -90° from 15 when bit
         * 4 is also set. Bit 32 gives -130° from 20. Directions 9 and 6 give -78° from -6,
         * direction 5 gives 110° from -15, and anything else gives 78° from 6. In those last three
         * cases the offset is also the rest angle.
         */
        private void calcDegreeses(int position)
        {
            if (mToDegrees == Float.MAX_VALUE) {
                float degrees = 90;
                float shift = 0;

                if ((mMenuDirection & 16) == 16) {
                    degrees = 90;
                    shift = -15;
                    if ((mMenuDirection & 4) == 4) {
                        degrees = -90;
                        shift = 15;
                    }
                } else if ((mMenuDirection & 32) == 32) {
                    degrees = -130;
                    shift = 20;
                } else if (mMenuDirection == 9 || mMenuDirection == 6) {
                    degrees = -78;
                    shift = mFromDegrees = -6;
                } else if (mMenuDirection == 5) {
                    degrees = 110;
                    shift = mFromDegrees = -15;
                } else {
                    degrees = 78;
                    shift = mFromDegrees = 6;
                }
                // Fewer than five items are spread over count + 1 gaps, leaving room at both ends.
                // With 3 items in the default case, item 0 gets 6 + 78/4 = 25.5°, and a single
                // item gets 6 + 78/2 = 45°. Five or more span the whole sweep: with 5 items, item
                // 4 gets 6 + 4*78/4 = 84°.
                if (mMenu.size() < 5) {
                    mToDegrees = shift + ((position + 1) * degrees) / (mMenu.size() - 1 + 2);
                } else {
                    mToDegrees = shift + (position * degrees) / (mMenu.size() - 1);
                }
            }
        }

        /**
         * Swings from the rest angle to the fan angle with overshoot; Show calls it for every item
         * alongside mRoot's scale.
         */
        private void ShowAnimate(int position)
        {
            calcDegreeses(position);
            MenuItemAnimation menuItemAnimation = new MenuItemAnimation(mFromDegrees, mToDegrees);
            menuItemAnimation.setInterpolator(new OvershootInterpolator(2f));
            startAnimation(menuItemAnimation);
        }

        /**
         * Runs the same path in reverse with an anticipating interpolator, so the item swings a
         * little past its fan angle before folding back.
         */
        private void HideAnimate(int position) {
            calcDegreeses(position);
            MenuItemAnimation menuItemAnimation = new MenuItemAnimation(mToDegrees, mFromDegrees);
            menuItemAnimation.setInterpolator(new AnticipateInterpolator(2f));
            startAnimation(menuItemAnimation);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a finger lift can select. Every other action returns false, as do lifts outside
            // the ring between 2 and 6 menu heights from the pivot.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx = event.getX() - mPivotX;
                float dy = event.getY() - mPivotY;
                double r = Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

                Logger.v("r = " + r + " sMenuHeight * 2 = " + mMenuResources.getMenuHeight() * 2 + " sMenuHeight * 6 = " + mMenuResources.getMenuHeight() * 6);

                if (r > mMenuResources.getMenuHeight() * 6 || r < mMenuResources.getMenuHeight() * 2) return false;
                // Folds the touch angle into a half turn, so a direction and its opposite give the
                // same value. Java's % keeps the dividend's sign, so some results fall below -90
                // and are lifted by 180. For example, -170° gives -170 + 90 = -80, then -80 % 180
                // - 90 = -170, and adding 180 gives 10°.
                float degrees = ((float)Math.toDegrees(Math.atan2(dy, dx)) + 90) % 180 - 90;
                if (degrees < -90) {//bug correction
                    degrees += 180;
                }

                double radians = Math.toRadians(degrees);
                double radiansZero = Math.toRadians(mToDegrees);
                // For direction 5 the expected item centre is turned by 180° to the other side of
                // the pivot.
                if (mMenuDirection == 5) {
                    radiansZero = radiansZero - Math.toRadians(180);
                }


                Logger.v("mFromDegrees"+" = " + mFromDegrees + " mToDegrees = " + mToDegrees + " degrees = " + degrees + " radians = " + radians + " radiansZero = " + radiansZero);
                // Each item owns a band of 90° divided by the item count, centred on its fan
                // angle; with 3 items that is ±15°.
                float halfExtent = 90f / mMenu.size() / 2f;
                // Point at distance r along the item's angle. The tap must also lie within a third
                // of a menu height of it, which rejects taps in the opposite direction that the
                // folded angle alone would accept.
                Point centerPoint = new Point((int) (Math.cos(radiansZero) * r), (int) (r * Math.sin(radiansZero)));
                int diff = (int) Math.sqrt(Math.pow(dx - centerPoint.x, 2) + Math.pow(dy - centerPoint.y, 2));

                Logger.v("diff(" + diff + ") = sqrt(dx(" + dx + ") - centerPoint.x(" + centerPoint.x + ") ^2 + dy(" + dy + ") - centerPoint.y(" + centerPoint.y + ") ^2);");
                Logger.v("diff(" + diff + ") <= " + (mMenuResources.getMenuHeight() / 2) + " &&" +
                        "" + " " +
                        (mToDegrees - halfExtent) + " <= " + degrees + " <= " + (mToDegrees + halfExtent));

                if ((mToDegrees - halfExtent <= degrees && degrees <= (mToDegrees + halfExtent)) && diff <= (mMenuResources.getMenuHeight() / 3)) {
                    if (mSoundManager != null) mSoundManager.playSound();

                    // With mRunImmediately the listener runs at once while the hide animation
                    // plays. Otherwise it runs from Hide's end callback, using the lift position
                    // copied into finals.
                    if (mRunImmediately) {
                        mParentMenu.Hide(null);
                        if (mOnClick != null) mOnClick.onClick(mClickedView, (int) event.getX(), (int) event.getY());
                    } else {
                        final int clickX = (int) event.getX(), clickY = (int) event.getY();
                        mParentMenu.Hide(() -> {
                            if (mOnClick != null) mOnClick.onClick(mClickedView, clickX, clickY);
                        });
                    }

                    return true;
                }
            }
            return false;
        }

        @Override
        protected void onDraw(Canvas canvas)
        {
            super.onDraw(canvas);
            // Debug overlay, drawn only in menu testing mode and on API 21 or later, where
            // Canvas.drawArc accepts float bounds. It paints the item's angular band as wedges, so
            // the hit zones can be checked by eye.
            if (DebugUtils.isTestingMacMenu()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {

                    float radius = mMenuResources.getMenuHeight() * 6;
                    int centerY = getHeight() / 2;
                    float halfExtent = 90f / mMenu.size() / 2f;
                    float startAngle = -halfExtent;
                    float sweepAngle = halfExtent * 2f;

                    if (mMenuDirection == 5) {
                        startAngle = startAngle - 180;
                    }

                    int centerX;
                    float innerRadius;

                    if ((mMenuDirection & 8) == 8) {
                        centerX = (int) (mMenuResources.getMenuHeight() * 2.5f);
                        innerRadius = mMenuResources.getMenuHeight() * 3.5f;
                    } else {
                        centerX = (int) (-mMenuResources.getMenuHeight() * 0.8f);
                        centerX -= mParentRect.width();
                        innerRadius = mParentRect.width() - mMenuResources.getMenuHeight() * 3.5f;
                    }
                    int l = centerX - mMenuResources.getMenuHeight() / 2;
                    // Shifts the wedge's bounds by the row's starting offset, and min/max keeps
                    // left below right for either side.
                    int x1 = (int) (-radius - l);
                    int x2 = (int) (radius - l);
                    float left = Math.min(x1, x2);
                    float right = Math.max(x1, x2);
                    float top = -radius + centerY;
                    float bottom = radius + centerY;
                    canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, true, debugPaint);
                    canvas.drawCircle(innerRadius, centerY, centerY, debugPaintWhite);
                    left = innerRadius - mMenuResources.getMenuHeight() * 0.5f;
                    top = 0;
                    right = innerRadius + mMenuResources.getMenuHeight() * 0.5f;
                    bottom = getHeight();
                    canvas.drawArc(left, top, right, bottom, startAngle, sweepAngle, true, debugPaintLines);
                }
            }
        }
    }

    private boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void QuickHide() {
        // Uses the same animated Hide, with no callback.
        Hide(null);
    }

    private void Show() {
        // Does nothing if already visible. The view is made visible before the scale starts so the
        // animation is drawn; the start listener sets VISIBLE again.
        if (!isVisible()) {
            Logger.v("Show");
            setVisibility(View.VISIBLE);
            AnimationHelperKt.startAnimationWithListener(mRoot, mShowAnimation, () -> setVisibility(View.VISIBLE), null);
            for (int i = 0; i < mMenu.size(); i++) ((MyMenuItem) mMenu.get(i)).ShowAnimate(i);
        }
    }

    @Override
    protected void Hide(Runnable onHideFinish) {
        // If the menu is not visible nothing happens, and onHideFinish is never run.
        if (isVisible()) {
            Logger.v("Hide");
            // Visibility changes only when mRoot's scale ends, and the callback runs after that.
            // The item rotations started below run alongside it with the same duration.
            AnimationHelperKt.startAnimationWithListener(mRoot, mHideAnimation, null, () -> {
                setVisibility(View.INVISIBLE);

                if (onHideFinish != null) {
                    onHideFinish.run();
                }
            });

            for (int i = 0; i < mMenu.size(); i++) ((MyMenuItem) mMenu.get(i)).HideAnimate(i);
        }
    }

    @Override
    public void ShowOrHide() {
        super.ShowOrHide();
        // Toggles run one at a time, and the first one completes setup before any animation is
        // used.
        synchronized(this) {
            if (!mIsInitFinished) finishInit();

            if (isVisible()) Hide(null);
            else Show();
        }
    }

    @Override
    protected void finishInit() {
        addView(mRoot);
        // RELATIVE_TO_SELF anchors are fractions of size, so the pivot in pixels is divided by
        // mParentRect's size. A pivot of (300, 200) in a 600x400 area gives anchors 0.5 and 0.5.
        float anchorX = (float) mPivotX / mParentRect.width();
        float anchorY = (float) mPivotY / mParentRect.height();
        mShowAnimation = new ScaleAnimation(0f, 1.0f, 0f, 1.0f, Animation.RELATIVE_TO_SELF, anchorX, Animation.RELATIVE_TO_SELF, anchorY);
        mHideAnimation = new ScaleAnimation(1.0f, 0f, 1.0f, 0f, Animation.RELATIVE_TO_SELF, anchorX, Animation.RELATIVE_TO_SELF, anchorY);
        mShowAnimation.setDuration(DURATION);
        mShowAnimation.setInterpolator(new OvershootInterpolator(2f));
        mHideAnimation.setDuration(DURATION);
        mHideAnimation.setInterpolator(new AnticipateInterpolator(2f));
        // Base setup runs last, after mRoot is attached and both animations exist.
        super.finishInit();
    }
}
