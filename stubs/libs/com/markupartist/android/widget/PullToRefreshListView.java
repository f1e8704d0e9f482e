// Stand-in for com.markupartist.android.widget.PullToRefreshListView, markupartist's
// android-pulltorefresh list (not served by Maven Central). Called members only: a ListView that,
// pulled down from its top past a threshold and released, calls its OnRefreshListener and shows a
// turning arc above its rows until onRefreshComplete().
package com.markupartist.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SoundEffectConstants;
import android.widget.ListView;

/**
 * Turns a downward drag, made while the list is at its top, into extra top padding of half the
 * finger's travel, and draws an arc in that gap that fills as the pull nears 56dp. A release at or
 * past that height starts a refresh: the padding is held, a click plays if the SoundCoordinator
 * allows it, and the OnRefreshListener is called, or the refresh ends at once when none is set.
 * While refreshing, touches go straight to the ListView and the arc spins by redrawing each frame
 * until onRefreshComplete posts the reset.
 */
public class PullToRefreshListView extends ListView implements IOnRefreshCompleteListener {

    public interface OnRefreshListener {
        void onRefresh();
    }

    /** Says whether the release that starts a refresh should make a sound. */
    public interface SoundCoordinator {
        boolean isSoundOn();
    }

    private static final float PULL_RESISTANCE = 2f;

    private OnRefreshListener mOnRefreshListener;
    private SoundCoordinator mSoundCoordinator;
    private final int mBasePaddingTop;
    private final int mRefreshHeight;
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mArcRect = new RectF();
    private float mDownY = -1;
    private int mPull = 0;
    private boolean mIsRefreshing = false;

    public PullToRefreshListView(Context context) {
        this(context, null);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.listViewStyle);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mBasePaddingTop = getPaddingTop();
        mRefreshHeight = (int) (56 * context.getResources().getDisplayMetrics().density);
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(mRefreshHeight / 14f);
        mArcPaint.setColor(0xFF808080);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    public void setSoundCoordinator(SoundCoordinator soundCoordinator) {
        mSoundCoordinator = soundCoordinator;
    }

    private boolean isAtTop() {
        return getFirstVisiblePosition() == 0 && (getChildCount() == 0 || getChildAt(0).getTop() >= mBasePaddingTop);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (mIsRefreshing) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = isAtTop() ? ev.getY() : -1;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mDownY < 0 && isAtTop()) {
                    mDownY = ev.getY();
                }
                if (mDownY >= 0) {
                    final int pull = (int) Math.max(0, (ev.getY() - mDownY) / PULL_RESISTANCE);
                    if (pull > 0 || mPull > 0) {
                        setPull(pull);
                        if (pull > 0) {
                            return true;
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDownY = -1;
                if (mPull >= mRefreshHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                    return true;
                } else if (mPull > 0) {
                    setPull(0);
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void startRefresh() {
        mIsRefreshing = true;
        setPull(mRefreshHeight);
        if (mSoundCoordinator != null && mSoundCoordinator.isSoundOn()) {
            playSoundEffect(SoundEffectConstants.CLICK);
        }
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        } else {
            onRefreshComplete();
        }
    }

    private void setPull(int pull) {
        mPull = pull;
        setPadding(getPaddingLeft(), mBasePaddingTop + pull, getPaddingRight(), getPaddingBottom());
        invalidate();
    }

    /** Hides the refresh arc. May be called from any thread. */
    @Override
    public void onRefreshComplete() {
        post(() -> {
            mIsRefreshing = false;
            setPull(0);
        });
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (mPull <= 0) {
            return;
        }
        final float size = Math.min(mPull, mRefreshHeight) * 0.5f;
        final float cx = getWidth() / 2f;
        final float cy = mBasePaddingTop + mPull / 2f;
        mArcRect.set(cx - size / 2, cy - size / 2, cx + size / 2, cy + size / 2);
        if (mIsRefreshing) {
            final float start = (SystemClock.uptimeMillis() % 1000) * 360f / 1000f;
            canvas.drawArc(mArcRect, start, 270, false, mArcPaint);
            postInvalidateOnAnimation();
        } else {
            canvas.drawArc(mArcRect, -90, 360f * Math.min(1f, mPull / (float) mRefreshHeight), false, mArcPaint);
        }
    }
}
