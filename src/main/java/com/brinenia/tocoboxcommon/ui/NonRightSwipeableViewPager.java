/*
 * A ViewPager that, on its last page, lets a drag proceed only if it first moves right, and
 * ignores drags that start moving left. onInterceptTouchEvent and onTouchEvent each run a small
 * state machine (NONE, NORMAL_MOVE, DISABLED) keyed on the x of the ACTION_DOWN. Either handler
 * resets both states on ACTION_UP or ACTION_CANCEL. When a rightward move is accepted, the pager
 * receives a synthesized ACTION_DOWN at the current point, so its drag starts there. On other
 * pages all events go straight to ViewPager, and init swaps ViewPager's private scroller for a
 * ScrollerCustomDuration by reflection.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.ui.animation.ScrollerCustomDuration;

import java.lang.reflect.Field;

public class NonRightSwipeableViewPager extends androidx.viewpager.widget.ViewPager {
    /**
     * Pixels the finger must move right past the down point before interception accepts the drag.
     */
    private static final int MINIMAL_NORMAL_MOVE = 10;

    private float mInterceptDownX;
    private boolean isInterceptDown = false;
    private State mInterceptState = State.NONE;

    private float mTouchDownX;
    private boolean isTouchDown = false;
    private State mTouchState = State.NONE;

    /**
     * Must be set through setPageCount; while it is 0 the last-page check compares with -1 and all
     * events pass through unchanged.
     */
    private int mPageCount;
    private int mTouchSlop;
    private ScrollerCustomDuration mScroller = null;

    private enum State {
        NORMAL_MOVE,
        DISABLED,
        NONE
    }

    public NonRightSwipeableViewPager(Context context) {
        super(context);
        init();
    }

    public NonRightSwipeableViewPager(Context context, AttributeSet attrs){
        super(context, attrs);
        init();
    }

    private void init() {
        ViewConfiguration conf = ViewConfiguration.get(getContext());
        mTouchSlop = conf.getScaledTouchSlop();

        try {
            // Reflection reaches ViewPager's private scroller and shared interpolator so the
            // replacement scroller animates with the same curve; any exception is swallowed.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);

            Field interpolator = androidx.viewpager.widget.ViewPager.class.getDeclaredField("sInterpolator");
            interpolator.setAccessible(true);

            mScroller = new ScrollerCustomDuration(getContext(),
                    (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (  Exception e) {
        }
        setScrollDurationFactor(1);
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    public void setScrollDurationFactor(double scrollFactor) {
        mScroller.setScrollDurationFactor(scrollFactor);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Last page: classify the gesture before letting ViewPager see it.
        if (getCurrentItem() == mPageCount - 1) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP) {
                mInterceptState = State.NONE;
                mTouchState = State.NONE;
                Logger.d("onInterceptTouchEvent ACTION_UP NONE");
            } else if (action == MotionEvent.ACTION_CANCEL) {
                mInterceptState = State.NONE;
                mTouchState = State.NONE;
                Logger.d("onInterceptTouchEvent ACTION_CANCEL NONE");
            }

            if (mInterceptState == State.NONE) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (isInterceptDown) {
                        // Example: down at x=100; a move to 115 (15 > 10) accepts the drag, a move
                        // to 105 leaves the state NONE and passes the event on unchanged, and a
                        // move to 95 disables the gesture.
                        if ((ev.getX() - mInterceptDownX) > MINIMAL_NORMAL_MOVE) {
                            isInterceptDown = false;
                            mInterceptState = State.NORMAL_MOVE;
                            Logger.d("onInterceptTouchEvent NORMAL_MOVE");
                            try {
                                // ViewPager receives a fresh ACTION_DOWN at the current point, so
                                // the drag it tracks begins here rather than at the original down.
                                return super.onInterceptTouchEvent(MotionEvent.obtain(
                                    ev.getDownTime(),
                                    ev.getEventTime(),
                                    MotionEvent.ACTION_DOWN,
                                    ev.getX(),
                                    ev.getY(),
                                    ev.getPressure(),
                                    ev.getSize(),
                                    ev.getMetaState(),
                                    ev.getXPrecision(),
                                    ev.getYPrecision(),
                                    ev.getDeviceId(),
                                    ev.getEdgeFlags()));
                            } catch (IllegalArgumentException e) {
                                Logger.w(e);
                                // An IllegalArgumentException from ViewPager is logged and the
                                // event is not intercepted.
                                return false;
                            }
                        } else if ((ev.getX() < mInterceptDownX)) {
                            isInterceptDown = false;
                            mInterceptState = State.DISABLED;
                            Logger.d("onInterceptTouchEvent DISABLED");
                            return false;
                        }
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    mInterceptDownX = ev.getX();
                    isInterceptDown = true;
                }
                try {
                    return super.onInterceptTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    Logger.w(e);
                    return false;
                }
            } else if (mInterceptState == State.DISABLED) {
                // Disabled gestures are never intercepted until ACTION_UP or ACTION_CANCEL resets
                // the state.
                return false;
            } else {
                try {
                    return super.onInterceptTouchEvent(ev);
                } catch (IllegalArgumentException e) {
                    Logger.w(e);
                    return false;
                }
            }
        } else {
            try {
                return super.onInterceptTouchEvent(ev);
            } catch (IllegalArgumentException e) {
                Logger.w(e);
                return false;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getCurrentItem() == mPageCount - 1) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_UP) {
                mTouchState = State.NONE;
                mInterceptState = State.NONE;
                Logger.d("onTouchEvent ACTION_UP NONE");
            } else if (action == MotionEvent.ACTION_CANCEL) {
                mTouchState = State.NONE;
                mInterceptState = State.NONE;
                Logger.d("onTouchEvent ACTION_CANCEL NONE");
            }

            if (mTouchState == State.NONE) {
                if (action == MotionEvent.ACTION_MOVE) {
                    if (isTouchDown) {
                        // Cleared before the comparison, so only the first move after the down
                        // classifies the gesture; unlike interception, any rightward distance
                        // accepts it.
                        isTouchDown = false;
                        if (ev.getX() > mTouchDownX) {
                            mTouchState = State.NORMAL_MOVE;
                            Logger.d("onTouchEvent NORMAL_MOVE");
                            return safeSuperOnTouchEvent(
                                    MotionEvent.obtain(
                                            ev.getDownTime(),
                                            ev.getEventTime(),
                                            MotionEvent.ACTION_DOWN, ev.getX(), ev.getY(), ev.getPressure(), ev.getSize(), ev.getMetaState(),
                                            ev.getXPrecision(), ev.getYPrecision(), ev.getDeviceId(), ev.getEdgeFlags()));
                        } else if (ev.getX() < mTouchDownX) {
                            Logger.d("onTouchEvent DISABLED");
                            // A leftward first move makes the rest of the gesture return false
                            // without reaching ViewPager.
                            mTouchState = State.DISABLED;
                            return false;
                        }
                    }
                } else if (action == MotionEvent.ACTION_DOWN) {
                    mTouchDownX = ev.getX();
                    isTouchDown = true;
                }
                // The down itself, moves with no change in x and other actions still reach
                // ViewPager while the state is NONE.
                return safeSuperOnTouchEvent(ev);
            } else if (mTouchState == State.DISABLED) {
                return false;
            } else {
                return safeSuperOnTouchEvent(ev);
            }
        } else {
            return safeSuperOnTouchEvent(ev);
        }
    }

    /**
     * Every onTouchEvent path goes through here; an IllegalArgumentException from ViewPager is
     * logged and the event reported as not handled.
     */
    private boolean safeSuperOnTouchEvent(MotionEvent e) {
        try {
            return super.onTouchEvent(e);
        } catch (IllegalArgumentException ex) {
            Logger.e(ex);
            return false;
        }
    }
}
