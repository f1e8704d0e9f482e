/*
 * Lets the user drag list rows sideways and reports completed swipes. onInterceptTouchEvent and
 * onTouchEvent both pass events to trackSwipe. On ACTION_DOWN it records the pressed row; on
 * ACTION_MOVE it decides whether the gesture is vertical or a sideways drag, and moves the row by
 * setting its translationX. On release, finishDrag slides the row back, or slides it off its side
 * and then calls the listener. dispatchDraw paints the side icon into the strip each moved row
 * uncovers, and resetAllDragging clears the touch state and puts every row back.
 */
package com.brinenia.tocoboxcommon.ui.list;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.core.content.ContextCompat;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

/**
 * LoadMoreListView whose rows can be dragged sideways. A row released after moving a third of its
 * width is reported to the OnSideSwipeListener as SWIPED_LEFT or SWIPED_RIGHT; a shorter drag
 * slides back. The uncovered side shows the swipe icon of IResourceManager (the "_ok" icon once
 * the drag is far enough). Rows tagged R.id.IS_SIDESWIPABLE = false (category rows) do not move.
 */
public class SideSwipeListView extends LoadMoreListView {

    public enum SwipeState {
        SWIPED_LEFT, SWIPED_RIGHT
    }

    public interface OnSideSwipeListener {
        void onSideSwipe(int position, long id, SwipeState state);
    }

    /**
     * A 300 px wide row counts as swiped once its translation reaches 100 px in either direction.
     */
    private static final float SWIPE_PART_OF_WIDTH = 1 / 3f;
    private static final long ANIMATION_DURATION = 200;

    private OnSideSwipeListener mOnSideSwipeListener;
    private boolean mIsLeftSwipeEnabled = true;
    private boolean mIsRightSwipeEnabled = true;

    /**
     * Movement within this many pixels is treated as neither a swipe nor a vertical gesture.
     */
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * Adapter position and child view under the last ACTION_DOWN; mDownView is null when the press
     * hit no row, which makes later moves ignored.
     */
    private int mDownPosition = INVALID_POSITION;
    private View mDownView;
    private boolean mIsDragging = false;
    /**
     * Set when the gesture goes vertical first, so the rest of it is left to list scrolling.
     */
    private boolean mIsVerticalGesture = false;

    public SideSwipeListView(Context context) {
        this(context, null);
    }

    public SideSwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public SideSwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * @param left  rows may be swiped to the left
     * @param right rows may be swiped to the right
     */
    public void setSideSwipes(boolean left, boolean right) {
        mIsLeftSwipeEnabled = left;
        mIsRightSwipeEnabled = right;
    }

