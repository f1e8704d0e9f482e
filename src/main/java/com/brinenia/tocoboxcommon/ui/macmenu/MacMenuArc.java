/*
 * Menu whose items fan out along a circular arc, each item swinging from a shared start angle to
 * its own end angle. The constructor shrinks the covered rectangle to the quadrant on the opening
 * side of the pivot. On the first ShowOrHide, finishInit derives the arc's centre, radius, start
 * angle and per-item step from that quadrant and the item count, then attaches the window. Showing
 * animates items one after another from first to last, and hiding runs from last to first. Each
 * shown item keeps the rectangle it lands in, so a lift inside that rectangle fires its listener.
 */
package com.brinenia.tocoboxcommon.ui.macmenu;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import com.brinenia.core.android.extensions.AnimationHelperKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.utils.FontManager;

public class MacMenuArc extends MacMenu {

    private static final String LOG_TAG = "MacMenuArc";

    /**
     * Total time in ms for a full show or hide, shared equally between items, e.g. 200 / 4 items =
     * 50 ms each.
     */
    private static final int DURATION = 200;
    /**
     * Gap between neighbouring items along the arc, as a multiple of the menu height.
     */
    private static final float SPACING = 1.6f;

    /**
     * Height/width ratio of the quadrant; finishInit overwrites the initial value before it is
     * used.
     */
    private float mRadius = 1.8f;
    /**
     * Angle in degrees where every item starts when shown and ends when hidden; set in finishInit.
     */
    private float mStartDegrees = -1f;
    /**
     * Angle between neighbouring items' end positions; finishInit gives it the sign that moves
     * from mStartDegrees towards -mStartDegrees.
     */
    private float mStepDegrees;
    /**
     * Horizontal gap mR·(1 − cos mStartDegrees) between the arc's point at 0° and its start point,
     * less one menu height when opening left.
     */
    private int mOffsetX = 0;
    /**
     * Arc radius: the distance from the arc centre to the start point, set in finishInit.
     */
    private float mR;

    /**
     * Narrows parentRect to the opening side of the pivot. LEFT keeps the span left of the pivot
     * and anything else keeps the span to its right; UP keeps the part above it and anything else
     * the part below. E.g. rect (0,0,1000,800) with pivot (300,500) and UP|RIGHT gives
     * (300,0,1000,500).
     */
    protected MacMenuArc(Context context, LifecycleOwner lifecycleOwner, View clickedView, SoundManager soundManager, int x, int y, Rect parentRect, int menuDirection) {
        super(context, lifecycleOwner,clickedView, soundManager,x, y, parentRect, menuDirection);

        int left = parentRect.left;
        int top = parentRect.top;
        int right = parentRect.right;
        int bottom = parentRect.bottom;

        if ((mMenuDirection & DIRECTION_LEFT) == DIRECTION_LEFT) {
            right = mPivotX;
        } else {
            left = mPivotX;
        }

        if ((mMenuDirection & DIRECTION_UP) == DIRECTION_UP) {
            bottom = mPivotY;
        } else {
            top = mPivotY;
        }

        mParentRect = new Rect(left, top, right, bottom);

        Logger.d(LOG_TAG, "x=" + x + " y=" + y + " parentRect=" + parentRect.toString());
        Logger.d(LOG_TAG, "mPivotX=" + mPivotX + " mPivotY=" + mPivotY + " mParentRect=" + mParentRect.toString());
    }

    /**
     * New items start invisible and are added both as child views and to mMenu; an item's index
     * fixes its slot on the arc and its place in the animation order.
     */
    @Override
    public void addItem(Context context, int iconId, int drawableId, OnClickListener listener, boolean runImmediately) {
        MyMenuItem item = new MyMenuItem(context, this, iconId, drawableId, listener, runImmediately);
        item.setVisibility(INVISIBLE);
        addView(item);
        mMenu.add(item);
    }

    /**
     * Needs at least one item, because the chain starts at mMenu.get(0); each later item starts
     * when the one before it finishes.
     */
    private void Show() {
        if (!isVisible()) {
            Logger.d(LOG_TAG, "Show");
            setVisibility(VISIBLE);
            ((MyMenuItem) mMenu.get(0)).generateShowAnimation(0);
        }
    }

