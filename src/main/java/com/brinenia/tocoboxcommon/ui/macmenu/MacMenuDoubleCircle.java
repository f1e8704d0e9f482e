/*
 * Shows menu items in two mirrored fans, one on each side of the pivot, with items assigned
 * alternately to the left and right side as they are added. finishInit pads the list to an even
 * count, attaches mRoot and builds scale animations anchored at the pivot. Show and Hide play that
 * scale on mRoot while each item rotates between a rest angle and its fan angle. A tap on lift is
 * matched to an item by its angle and by which side of the pivot it falls on.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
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

import com.brinenia.core.android.extensions.AnimationHelperKt;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;

public class MacMenuDoubleCircle extends MacMenu {
    private static final String LOG_TAG = "MacMenuDoubleCircle";
    private static final int DURATION = 400;

    protected MacMenuDoubleCircle(Context context,
                                  LifecycleOwner lifecycleOwner, View clickedView,
                                  SoundManager soundManager, int pivotX, int pivotY, Rect parentRect) {
        // The base receives direction 0; instead, each item carries its own side, 4 for left and 8
        // for right.
        super(context, lifecycleOwner, clickedView, soundManager, pivotX, pivotY, parentRect, 0);
    }

    @Override
    public void addItem(Context context, int resImage, int resText, MacMenu.OnClickListener OnClick, boolean runImmediately) {
        MyMenuItem item;
        // Sides alternate starting with the left, so even indices in mMenu go left and odd ones go
        // right. calcDegreeses relies on this pairing.
        if (isLeftNow) {
            item = new MyMenuItem(context, this, resImage, resText, OnClick, runImmediately, 4);
            mRoot.addView(item);
            mMenu.add(item);
        } else {
            item = new MyMenuItem(context, this, resImage, resText, OnClick, runImmediately, 8);
            mRoot.addView(item);
            mMenu.add(item);
        }
        isLeftNow = !isLeftNow;
    }

    private ScaleAnimation mShowAnimation, mHideAnimation;
    /**
     * Starts true, so the first item added goes to the left.
     */
    private boolean isLeftNow = true;

    /**
     * Uses the same pre-translate, rotate, post-translate scheme as the single fan, but with a
     * split rotation centre. Right-side items turn about a point half the centre space left of the
     * pivot and start one centre space out. Left-side items turn about a point half the space
     * right of it and are shifted left by their full width plus the space.
     */
    private class MenuItemAnimation extends Animation {
        private float mFromDegrees, mToDegrees;
        private int mPreTranslateX;
        private int mPostTranslateX;

        public MenuItemAnimation(float aFromDegrees, float aToDegrees, int direction) {
            mFromDegrees = aFromDegrees;
            mToDegrees = aToDegrees;
            setDuration(DURATION);
            setFillAfter(true);

            int spacing = mMenuResources.getMenuCenterSpace();
            mPostTranslateX = mParentRect.left + mPivotX;

            if ((direction & 8) == 8) {
                mPreTranslateX = spacing;
                mPostTranslateX += -spacing / 2;
            } else {
                mPreTranslateX = -spacing;
                mPreTranslateX -= mParentRect.width();
                mPostTranslateX += spacing / 2;
            }

            LogUtils.e(LOG_TAG, "mPreTranslateX=" + mPreTranslateX + " mPostTranslateX=" + mPostTranslateX);
        }
        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();

            // Only the vertical pre-shift uses half the menu height, centring the row on the
            // rotation axis; the horizontal offset is the spacing alone.
            matrix.preTranslate(mPreTranslateX, -mMenuResources.getMenuHeight() / 2);
            matrix.postRotate(mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime));
            matrix.postTranslate(mPostTranslateX, mPivotY);
        }
    }

    private class MyMenuItem extends MenuItem {
        /**
         * Float.MAX_VALUE means the fan angle is not yet computed.
         */
        private float mFromDegrees=0, mToDegrees=Float.MAX_VALUE;
        /**
         * Side of the pivot, 4 or 8, fixed at creation.
         */
        private final int mDirection;

        private MyMenuItem(Context context, MacMenu macMenu, int aResImage, int aResText, MacMenu.OnClickListener aOnClick,
                            boolean runImmediately, int aDirection) {
            super(context, macMenu, aResImage, aResText, aOnClick, runImmediately);
            setOrientation(LinearLayout.HORIZONTAL);
            setLayoutParams(new LinearLayout.LayoutParams(mParentRect.width(), LinearLayout.LayoutParams.WRAP_CONTENT));
            mDirection = aDirection;
            FontManager.fontToAllTextView(this);

            if ((mDirection & 8) == 8) {
                setGravity(Gravity.CENTER_VERTICAL);
            } else {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }

            ImageView image = createImage(context);
            TextView text = createTextView(context);

            if ((mDirection & 8) == 8) {
                addView(text);
                addView(image);
            } else {
                addView(image);
                addView(text);
            }
        }

        /**
         * Left items sweep down from 30° and right items sweep up from -30°, by 60° across the
         * list. Math.max keeps the divisor at least 1 when there are two or fewer items.
         */
        private void calcDegreeses(int position)
        {
            if (mToDegrees == Float.MAX_VALUE) {
                float degrees = 90;
                float shift = 0;

                if (mDirection == 4) {
                    degrees = -60;
                    shift = mFromDegrees = 30;
                } else {
                    degrees = 60;
                    shift = mFromDegrees = -30;
                }

                // position / 2 * 2 is integer division, so each left/right pair shares one step.
                // With 4 items, positions 0 and 1 get 30° and -30°. Positions 2 and 3 get 30 -
                // 2*60/2 = -30° and -30 + 2*60/2 = 30°.
                mToDegrees = shift + ((position / 2 * 2) * degrees) / Math.max(1, mMenu.size() - 2);
            }
        }

        private void ShowAnimate(int position)
        {
            calcDegreeses(position);
            // Passes the item's side so the animation picks its offsets and rotation centre.
            MenuItemAnimation menuItemAnimation = new MenuItemAnimation(mFromDegrees, mToDegrees, mDirection);
            menuItemAnimation.setInterpolator(new OvershootInterpolator(2f));
            startAnimation(menuItemAnimation);
        }

        private void HideAnimate(int position) {
            calcDegreeses(position);
            MenuItemAnimation menuItemAnimation = new MenuItemAnimation(mToDegrees, mFromDegrees, mDirection);
            // Anticipation makes the item swing a little past its fan angle before folding back.
            menuItemAnimation.setInterpolator(new AnticipateInterpolator(2f));
            startAnimation(menuItemAnimation);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            // Only a lift inside the ring between 2 and 6 menu heights from the pivot can select.
            // Here r is truncated to int before the ring check.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx = event.getX() - mPivotX;
                float dy = event.getY() - mPivotY;
                int r = (int) Math.sqrt(Math.pow(dx, 2) + Math.pow(dy, 2));

                LogUtils.e(LOG_TAG, "r=" + r + " sMenuHeight*2=" + mMenuResources.getMenuHeight()*2+" sMenuHeight*6="+ mMenuResources.getMenuHeight()*6);

                if (r > mMenuResources.getMenuHeight() * 6 ||
                        r < mMenuResources.getMenuHeight() * 2) return false;

                float degrees = (float) Math.toDegrees(Math.atan2(dy, dx));

                LogUtils.e(LOG_TAG, "degrees=" + degrees);

                // Folds the angle into a half turn: 170° becomes 260 % 180 - 90 = -10°. A
                // direction and its opposite therefore share a value, and the sign of dx below
                // settles which side was hit.
                degrees = ((degrees + 90) % 180) - 90;
                if (degrees < -90) {//bug correction
                    degrees += 180;
                }

                LogUtils.e(LOG_TAG, "degrees180="+degrees);

                // Band half-width is 90° over the item count, halved; 4 items give ±11.25° around
                // mToDegrees.
                float halfExtent = 90f / mMenu.size() / 2f;

                LogUtils.e(LOG_TAG, (mToDegrees - halfExtent) + "<=" + degrees + " && " +
                        "" + degrees + "<=" + (mToDegrees + halfExtent));

                // Mirrored items can share a fan angle, as positions 0 and 3 do with 4 items, so
                // the angle alone can match two items and the side test picks one.
                if ((mToDegrees - halfExtent <= degrees) && (degrees <= (mToDegrees + halfExtent))) {
                    // only react on the side of the pivot this item belongs to
                    if (mDirection == 8 && dx > 0 ||
                            mDirection == 4 && dx < 0) {
                        mSoundManager.playSound();

                        // Immediate items run the listener straight away while the menu hides; the
                        // others wait for the hide animation's end callback.
                        if(mRunImmediately){
                            mParentMenu.Hide(null);
                            if (mOnClick != null) mOnClick.onClick(mClickedView, (int) event.getX(), (int) event.getY());
                        }else {
                            final int clickX = (int) event.getX();
                            final int clickY = (int) event.getY();
                            mParentMenu.Hide(new Runnable() {
                                @Override
                                public void run() {
                                    if (mOnClick != null) {
                                        mOnClick.onClick(mClickedView, clickX, clickY);
                                    }
                                }
                            });
                        }
                        return true;
                    }
                }
            }
            return false;
        }
    }

    private boolean isVisible() {
        return getVisibility() == View.VISIBLE;
    }

    @Override
    public void QuickHide() {
        Hide(null);
    }

    private void Show() {
        if (!isVisible()) {
            LogUtils.e(LOG_TAG, "Show");
            // Made visible before the scale starts so the animation is drawn.
            setVisibility(View.VISIBLE);
            AnimationHelperKt.startAnimationWithListener(mRoot, mShowAnimation, () -> setVisibility(View.VISIBLE), null);
            for (int i = 0; i < mMenu.size(); i++) ((MyMenuItem)mMenu.get(i)).ShowAnimate(i);
        }
    }

    @Override
    protected void Hide(Runnable onHideFinish) {
        // If the menu is not visible nothing happens, and onHideFinish is never run.
        if (isVisible()) {
            LogUtils.e(LOG_TAG, "Hide");
            AnimationHelperKt.startAnimationWithListener(mRoot, mHideAnimation, null, () -> {
                setVisibility(View.INVISIBLE);

                if (onHideFinish != null) {
                    onHideFinish.run();
                }
            });
            // Each item rotates back alongside mRoot's scale, with the same duration.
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
            else         Show();
        }
    }

    @Override
    protected void finishInit() {
        // pad to an even number of items so both sides stay balanced
        if (mMenu.size() % 2 == 1) {
            // The padding entry is passed -1 resources and a null listener. It is added before any
            // angle is computed, so it takes a side and counts in every item's divisor and band
            // width.
            addItem(getContext(), -1, -1, null);
        }

        addView(mRoot);
        // Converts the pivot in pixels into fractions of mParentRect's size for the
        // RELATIVE_TO_SELF anchors.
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