    public void setOnSideSwipeListener(OnSideSwipeListener listener) {
        mOnSideSwipeListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true takes the gesture from the row's children, so later events arrive in
        // onTouchEvent.
        if (trackSwipe(ev)) {
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Read before trackSwipe, which sets mIsDragging on the move that starts a drag; only that
        // first move sends the cancel.
        final boolean wasDragging = mIsDragging;
        if (trackSwipe(ev)) {
            if (!wasDragging) {
                // the list lets go of the gesture it has started (press, long press, scroll)
                MotionEvent cancel = MotionEvent.obtain(ev);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.onTouchEvent(cancel);
                cancel.recycle();
            }
            return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * @return true while the gesture is a sideways drag of a row
     */
    private boolean trackSwipe(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A down while a drag is still flagged keeps the current row and start point
                // instead of starting over.
                if (mIsDragging) {
                    return true;
                }
                mDownX = ev.getX();
                mDownY = ev.getY();
                mIsVerticalGesture = false;
                mDownPosition = pointToPosition((int) mDownX, (int) mDownY);
                // pointToPosition gives an adapter position, so the first visible position is
                // subtracted to get the child index.
                mDownView = mDownPosition == INVALID_POSITION ? null : getChildAt(mDownPosition - getFirstVisiblePosition());
                return false;
            case MotionEvent.ACTION_MOVE: {
                if (mDownView == null || mIsVerticalGesture) {
                    return false;
                }
                final float dx = ev.getX() - mDownX;
                if (!mIsDragging) {
                    final float dy = ev.getY() - mDownY;
                    // A move past the slop that is at least as vertical as horizontal ends swipe
                    // tracking; with slop 8, dx 10 and dy 20 is vertical.
                    if (Math.abs(dy) > mTouchSlop && Math.abs(dy) >= Math.abs(dx)) {
                        mIsVerticalGesture = true;
                        return false;
                    }
                    // A drag starts only past the slop, on a swipeable row, toward an enabled
                    // side; otherwise the next move is tested again.
                    if (Math.abs(dx) <= mTouchSlop || !isSwipeable(mDownView)
                            || (dx < 0 && !mIsLeftSwipeEnabled) || (dx > 0 && !mIsRightSwipeEnabled)) {
                        return false;
                    }
                    mIsDragging = true;
                    if (getParent() != null) {
                        // Keeps an enclosing scrolling container from taking the gesture away
                        // mid-drag.
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                float translation = dx;
                // Clamping stops the row at 0 when the finger moves back past the start toward a
                // disabled side.
                if (!mIsLeftSwipeEnabled) translation = Math.max(0, translation);
                if (!mIsRightSwipeEnabled) translation = Math.min(0, translation);
                mDownView.setTranslationX(translation);
                // Redraws the list so dispatchDraw repaints the icon in the uncovered strip.
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsDragging) {
                    // Clearing the row makes stray moves after the gesture do nothing.
                    mDownView = null;
                    return false;
                }
                // Only ACTION_UP can complete a swipe; ACTION_CANCEL passes false, which always
                // slides the row back.
                finishDrag(ev.getActionMasked() == MotionEvent.ACTION_UP);
                return true;
            default:
                // Other actions, such as extra pointers, are consumed only during a drag.
                return mIsDragging;
        }
    }

    private boolean isSwipeable(View row) {
        final Object tag = row.getTag(R.id.IS_SIDESWIPABLE);
        // A row without a Boolean tag is swipeable; only an explicit false stops it.
        return !(tag instanceof Boolean) || (Boolean) tag;
    }

    private boolean isFarEnough(View row) {
        return Math.abs(row.getTranslationX()) >= row.getWidth() * SWIPE_PART_OF_WIDTH;
    }

    private void finishDrag(boolean released) {
        // Row and position are copied before the fields are cleared, because the end callback runs
        // later while a new gesture may reuse the fields.
        final View row = mDownView;
        final int position = mDownPosition;
        mIsDragging = false;
        mDownView = null;
        mDownPosition = INVALID_POSITION;
        if (row == null) {
            return;
        }
        if (!released || !isFarEnough(row)) {
            // row.animate() returns the view's one property animator, so setListener(null) drops
            // an end listener left there by an earlier swipe.
            row.animate().translationX(0).setDuration(ANIMATION_DURATION).setUpdateListener(a -> invalidate()).setListener(null).start();
            return;
        }
        // The side follows the final translation, not the direction the drag began in.
        final SwipeState state = row.getTranslationX() < 0 ? SwipeState.SWIPED_LEFT : SwipeState.SWIPED_RIGHT;
        final float end = state == SwipeState.SWIPED_LEFT ? -row.getWidth() : row.getWidth();
        row.animate().translationX(end).setDuration(ANIMATION_DURATION).setUpdateListener(a -> invalidate())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        row.animate().setListener(null);
                        // The row is put back at zero offset before the listener runs, so a reused
                        // row does not stay off-screen.
                        row.setTranslationX(0);
                        invalidate();
                        // The position is checked against getCount() because the data may have
                        // shrunk during the 200 ms slide.
                        if (mOnSideSwipeListener != null && position != INVALID_POSITION && position < getCount()) {
                            mOnSideSwipeListener.onSideSwipe(position, getItemIdAtPosition(position), state);
                        }
                    }
                }).start();
    }

    @Override
    protected void resetAllDragging() {
        mIsDragging = false;
        mDownView = null;
        mDownPosition = INVALID_POSITION;
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            // Cancelling first keeps a running slide from setting the offset again after it is
            // zeroed.
            child.animate().cancel();
            child.setTranslationX(0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        // Without a resource manager there are no icon ids, so only the rows are drawn.
        if (TheApp.getResourceManager() == null) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            final View row = getChildAt(i);
            final float translation = row.getTranslationX();
            if (translation == 0) {
                continue;
            }
            final boolean farEnough = isFarEnough(row);
            final int drawableId;
            final int left;
            final int right;
            if (translation > 0) {
                // the row moves right and uncovers its left side
                drawableId = farEnough ? TheApp.getResourceManager().getSideSwipeLayout_drawable_left_ok()
                        : TheApp.getResourceManager().getSideSwipeLayout_drawable_left();
                // The strip runs from the row's left edge over the translation: a row at left 0
                // moved 120 px right uncovers 0..120.
                left = row.getLeft();
                right = row.getLeft() + (int) translation;
            } else {
                drawableId = farEnough ? TheApp.getResourceManager().getSideSwipeLayout_drawable_right_ok()
                        : TheApp.getResourceManager().getSideSwipeLayout_drawable_right();
                // Translation is negative here, so a row with right 480 moved by -120 uncovers
                // 360..480.
                left = row.getRight() + (int) translation;
                right = row.getRight();
            }
            // An id of 0 or less means that side has no icon, and the row is skipped.
            final Drawable icon = drawableId > 0 ? ContextCompat.getDrawable(getContext(), drawableId) : null;
            if (icon == null) {
                continue;
            }
            // Icon height is the intrinsic height, at least 1 and at most the row height: a 96 px
            // icon in a 64 px row is drawn 64 px tall.
            final int size = Math.min(row.getHeight(), Math.max(icon.getIntrinsicHeight(), 1));
            // Width keeps the aspect ratio: a 48x96 icon drawn 64 tall is 32 wide; without
            // intrinsic sizes the icon is square.
            final int width = icon.getIntrinsicWidth() > 0 && icon.getIntrinsicHeight() > 0
                    ? size * icon.getIntrinsicWidth() / icon.getIntrinsicHeight() : size;
            // The icon is inset a quarter of its height from the row edge and centred vertically.
            final int margin = size / 4;
            final int top = row.getTop() + (row.getHeight() - size) / 2;
            final int iconLeft = translation > 0 ? row.getLeft() + margin : row.getRight() - margin - width;
            icon.setBounds(iconLeft, top, iconLeft + width, top + size);
            canvas.save();
            // Clipping to the uncovered strip shows the icon gradually as the row slides, instead
            // of over the row.
            canvas.clipRect(left, row.getTop(), right, row.getBottom());
            icon.draw(canvas);
            canvas.restore();
        }
    }
}