    private boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Starts the reverse chain at the last item; onAnimationStop runs only after the item at index
     * 0 has finished hiding.
     */
    @Override
    protected void Hide(Runnable onAnimationStop) {
        if (isVisible()) {
            Logger.d(LOG_TAG, "Hide");
            ((MyMenuItem) mMenu.get(mMenu.size() - 1)).generateHideAnimation(mMenu.size() - 1, false, onAnimationStop);
        }
    }

    /**
     * Same reverse chain, with zero-length animations and no callback.
     */
    @Override
    public void QuickHide() {
        if (isVisible()) {
            ((MyMenuItem) mMenu.get(mMenu.size() - 1)).generateHideAnimation(mMenu.size() - 1, true, null);
        }
    }

    /**
     * The sound plays first. Then, under this view's lock, the window is attached on the first
     * call and visibility is toggled. finishInit reads mMenu.size() only once, so items added
     * after the first call do not change the arc spacing.
     */
    @Override
    public void ShowOrHide() {
        super.ShowOrHide();
        synchronized (this) {
            if (!mIsInitFinished) {
                finishInit();
            }
            if (isVisible()) {

                Hide(null);
            } else {
                Show();
            }
        }
    }

    /**
     * Show begins at mStartDegrees and hide begins where show ended. Item pos of size ends (size -
     * pos) steps from the start, so pos 0 travels farthest and the last item travels one step.
     */
    private float getFromDegrees(ShowHide showHide, int pos, int size) {
        if (showHide == ShowHide.SHOW) {
            return mStartDegrees;
        } else {
            return mStartDegrees + (size - pos) * mStepDegrees;
        }
    }

    /**
     * Mirror of getFromDegrees. E.g. with start 26.57, step -13.28 and size 4, pos 0 ends at 26.57
     * - 4·13.28 ≈ -26.57 and pos 3 ends at 13.28.
     */
    private float getToDegrees(ShowHide showHide, int pos, int size) {
        if (showHide == ShowHide.SHOW) {
            return mStartDegrees + (size - pos) * mStepDegrees;
        } else {
            return mStartDegrees;
        }
    }

    /**
     * The arc centre goes outside the quadrant on the side away from the opening, width ×
     * height/width (the height, up to rounding) from its near edge, with mPivotY set to 0. dx and
     * dy run from that centre to the start point, half the height up or down. Example: a 700x500
     * quadrant opening UP|RIGHT gives mPivotX = -500, dx = 500, dy = 250, start = atan(0.5) ≈
     * 26.57° and mR ≈ 559.
     */
    @Override
    protected void finishInit() {
        mRadius = ((float) mParentRect.height()) / ((float) mParentRect.width());
        float dx;
        if ((mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT) {
            mPivotX = (int) (-mParentRect.width() * mRadius);
            dx = 0 - mPivotX;
        } else {
            mPivotX = (int) (mParentRect.width() + mParentRect.width() * mRadius);
            dx = mParentRect.width() - mPivotX;
        }

        float dy;
        if ((mMenuDirection & DIRECTION_UP) == DIRECTION_UP) {
            mPivotY = 0;
            dy = mParentRect.height() / 2 - mPivotY;
        } else {
            mPivotY = 0;
            dy = -mParentRect.height() / 2 - mPivotY;
        }

        // atan keeps the angle within ±90°; for LEFT the negative dx flips its sign, e.g. atan(250
        // / -500) ≈ -26.57°.
        mStartDegrees = (float) Math.toDegrees(Math.atan(dy / dx));
        Logger.d(LOG_TAG, "mStartDegrees=" + mStartDegrees + " dy=" + dy + " dx=" + dx);
        mR = (float) Math.sqrt(Math.pow((double) dx, 2.) + Math.pow((double) dy, 2.));

        // Circumference of the arc circle
        float length = (float) (mR * 2f * Math.PI);
        // The step is one menu height × SPACING of arc length, converted to degrees. The sign is
        // chosen per direction pair so that it always moves from mStartDegrees towards
        // -mStartDegrees. E.g. height 100 and circumference ≈ 3512 give 160 / 3512 × 360 ≈ 16.4°,
        // which is negative for UP|RIGHT.
        if ((mMenuDirection & DIRECTION_UP) == DIRECTION_UP && (mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT
                || (mMenuDirection & DIRECTION_DOWN) == DIRECTION_DOWN && (mMenuDirection & DIRECTION_LEFT) == DIRECTION_LEFT) {
            mStepDegrees = -(float) mMenuResources.getMenuHeight() * SPACING / length * 360f;
        } else {
            mStepDegrees = mMenuResources.getMenuHeight() * SPACING / length * 360f;
        }
        Logger.d(LOG_TAG, "mStepDegrees=" + mStepDegrees);

        int size = mMenu.size();

        // If the items would overrun the span from mStartDegrees to -mStartDegrees, the step
        // shrinks to fit that span exactly and keeps its sign. E.g. 4 × 16.4 = 65.6 > 53.1, so the
        // step becomes -53.1 / 4 ≈ -13.3°. With no items, 0 is never greater, so the step is left
        // alone.
        if (Math.abs(mStepDegrees * size) > Math.abs(mStartDegrees * 2f)) {
            mStepDegrees = Math.abs(mStartDegrees) * 2f / size * Math.signum(mStepDegrees);
        }

        Logger.d(LOG_TAG, "mStepDegrees=" + mStepDegrees);
        // E.g. 559 − 559 × cos 26.57° ≈ 59 px.
        mOffsetX = (int) (mR - mR * Math.cos(Math.toRadians(mStartDegrees)));
        if ((mMenuDirection & DIRECTION_LEFT) == DIRECTION_LEFT) {
            mOffsetX -= mMenuResources.getMenuHeight();
        }
        super.finishInit();
    }

    private enum ShowHide {
        SHOW,
        HIDE
    }

    /**
     * Moves one item from its from-angle to its to-angle, and precomputes the item's hit rectangle
     * at the to-angle.
     */
    private class MenuItemAnimation extends Animation {
        private float mFromDegrees;
        private float mToDegrees;
        private Rect mFinalRect;
        protected Rect mParentRect;

        public MenuItemAnimation(ShowHide showHide, int pos, int size, Rect parentRect) {
            super();
            mFromDegrees = getFromDegrees(showHide, pos, size);
            mToDegrees = getToDegrees(showHide, pos, size);
            mParentRect = parentRect;
            // Only a show animation keeps its final transform; a hide animation snaps back, which
            // is why the item is set INVISIBLE when the hide ends.
            setFillAfter(showHide == ShowHide.SHOW);
            Logger.d(LOG_TAG, "mFinalRect index=" + pos + " mPivotX=" + mPivotX + " mOffsetX=" + mOffsetX + " mFromDegrees=" + mFromDegrees + " mToDegrees=" + mToDegrees + " cos=" + Math.cos(Math.toRadians(mToDegrees)) + " sin=" + Math.sin(Math.toRadians(mToDegrees)));
            int halfMenuHeight = mMenuResources.getMenuHeight() / 2;

            // Final centre of the item: cosine and sine of the end angle × mR, offset by
            // mParentRect.left + mPivotX and by the vertical middle of mParentRect. x uses cos and
            // y uses sin for RIGHT, and both are negated otherwise, whatever UP is.
            int x = midleft((mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT ? Math.cos(Math.toRadians(mToDegrees)) : -Math.cos(Math.toRadians(mToDegrees)));
            int y = middown((mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT ? ((mMenuDirection & DIRECTION_UP) == DIRECTION_UP ? Math.sin(Math.toRadians(mToDegrees)) : Math.sin(Math.toRadians(mToDegrees))) : ((mMenuDirection & DIRECTION_UP) == DIRECTION_UP ? -Math.sin(Math.toRadians(mToDegrees)) : -Math.sin(Math.toRadians(mToDegrees))));

            // The hit box is one menu height tall and extends 2.5 heights on the text side of the
            // centre. E.g. height 100, centre (300, 0) and RIGHT give (250, -50, 500, 50).
            if ((mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT) {
                mFinalRect = new Rect(x - halfMenuHeight, y - halfMenuHeight, x + halfMenuHeight * 4, y + halfMenuHeight);
            } else {
                mFinalRect = new Rect(x - halfMenuHeight * 4, y - halfMenuHeight, x + halfMenuHeight, y + halfMenuHeight);
            }
        }
        private int midleft(double r) {
            return (int) (r * mR + (double) mParentRect.left + (double) mPivotX);
        }
        private int middown(double r) {
            return (int) (r * mR + (double) mParentRect.top - (double) mPivotY + (double) (mParentRect.height() / 2));
        }

        protected Rect getFinalRect() {
            return mFinalRect;
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation t) {
            final Matrix matrix = t.getMatrix();
            matrix.preTranslate(-mMenuResources.getMenuHeight() / 2, -mMenuResources.getMenuHeight() / 2);
            float degrees = mFromDegrees + ((mToDegrees - mFromDegrees) * interpolatedTime);
            matrix.preTranslate(-(mPivotX - mOffsetX), mPivotY);
            matrix.postRotate(degrees);
            matrix.postTranslate(mPivotX - mOffsetX, -mPivotY);
            matrix.postTranslate(mOffsetX + mParentRect.left, mParentRect.top + mParentRect.height() / 2);
        }
    }

    /**
     * One arc entry: a horizontal row of icon and text as wide as the quadrant. The icon leads and
     * content aligns left for RIGHT; otherwise the text leads and content aligns right.
     */
    private class MyMenuItem extends MenuItem {
        /**
         * Hit rectangle while the item is shown; it is null while hiding, so a hidden item ignores
         * lifts.
         */
        protected Rect mRect;

        private MyMenuItem(Context context, MacMenu parentMenu, int iconId, int drawableId, MacMenu.OnClickListener listener, boolean runImmediately) {
            super(context, parentMenu, iconId, drawableId, listener, runImmediately);
            setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(mParentRect.width(), ViewGroup.LayoutParams.WRAP_CONTENT);
            setLayoutParams(lparams);
            FontManager.fontToAllTextView(this);
            if ((mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT) {
                setGravity(Gravity.CENTER_VERTICAL);
            } else {
                setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
            }
            ImageView iconView = createImage(context);
            TextView textView = createTextView(context);
            if ((mMenuDirection & DIRECTION_RIGHT) == DIRECTION_RIGHT) {
                addView(iconView);
                addView(textView);
            } else {
                addView(textView);
                addView(iconView);
            }
        }

        /**
         * Runs this item's show animation, and its end callback starts the next item's, so items
         * come out one by one from index 0. The duration uses integer division, e.g. 200 / 4 = 50
         * ms.
         */
        private void generateShowAnimation(final int pos) {
            int duration = DURATION / mMenu.size();
            final MenuItemAnimation anim = new MenuItemAnimation(ShowHide.SHOW, pos, mMenu.size(), mParentRect);
            anim.setDuration(duration);
            final MyMenuItem next = (pos + 1 < mMenu.size()) ? (MyMenuItem) mMenu.get(pos + 1) : null;

            // The hit box is set at once, before the item reaches its place on the arc.
            this.mRect = anim.getFinalRect();

            AnimationHelperKt.startAnimationWithListener(this, anim, () -> this.setVisibility(View.VISIBLE), () -> {
                if (next != null) {
                    next.generateShowAnimation(pos + 1);
                }
            });
        }

        /**
         * Hides this item, then the one before it, passing fast and the callback down the chain.
         * Only the item at index 0 runs onAnimationStop and then hides the whole menu view, so the
         * callback fires once, after every item is gone.
         */
        private void generateHideAnimation(final int pos, boolean fast, Runnable onAnimationStop) {
            final int duration = fast ? 0 : DURATION / mMenu.size();

            final MenuItemAnimation anim = new MenuItemAnimation(ShowHide.HIDE, pos, mMenu.size(), mParentRect);
            anim.setDuration(duration);

            final MyMenuItem next = (pos - 1 >= 0) ? (MyMenuItem) mMenu.get(pos - 1) : null;

            this.mRect = null;

            AnimationHelperKt.startAnimationWithListener(this, anim, null, () -> {
                setVisibility(View.INVISIBLE);
                if (next != null) {
                    next.generateHideAnimation(pos - 1, fast, onAnimationStop);
                }

                if (pos == 0) {
                    if (onAnimationStop != null) {
                        onAnimationStop.run();
                    }
                    MacMenuArc.this.setVisibility(View.INVISIBLE);
                }
            });
        }

        /**
         * Called by MacMenu.onTouchEvent with coordinates in the menu view. A lift inside mRect
         * plays the sound and claims the event. With mRunImmediately the hide starts and the
         * listener fires right away; otherwise the coordinates are copied and the listener fires
         * from the hide's end callback. The listener may be null.
         */
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP && mRect != null) {
                if (mRect.contains((int) event.getX(), (int) event.getY())) {
                    mSoundManager.playSound();
                    if (mRunImmediately) {
                        mParentMenu.Hide(null);
                        if (mOnClick != null) {
                            mOnClick.onClick(mClickedView, (int) event.getX(), (int) event.getY());
                        }
                    } else {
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
                } else {
                    return false;
                }
            }
            return false;
        }
    }
}
