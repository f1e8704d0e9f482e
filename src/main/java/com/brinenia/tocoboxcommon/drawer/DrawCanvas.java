/*
 * Implements a SurfaceView-based drawing canvas that turns touches into undoable drawing actions
 * and composes them with paper, erasers and a filter into one picture. Two equal-size bitmaps hold
 * the state: mBitmap stores content baked out of the undo list, and mResultBitmap holds the
 * composed frame, which Redraw copies to the surface scaled by 1/mScale and shifted by mLeft and
 * mTop. Each action is a Do subclass kept oldest-first in the DoKeeper `does`; Draw(FULL) bakes
 * the oldest into mBitmap once the list reaches UNDO_CAPACITY. onTouchEvent either hands events to
 * the current action (images being moved, scaled, rotated or flipped until Done bakes the
 * transform) or starts or extends a stroke for the active tool. Flood fill runs in a background
 * task over mResultBitmap's pixels, and SaveBitmap crops the composed result to the visible area.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewConfiguration;

import androidx.core.util.Consumer;
import androidx.lifecycle.LifecycleOwner;

import com.brinenia.core.android.debugtools.AndroidInfo;
import com.brinenia.core.android.extensions.BitmapExtKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.core.extensions.SizeCompat;
import com.brinenia.tocoboxcommon.Native;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.BrineniaCommonPrefs;
import com.brinenia.tocoboxcommon.drawer.filters.Filter;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo;
import com.brinenia.tocoboxcommon.extensions.CoroutineJava;
import com.brinenia.tocoboxcommon.utils.AsyncBrineniaTask;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocoboxcommon.utils.ImageUtils;
import com.brinenia.tocoboxcommon.utils.ImageUtilsKt;
import com.brinenia.tocoboxcommon.utils.MemoryUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;

/**
 * View coordinates become bitmap coordinates by multiplying by mScale and adding mLeft and mTop,
 * as in onTouchEvent; Redraw applies the inverse, so every Do stores its geometry in bitmap
 * pixels.
 */
public class DrawCanvas extends SurfaceView implements SurfaceHolder.Callback {
    private static final String LOG_TAG = "DrawCanvas";
    /**
     * Draw(FULL) calls DoLast, which bakes entries while the list holds 7 or more, so 6 remain
     * after it and a new action makes 7 again; anything baked into mBitmap can no longer be
     * undone.
     */
    private static final int UNDO_CAPACITY = 7;
    /**
     * velocityTo gives 1000 * pixels / (dpi * milliseconds), that is inches per second, so at 7
     * inches per second or more computeStrokeWidth returns minStrokeWidth.
     */
    private static final float THRESHOLD_VELOCITY = 7;
    /**
     * Set in init from the dp defaults below; only strokes with isVariWidth read these, through
     * computeStrokeWidth.
     */
    float maxStrokeWidth;
    float minStrokeWidth;
    private static final float DEFAULT_SMOOTHING_RATIO = .75f; // constant factor for adjusting smoothness of line: 0 is lowest and 1 is highest
    public static final float DEFAULT_MIN_STROKE_WIDTH = 1.5f;
    public static final float DEFAULT_MAX_STROKE_WIDTH = 5f;
    public static final Bitmap.Config DEFAULT_BMP_QUALITY = Bitmap.Config.ARGB_8888;

    /**
     * drawLine mixes a stroke's new width in by min(acceleration * 0.1 / 3 + 0.22, 1): at zero
     * acceleration the width moves 22% toward its target, at acceleration 3 it moves 32%.
     */
    static final float THRESHOLD_ACCELERATION = 3;
    static final float FILTER_RATIO_MIN = .22f;
    static final float FILTER_RATIO_ACCELERATION_MODIFIER = .1f;

    /**
     * Target for SaveBitmap; when null the composed bitmap goes straight to the callback, and
     * getResultBitmap always crops it to the screen.
     */
    public File mFile = null;
    /**
     * Painted under mBitmap in a FULL redraw whenever there is no paper, and used by DoPhotoBig as
     * the fill behind its image.
     */
    public int mDrawerBackgroundColor = TheApp.getResourceManager().get_drawer_background_color();

    /**
     * Template paint for new strokes; the tools set its width and colour, and DoPencil copies it
     * so later tool changes leave existing strokes as drawn.
     */
    private Paint paint = createPaint();

    /**
     * Mean of the x and y dpi, the divisor that turns pixel distances into inches in velocityTo.
     */
    private float density;

    /**
     * Current drawing colour; Draw skips all work while it is 0.
     */
    private int mColor = TheApp.getResourceManager().getDrawerStartColor();
    /**
     * VERY_FAST adds the newest stroke segment straight into mResultBitmap, FAST shows
     * mResultBitmap plus the newest action on the screen only, FULL rebuilds mResultBitmap, and
     * FULL_WITHOUT_LAST rebuilds it leaving out the newest action and its selection frame.
     */
    public static enum DrawingMode {
        VERY_FAST,
        FAST,
        FULL,
        FULL_WITHOUT_LAST,
    };

    public static enum RectMode {
        ROUND,
        SQUARE
    }

    /**
     * newbitmap is the default; LoadBitmap sets bitmap and LoadAvatar sets avatar, which forces a
     * 512-pixel picture, draws a round or square frame over the screen and skips the orientation
     * lock.
     */
    private enum EditType {
        avatar,
        bitmap,
        newbitmap
    }

    public enum Tool {
        face,
        eyes,
        accessories,
        hair,
        clothes,
        eraser,
        color,
        pencil,
        brush,
        letters,
        filter,
        print,
        paper,
        fill,
        camera,
        gallery,
        mode,
        undo,
        none,
        gallery_big
    }

    private EditType mEditType = EditType.newbitmap;
    /**
     * Set by setDrawed, which runs on every touch and every image, paper or filter placement.
     */
    private boolean mIsDrawed = false;
    private boolean mIsTransparent = false;

    /**
     * floodFill builds mBmp from the filled pixels only when this is true.
     */
    private static final boolean IS_FLOODFILL_LOOK_TO_PAPER = true;

    /**
     * Frame drawn over avatars, loaded lazily in Redraw for the current mRectMode; setRectMode
     * nulls it so the next frame reloads the right shape.
     */
    private Drawable mAvatarRect = null;
    private static final int EMPTY_AVATAR_RECT_BORDER = 0;
    private RectMode mRectMode = RectMode.ROUND;
    /**
     * True from the start of a flood fill's background work until its onPostExecute; Draw does
     * nothing while it is set, so neither baking nor incremental drawing runs during the fill.
     */
    private boolean isProcessingNow = false;

    /**
     * Eraser widths before mScale is applied, chosen by info.mParam.index - 1, so the index runs
     * from 1 to 3.
     */
    private static final int[] sStrokeWidthEraser = { 10, 30, 50 };

    /**
     * Tool widths are in unscaled units and are multiplied by mScale; FILL_STRENGTH is also passed
     * as the last argument of the native fill.
     */
    private static final int BRUSH_WIDTH = 65;
    private static final int FILL_STRENGTH = 15;
    private static final int PENCIL_WIDTH = 15;

    /**
     * countScale treats an avatar whose sides are both under 0.7 of the display's minimum width as
     * small and enlarges it to that size.
     */
    private static final float AVATAR_SCALE = 0.7f;

    /**
     * countScale shrinks larger avatars until both sides fit within 0.8 of the display's minimum
     * width.
     */
    private static final float THRESHOLD_AVATAR_FINALSIZE = 0.8f;
    /**
     * Undo list, oldest first: undo removes from the end, while baking removes from the front and
     * draws into the given canvas, normally mCanvas over mBitmap.
     */
    private class DoKeeper {
        private ArrayList<Do> does = new ArrayList<>();

        /**
         * Returns whether an entry was removed; the removed action frees its bitmaps, so it cannot
         * be redone.
         */
        public boolean Undo() {
            Do d = removeLast();
            if (d != null) {
                d.recycle();
            }
            return d != null;
        }

        /**
         * Shifts every pending action when the bitmap origin moves, keeping them aligned with
         * mBitmap.
         */
        public void move(int fromLeft, int fromTop, int left, int top) {
            for (Do d : does) {
                d.move(fromLeft, fromTop, left, top);
            }
        }

        /**
         * Draws only erasers, each in FULL; with FULL_WITHOUT_LAST the entry at index size-1 is
         * skipped, so a newest eraser is left out too.
         */
        public void DrawErasers(Canvas canvas, DrawingMode drawingMode) {
            int i = 0;
            for (Do d : does) {
                if (d.isEraser() && (drawingMode != DrawingMode.FULL_WITHOUT_LAST || i < does.size() - 1)) {
                    d.Draw(canvas, DrawingMode.FULL);
                }
                i++;
            }

            if(mCurrentDo != null && drawingMode != DrawingMode.FULL_WITHOUT_LAST) {
                mCurrentDo.DrawSelectionRect(canvas);
            }
        }

        /**
         * Counterpart of DrawErasers for every non-eraser action, drawn over the eraser layer in
         * Redraw; each action is drawn in FULL whatever mode is passed.
         */
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
            int i = 0;
            for (Do d : does) {
                if (!d.isEraser() && (drawingMode != DrawingMode.FULL_WITHOUT_LAST || i < does.size() - 1)) {
                    d.Draw(canvas, DrawingMode.FULL);
                }
                i++;
            }

            if(mCurrentDo != null && drawingMode != DrawingMode.FULL_WITHOUT_LAST) {
                mCurrentDo.DrawSelectionRect(canvas);
            }
        }

        /**
         * Draws only the newest action and passes the mode through, so a pencil in VERY_FAST adds
         * a single segment; that action's frame appears whenever any action is current.
         */
        public void fastDrawLastChange(Canvas canvas, DrawingMode drawingMode) {
            if (does.size() > 0) {
                Do d = does.get(does.size() - 1);
                d.Draw(canvas, drawingMode);

                if(mCurrentDo != null) {
                    d.DrawSelectionRect(canvas);
                }
            }
        }

        /**
         * Bakes every entry into the canvas oldest first and frees it, leaving nothing to undo;
         * pencils and images draw FAST the same as FULL.
         */
        public void flushUndo(Canvas canvas) {
            while (does.size() > 0) {
                Do d = does.remove(0); // first
                d.Draw(canvas, DrawingMode.FAST);
                d.recycle();
            }
        }

        /**
         * Called by Draw(FULL); with 7 entries one is baked, leaving 6.
         */
        public void DoLast(Canvas canvas) {
            while (does.size() >= UNDO_CAPACITY) {
                Do d = does.remove(0); // first
                d.Draw(canvas, DrawingMode.FULL);
                d.recycle();
            }
        }

        public void add(Do d) {
            does.add(d);
        }

        /**
         * Clears mCurrentDo even on an empty list, so no action stays bound to touches.
         */
        public Do removeLast() {
            mCurrentDo = null;

            if (does.size() > 0) {
                Do d = does.remove(does.size()-1); // last
                mCurrentDo = null;
                return d;
            } else {
                return null;
            }
        }

        /**
         * Removes through the iterator so entries can be freed while the list is walked.
         */
        public void clear() {
            for (Iterator<Do> it = does.iterator(); it.hasNext(); ) {
                Do f = it.next();
                f.recycle();
                it.remove();
            }
        }
    }

    /**
     * Lifecycle of an action: it is created by a tool, added to `does`, fed points by addLine,
     * told the finger lifted by flash, finalised by finishPreparation on Done, drawn many times
     * and freed by recycle when undone, cleared or baked. isOneTouch false keeps it current after
     * the finger lifts so it can keep taking touches.
     */
    private abstract class Do {
        public abstract void Draw(Canvas canvas, DrawingMode drawingMode);
        public abstract void recycle();
        public void DrawSelectionRect(Canvas canvas) {
        }
        public abstract void addLine(PointF xy, long time);
        public abstract void move(int fromLeft, int fromTop, int left, int top);
        public boolean isEraser() {
            return false;
        }
        public void flash() {}
        public void finishPreparation() {
        }
        public boolean onTouchEvent(MotionEvent event) {
            return false;
        }
        public boolean isOneTouch() {
            return true;
        }
    }

    /**
     * Sample point with its event time, speed and two Bezier control points: c1 toward the
     * previous point, c2 toward the next; both start on the point itself, so an unsmoothed segment
     * is a straight line.
     */
    private class PointBezier extends PointF {
        float c1x, c1y, c2x, c2y;
        long time;
        float velocity;

        PointBezier() {
            reset(0,0,0);
        }

        PointBezier(float x, float y, long time) {
            super(x, y);
            reset(x, y, time);
        }

        public void move(int fromLeft, int fromTop, int toLeft, int toTop) {
            x += (-fromLeft + toLeft);
            y += (-fromTop + toTop);
        }

        /**
         * Returns this so callers can chain it; the velocity and control points are cleared along
         * with the position.
         */
        PointBezier reset(float x, float y, long time) {
            this.x = x;
            this.y = y;
            this.time = time;
            this.velocity = 0;
            this.c1x = x;
            this.c1y = y;
            this.c2x = x;
            this.c2y = y;
            return this;
        }

        float distanceTo(PointBezier point) {
            float dx = point.x - this.x;
            float dy = point.y - this.y;
            return (float)Math.sqrt(dx * dx + dy * dy);
        }

        /**
         * Example: 100 px in 20 ms at 400 dpi gives 1000 * 100 / (400 * 20) = 12.5 inches per
         * second.
         */
        float velocityTo(PointBezier point) {
            return  1000.f * distanceTo(point) / (density * Math.abs(point.time - this.time));
        }

        // Given a point under the pen (this) and two others, find control points to smooth the curve
        void findControlPoints(PointBezier p1, PointBezier p3) {
           // Example with p1 = (0,0), this = (10,0), p3 = (30,0): with both neighbours, c1 =
           // (6.25,0) and c2 = (17.5,0), each a quarter of the way from its midpoint toward this
           // point.
           if (p1 == null && p3 == null) {
               // Nothing to do
               return;
           } else if (p1 == null) {
               // Only the next point is known, put the outgoing control between this point and it
                c2x = x + (p3.x - x) * DEFAULT_SMOOTHING_RATIO / 2;
                c2y = y + (p3.y - y) * DEFAULT_SMOOTHING_RATIO / 2;
            } else if (p3 == null) {
                // Only the prior point is known, put the incoming control between this point and it
                c1x = x + (p1.x - x) * DEFAULT_SMOOTHING_RATIO / 2;
                c1y = y + (p1.y - y) * DEFAULT_SMOOTHING_RATIO / 2;
            } else {
                // Have prior and next points, start from the midpoints of both segments
                c1x = (x + p1.x) / 2.0f;
                c1y = (y + p1.y) / 2.0f;
                c2x = (x + p3.x) / 2.0f;
                c2y = (y + p3.y) / 2.0f;

                // clip to ensure no wild curves
                float len = distanceTo(p1);
                // relativeLen splits the line between the two midpoints in the ratio of the
                // neighbouring segment lengths; both controls are then shifted by the offset that
                // moves that split point onto this point and pulled a quarter of the way toward
                // it, so the curve passes through the point.
                float relativeLen = len / (distanceTo(p3) + len);
                float sX = c1x + (c2x - c1x) * relativeLen;
                float sY = c1y + (c2y - c1y) * relativeLen;
                float refDx = x - sX, refDy = y - sY;
                c1x = c1x + ((sX - c1x) * 0.25f + refDx);
                c1y = c1y + ((sY - c1y) * 0.25f + refDy);
                c2x = c2x + (refDx + (sX - c2x) * 0.25f);
                c2y = c2y + (refDy + 0.25f * (sY - c2y));
            }
        }
    }

    /**
     * Stroke kept as a growing list of PointBezier, drawn as cubic Bezier segments whose width
     * follows pen speed; brush, fill and eraser reuse it with flags changed.
     */
    private class DoPencil extends Do {
        protected ArrayList<PointBezier> mPoints;
        /**
         * This copy's stroke width is changed while drawing and read back as the previous width,
         * so the width carries from one segment to the next.
         */
        protected final Paint mPaint;
        protected boolean isSmooth = true;
        protected boolean isVariWidth = true;

        /**
         * The first point is added through addLine with its own timestamp, which starts the width
         * at the zero-speed value.
         */
        public DoPencil(PointBezier xy, Paint paint) {
            mPaint = copyPaint(paint);
            mPoints = new ArrayList<>();
            mPaint.setStrokeCap(Paint.Cap.ROUND);
            addLine(xy, xy.time);
            Logger.i("new DoPencil start=" + xy.toString());
        }

        /**
         * Brushes and erasers clear isVariWidth, so calls here leave their width as constructed.
         */
        protected void setStrokeWidth(float w) {
            if(isVariWidth) {
                mPaint.setStrokeWidth(w);
            }
        }

        /**
         * Eases the width toward the speed target, then walks the cubic from p0 to p1 in pieces
         * about 5 px long, raising the width linearly from the previous value to the eased one.
         * Example: a 23 px chord gives 4 inner pieces with t = 0.2 plus a final piece to p1; a
         * chord under 5 px gives a single piece straight to p1.
         */
        protected void drawLine(Canvas canvas, PointBezier p0, PointBezier p1) {
            // Ensure that velocity smoothing is use
            final float acceleration = Math.abs((p1.velocity - p0.velocity) / (p1.time - p0.time));
            // Acceleration is the speed change per millisecond; when timestamps match and speeds
            // differ it is infinite, which clamps the proportion to 1.
            float filteredProportion = Math.min(acceleration * FILTER_RATIO_ACCELERATION_MODIFIER / THRESHOLD_ACCELERATION + FILTER_RATIO_MIN, 1);

            float curr = computeStrokeWidth(p1.velocity);
            final float prevStrokeWidth = mPaint.getStrokeWidth();
            // filter
            curr = curr * filteredProportion + (1 - filteredProportion) * prevStrokeWidth;

            // With filteredProportion 0.22, a previous width of 10 and a target of 5, curr becomes
            // 8.9 and diff is -1.1.
            final float diff = curr - prevStrokeWidth;

            if (isSmooth) {
                // draw from p0 to p1 bezier 3 order, stepping along the curve by forward differences
                int countOfAddedPoints = (int) (Math.sqrt(Math.pow(p1.x - p0.x, 2) + Math.pow(p1.y - p0.y, 2)) / 5);
                // t is the parameter step, and with it the three forward differences below produce
                // every inner point by additions alone.
                float t = 1.f / (countOfAddedPoints + 1);
                float tt = t * t;
                float ttt = tt * t;
                // xtt and xttt are the polynomial coefficients of B(t) = p0 + 3t(c2 - p0) +
                // 3t²·xtt + t³·xttt, using p0's outgoing and p1's incoming control points.
                float xtt = p0.x - 2 * p0.c2x + p1.c1x;
                float ytt = p0.y - 2 * p0.c2y + p1.c1y;
                float xttt = 3.f * (p0.c2x - p1.c1x) - p0.x + p1.x;
                float yttt = 3.f * (p0.c2y - p1.c1y) - p0.y + p1.y;
                // First forward difference B(t) - B(0).
                float dx = (p0.c2x - p0.x) * (3.f * t) + xtt * (3.f * tt) + xttt * ttt;
                float dy = (p0.c2y - p0.y) * (3.f * t) + (3.f * tt) * ytt + ttt * yttt;
                // Third difference, constant for a cubic, added to the second difference each
                // step.
                float dddx = xttt * (6.f * ttt);
                float dddy = yttt * (6.f * ttt);
                // Second forward difference at t = 0.
                float dxx = xtt * (6.f * tt) + dddx;
                float dyy = ytt * (6.f * tt) + dddy;
                float x = p0.x;
                float y = p0.y;
                for (int i = 0; i < countOfAddedPoints; ++i) {
                    float newX = x + dx;
                    float newY = y + dy;
                    setStrokeWidth((i + 1) * diff / countOfAddedPoints + prevStrokeWidth);
                    drawSimpleLine(canvas, x, y, newX, newY);

                    x = newX;
                    y = newY;
                    dx += dxx;
                    dy += dyy;
                    dxx += dddx;
                    dyy += dddy;
                }
                setStrokeWidth(curr);
                drawSimpleLine(canvas, x, y, p1.x, p1.y);
            } else {
                // draw from p0 to p1 line
                canvas.drawLine(p0.x, p0.y, p1.x, p1.y, mPaint);
                setStrokeWidth(curr);
            }
        }

        protected void drawSimpleLine(Canvas canvas, float x0, float y0, float x1, float y1) {
            canvas.drawLine(x0, y0, x1, y1, mPaint);
        }

        /**
         * Outside VERY_FAST a stroke with fewer than 3 points draws nothing.
         */
        @Override
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
            if (mPoints.size() < 3 && drawingMode != DrawingMode.VERY_FAST) {
                return;
            }

            if (drawingMode == DrawingMode.VERY_FAST) {
                int i;
                // Draws just the segment ending at the second-newest point, because the newest
                // point's incoming control point is set only when the next point arrives; with 3
                // points this draws segment 0 to 1.
                for (i = Math.max(mPoints.size() - 2, 1); i < mPoints.size() - 1; ++i) {
                    // draw from i-1 to i points
                    drawLine(canvas, mPoints.get(i-1), mPoints.get(i));
                }
            } else {
                // Resets the width before replaying, so a full redraw starts from the same width
                // each time; brushes and erasers ignore it.
                setStrokeWidth(PENCIL_WIDTH * mScale);
                // Draws segments up to the one ending at index size-3; with 5 points that is 0 to
                // 1 and 1 to 2.
                for (int i = 1; i < mPoints.size() - 2; ++i) {
                    // draw from i-1 to i points
                    drawLine(canvas, mPoints.get(i - 1), mPoints.get(i));
                }
            }
        }

        @Override
        public void recycle() {
        }

        /**
         * Width falls linearly from max at rest to min at THRESHOLD_VELOCITY; with the 1.5 and 5
         * dp defaults, 3.5 inches per second gives 3.25 dp.
         */
        float computeStrokeWidth(float velocity) {
            return maxStrokeWidth - ((maxStrokeWidth - minStrokeWidth) * Math.min(velocity / THRESHOLD_VELOCITY, 1f));
        }

        /**
         * Speed and control points are worked out only for variable-width strokes; brush points
         * keep their control points on themselves, so brush pieces run straight between samples.
         */
        private void addPoint(PointBezier point) {
            mPoints.add(point);

            // do velocity
            if(isVariWidth) {
                switch (mPoints.size()) {
                    case 1:
                        point.velocity = 0;
                        setStrokeWidth(computeStrokeWidth(point.velocity));
                        break;
                    // The second point gets the first segment's speed, the first point gains half
                    // of it, and the first point gets only an outgoing control point, as there is
                    // nothing before it.
                    case 2: {
                        PointBezier p1 = mPoints.get(0);
                        point.velocity = p1.velocityTo(point);
                        p1.velocity += point.velocity / 2;
                        p1.findControlPoints(null, point);
                        setStrokeWidth(computeStrokeWidth(p1.velocity)); // fix start of line
                    }
                    break;
                    // Each new point completes the control points of the point before it and takes
                    // its speed from that point.
                    default:
                        if (mPoints.size() >= 3) {
                            PointBezier p1 = mPoints.get(mPoints.size() - 3);
                            PointBezier p2 = mPoints.get(mPoints.size() - 2);

                            p2.findControlPoints(p1, point);

                            point.velocity = p2.velocityTo(point);
                        }
                        break;
                }
            }
        }

        @Override
        public void addLine(PointF xy, long time) {
            PointBezier point = new PointBezier(xy.x, xy.y, time);
            addPoint(point);
        }

        @Override
        public void move(int fromLeft, int fromTop, int left, int top) {
            for (PointBezier pt: mPoints) {
                pt.move(fromLeft, fromTop, left, top);
            }
        }
    }

    /**
     * Brush stroke whose pieces are drawn as a colour-tinted texture rotated along each piece
     * rather than as lines.
     */
    private class DoBrush extends DoPencil {
        private Drawable mLineBmp; // altered by mazok_4 template

        public DoBrush(PointBezier xy, Paint paint) {
            super(xy, paint);
            Logger.i("new DoBrush start=" + xy.toString());

            isVariWidth = false;

            mLineBmp = new BitmapDrawable(TheApp.getStaticApplicationContext().getResources(), ImageUtils.getColoredBitmap(R.drawable.mazok_4, paint.getColor()));
        }

        /**
         * After the finger lifts, a stroke with more than 50 points makes the whole undo list,
         * this stroke included, bake into mBitmap and be freed.
         */
        @Override
        public void flash() {
            if(mPoints.size() > 50) {
                does.flushUndo(mCanvas); // flush all to save the space
            }
        }

        private float getAngleOfLineBetweenTwoPoints(float dx, float dy) {
            return (float) Math.toDegrees(Math.atan2(dy, dx));
        }

        /**
         * Rotates the canvas about the origin and then moves it to the piece's start, so the
         * texture's x axis runs along the piece.
         */
        @Override
        protected void drawSimpleLine(Canvas canvas, float x0, float y0, float x1, float y1) {
            canvas.save();

            float angle = getAngleOfLineBetweenTwoPoints(x1 - x0, y1 - y0);

            Matrix mat = new Matrix();
            mat.preRotate(angle);
            mat.postTranslate(x0, y0);
            canvas.setMatrix(mat);

            final float pX = x1 - x0;
            final float pY = y1 - y0;
            float length = (float)Math.sqrt(pX * pX + pY * pY);
            if (length < 1) {
                // ensure minimal length
                length = 1;
            }

            // Example with mScale 1 and a 5 px piece: widthModded = 32 and the texture spans x
            // from -10 to 15, overlapping neighbouring pieces by 2 lengths on each side, and y
            // from -32 to 32.
            final int widthModded = (int)(mScale * BRUSH_WIDTH / 2);
            final int bmpLength = (int)(2 * length);

            mLineBmp.setBounds(-bmpLength, -widthModded, bmpLength + (int)length, widthModded);
            mLineBmp.draw(canvas);

            canvas.restore();
        }
    }

    /**
     * Fill stroke: while the finger moves its path shows as thin lines; on lift it fills the areas
     * of the composed picture under the path with the paint colour in the background and then
     * keeps only the filled image, cropped to the changed area.
     */
    private class DoFloodFill extends DoPencil {
        protected Bitmap mBmp = null;
        private Rect mRect;
        private int replacementColor;

        public DoFloodFill(PointBezier xy, Paint paint) {
            super(xy, paint);
            Logger.i("new DoFloodFill start=" + xy.toString());
        }

        /**
         * Before the fill finishes mBmp is null and the raw path is drawn; afterwards the cropped
         * result is drawn at mRect's corner.
         */
        @Override
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
            if (mBmp == null) {
                // keep line
                for (int i = 1; i < mPoints.size(); ++i) {
                    PointBezier point1 = mPoints.get(i - 1);
                    PointBezier point2 = mPoints.get(i);
                    canvas.drawLine(point1.x, point1.y, point2.x, point2.y, mPaint);
                }
            } else if (mBmp != null) {
                canvas.drawBitmap(mBmp, mRect.left, mRect.top, null);
            }
        }

        /**
         * Rebuilds mResultBitmap without this newest action first, so the colours sampled under
         * the path come from the picture, not from the fill's own line.
         */
        @Override
        public void flash() {
        	super.flash();
            Logger.i("DoFloodFill flash mPoints.size()=" + mPoints.size());
            Redraw(DrawingMode.FULL_WITHOUT_LAST);
            isProcessingNow = true;
            if(mOnDrawEventListener != null) {
            	mOnDrawEventListener.OnBeginLongProcess(Tool.fill);
            }
            // doInBackground runs off the UI thread and onPostExecute back on it; FileworkExecute
            // starts the task.
            new AsyncBrineniaTask<Void, Void, Void>() {
                private boolean isFillFailed = false;

                @Override
                protected Void doInBackground(Void... arg0) {
                    // Reads the composed picture; the fill works on a pixel copy taken in
                    // floodFill.
                    final Bitmap bitmap = mResultBitmap;
                    if(bitmap == null) {
                        return null;
                    }

                    // fill
                    replacementColor = mPaint.getColor();

                    // Turns the polyline into one point per pixel along the longer axis of each
                    // segment, so every pixel colour the line crosses becomes a boundary colour
                    // and a seed. Each segment is stepped along that axis from its end with the
                    // smaller coordinate there, the other coordinate starting from that same end
                    // (the right or bottom bound when the segment goes up-right or down-left), so
                    // the points lie on the segment. Its end pixel is left to the next segment.
                    // With two points or fewer the raw points are used.
                    if(mPoints.size() > 2) {
                        ArrayList<PointBezier> points = mPoints;
                        mPoints = new ArrayList<>();
                        for(int i = 1; i < points.size(); ++i) {
                            PointBezier point1 = points.get(i - 1);
                            PointBezier point2 = points.get(i);

                            float diffx = Math.abs(point1.x - point2.x);
                            float diffy = Math.abs(point1.y - point2.y);
                            int left = (int)Math.min(point1.x, point2.x);
                            int right = (int)Math.max(point1.x, point2.x);
                            int top = (int)Math.min(point1.y, point2.y);
                            int bottom = (int)Math.max(point1.y, point2.y);
                            // isUpRight is true when x and y change in opposite directions, which
                            // picks the right or bottom bound as the start of the other
                            // coordinate.
                            boolean isUpRight = (point2.x - point1.x) * (point2.y - point1.y) < 0;
                            if(diffx < diffy) {
                                for(int y = top; y < bottom; ++y) {
                                    float ty = y - top;
                                    // Example: (0,0) to (4,10) is steep, so y runs 0 to 9 and y =
                                    // 5 maps to x = 5 / 10 * 4 = 2.
                                    ty = ty / diffy * diffx;
                                    PointBezier point = new PointBezier(isUpRight ? right - (int)ty : (int)ty + left, y, 0);
                                    mPoints.add(point);
                                }
                            } else {
                                for(int x = left; x < right; ++x) {
                                    float tx = x - left;
                                    tx = tx / diffx * diffy;
                                    PointBezier point = new PointBezier(x, isUpRight ? bottom - (int)tx : (int)tx + top, 0);
                                    mPoints.add(point);
                                }
                            }
                        }
                    }

                    // Points outside the bitmap are dropped from both sets; repeated colours
                    // collapse in the set while seeds may repeat.
                    HashSet<Integer> boundaryColorsSet = new HashSet<>();
                    ArrayList<Point> seedPoints = new ArrayList<>();
                    for(int i = 0; i < mPoints.size(); ++i) {
                        if(mPoints.get(i).x >= 0 && mPoints.get(i).y >= 0 && mPoints.get(i).x < bitmap.getWidth() && mPoints.get(i).y < bitmap.getHeight()) {
	                        final int color = bitmap.getPixel((int)mPoints.get(i).x, (int)mPoints.get(i).y);
	                        boundaryColorsSet.add(color);
	                        seedPoints.add(new Point((int)mPoints.get(i).x, (int)mPoints.get(i).y));
                        }
                    }
                    // The set's iteration order is arbitrary, so the order of boundaryColors is
                    // too.
                    final int[] boundaryColors = new int[boundaryColorsSet.size()];
                    int i = 0;
                    for(int color: boundaryColorsSet) {
                    	boundaryColors[i++] = color;
                    }

                    try {
	                    // false means the native fill returned no rectangle; an OutOfMemoryError
	                    // from the pixel arrays is treated as the same failure.
	                    if(!floodFill(bitmap, seedPoints.toArray(new Point[seedPoints.size()]), boundaryColors)) {
	                        isFillFailed = true;
	                        return null;
	                    }
                    } catch (OutOfMemoryError e) {
                        Logger.w(e);
                        isFillFailed = true;
                        return null;
                    }

                    // The crop takes mRect's right and bottom as included pixels, hence the +1; an
                    // empty rectangle leaves mBmp null, which makes onPostExecute show the
                    // txtFloodFillZoneTooComplex message.
                    if(mBmp != null && mRect.width() > 0 && mRect.height() > 0) {
                        Bitmap newBitmap = Bitmap.createBitmap(mBmp, mRect.left, mRect.top, mRect.width() + 1, mRect.height() + 1);
                        if (newBitmap != mBmp)
                            mBmp.recycle();
                        mBmp = newBitmap;
                    } else {
                        mBmp = null;
                    }
                    return null;
                }

                // The path is cleared after filling, so this action draws either its fill bitmap
                // or nothing.
                @Override
                protected void onPostExecute(Void result) {
                    // A failed fill is taken out of the undo list here, on the UI thread.
                    if(isFillFailed) {
                        cancelFill();
                    }
                    // Redraw, not Draw, so nothing is baked as the fill ends.
                    mPoints.clear();
                    Redraw(DrawingMode.FULL);
                    if(mOnDrawEventListener != null) {
                    	mOnDrawEventListener.OnEndLongProcess(Tool.fill);
                    }
                    if(mBmp == null && mOnDrawEventListener != null) {
                        mOnDrawEventListener.showPopupMessage(R.string.txtFloodFillZoneTooComplex);
                    }

                    isProcessingNow = false;
                }
            }.FileworkExecute();

        }

        /**
         * Removes this fill's undo entry, even when newer ones were added while it ran, and
         * redraws. Called from onPostExecute, on the UI thread.
         */
        private void cancelFill() {
            if(mBmp != null) {
                mBmp.recycle();
            }
            mBmp = null;
            does.does.remove(this);
            Redraw(DrawingMode.FULL);
        }

        /**
         * Copies every pixel into an int array, lets the native scanline fill recolour it in place
         * and return the changed area's bounds, and rebuilds a full-size bitmap from the array for
         * doInBackground to crop.
         */
        public boolean floodFill(Bitmap bmp, Point[] seedPoints, int[] colorsToReplace) {
            int width = bmp.getWidth();
            int height = bmp.getHeight();
            int[] pixels = new int[width * height];
            bmp.getPixels(pixels, 0, width, 0, 0, width, height);
            Logger.i("DoFloodFill floodFill mPoints.size()=" + mPoints.size());
            mRect = Native.floodFillScanLineQueue(pixels, width, height, seedPoints, colorsToReplace, replacementColor, FILL_STRENGTH);
            if(mRect != null) {
                if(IS_FLOODFILL_LOOK_TO_PAPER) {
                    mBmp = Bitmap.createBitmap(pixels, width, height, bmp.getConfig());
                }
            } else {
                return false;
            }

            return true;
        }

        /**
         * The fill bitmap may already be recycled by cancelFill or by a crop, hence the isRecycled
         * check.
         */
        @Override
        public void recycle() {
            super.recycle();
            if(mBmp != null && !mBmp.isRecycled()) {
                mBmp.recycle();
            }
        }
    }

    /**
     * Camera image placed as a movable stamp bounded by the stamp size, starting at 95% of its
     * base scale.
     */
    private class DoCamera extends DoMultitouchResize {
        public DoCamera(String imagePath) {
            super(ImageUtils.decodeSampledBitmapFromFile(imagePath, getStampWidth(), getStampHeight()));
        }

        public DoCamera(Bitmap bmpIn) {
            super(ImageUtils.scaleBitmapToFit(bmpIn, getStampWidth(), getStampHeight()));

            // The scaler may return the input itself; it is freed only when a new bitmap was made.
            if (mBmp != bmpIn)
                bmpIn.recycle();
        }

        @Override
        protected float getBaseScale() {
            return 0.95f;
        }
    }

    /**
     * Big image that becomes the paper when Done: it renders itself over the background colour
     * into a bitmap the size of mBitmap, leaves the undo list and replaces mDoPaper.
     */
    private class DoPhotoBig extends DoPhoto {
        public DoPhotoBig(Bitmap bmpIn) {
            super(bmpIn, getBigStampWidth(), getBigStampHeight());
        }

        public DoPhotoBig(String imagePath) {
            this(ImageUtils.decodeSampledBitmapFromFile(imagePath, getBigStampWidth(), getBigStampHeight()));
        }

        @Override
        public void finishPreparation() {
            super.finishPreparation();

            // clear, set background color
            Bitmap bitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), mBmp.getConfig());
            // super.Draw draws at mPos in bitmap coordinates, which match this canvas because it
            // has mBitmap's size.
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(mDrawerBackgroundColor);

            super.Draw(canvas, DrawingMode.FULL);

            mBmp.recycle();
            mBmp = bitmap;

            // removeLast drops the newest undo entry without freeing it and clears mCurrentDo; the
            // bitmap lives on as mDoPaper.
            does.removeLast(); // remove me

            // The old paper's bitmap is freed before this one takes its place.
            if (mDoPaper != null) {
                mDoPaper.recycle();
            }
            mDoPaper = this;

            mIsFinished = true;
        }

        /**
         * Once finished, the full-size bitmap is drawn at the origin, as the paper is.
         */
        @Override
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
            if(mIsFinished) {
                canvas.drawBitmap(mBmp, 0, 0, mPaint);
            } else {
                super.Draw(canvas, drawingMode);
            }
        }
    }

    /**
     * Gallery image placed as a movable stamp; the protected constructor lets DoPhotoBig pass the
     * larger bound.
     */
    private class DoPhoto extends DoMultitouchResize {
        public DoPhoto(String imagePath) {
            super(ImageUtils.decodeSampledBitmapFromFile(imagePath, getStampWidth(), getStampHeight()));
        }

        public DoPhoto(Bitmap bmpIn) {
            this(bmpIn, getStampWidth(), getStampHeight());
        }

        protected DoPhoto(Bitmap bmpIn, int width, int height) {
            super(ImageUtils.scaleBitmapToFit(bmpIn, width, height));
        }

        @Override
        protected float getBaseScale() {
            return 0.95f;
        }
    }

    /**
     * Ignores its argument and places the shared static sBmp, which must be set before the letters
     * tool is used.
     */
    private class DoLetters extends DoMultitouchResize {
        public DoLetters(String imagePath) {
            super(sBmp);
        }

        @Override
        protected float getBaseScale() {
            return 0.7f;
        }
    }

    /**
     * A drawable the ImageUtils check marks as colourable is tinted with the current colour; other
     * drawables are decoded as they are.
     */
    private class DoPrint extends DoMultitouchResize {
        public DoPrint(int resId) {
            super(ImageUtils.isColoredDrawable(resId, true) ? ImageUtils.getColoredBitmap(resId, getColor()) : ImageUtils.decodeResource(getContext().getResources(), resId));
        }

        @Override
        protected float getBaseScale() {
            return 0.6f;
        }
    }

    /**
     * Square bound for stamps: on a low-memory device half the longer side of mBitmap, otherwise
     * the longer surface side, e.g. 540 for a 1080x1080 mBitmap on a low-memory device.
     */
    protected final int getStampWidth() {
        if (MemoryUtils.isMemoryClassLow()) {
            return Math.max(mBitmap.getWidth(), mBitmap.getHeight()) / 2;
        } else {
            return Math.max(mWidth, mHeight);
        }
    }

    protected final int getStampHeight() {
        return getStampWidth();
    }

    /**
     * Same bound without halving, so big images may fill the whole picture.
     */
    protected final int getBigStampWidth() {
        if (MemoryUtils.isMemoryClassLow()) {
            return Math.max(mBitmap.getWidth(), mBitmap.getHeight());
        } else {
            return Math.max(mWidth, mHeight);
        }
    }

    protected final int getBigStampHeight() {
        return getBigStampWidth();
    }

    /**
     * Image placed by its centre mPos in bitmap coordinates, drawn at mBaseScale * mCurrentScale,
     * flipped horizontally when mScaleX is -1 and rotated by mBaseRotate + mRotate. A gesture
     * changes only the current scale and rotation, and lifting the finger folds them into the base
     * values.
     */
    private abstract class DoMultitouchResize extends Do {
        /**
         * Factor for the downscaled copy drawn in VERY_FAST; 5 at an image as large as the
         * display's minimum width.
         */
        private static final int sMoveScale = 5;
        private static final int SELECTION_RECT_WIDTH = 400;
        private static final int SELECTION_RECT_MARGIN = 20;
        /**
         * Both limits are multiplied by mScale before use, bounding the total scale.
         */
        private static final float MIN_SCALE = 0.1f;
        private static final float MAX_SCALE = 40;

        private final PointF mPos = new PointF();
        /**
         * Centre at gesture start; dragging sets mPos to it plus the finger's travel from mTapPos.
         */
        private final PointF mStartPos = new PointF(); // save mPos + 1point deltas

        protected Bitmap mBmp;
        protected Bitmap mSmallBmp;
        protected Paint mPaint = createPaint();
        protected boolean mIsFinished = false;
        /**
         * Null when no gesture is active; a two-finger gesture needs it set by an earlier
         * single-finger ACTION_DOWN.
         */
        private PointF mTapPos = null;
        private int mMoveScale = 1;
        private PointF mStartPoint0 = null; // save 2points deltas
        private PointF mStartPoint1 = null; // save 2points deltas
        private float mStartDistance = 0; // first distance between 2points
        /**
         * Overwritten at the end of the constructor.
         */
        private float mBaseScale = mScale;
        private float mCurrentScale = 1;
        private float mScaleX = 1;
        private float mBaseRotate = 0;
        private float mRotate = 0;
        private float mStartRotate = 0;
        private boolean isMoved = false;
        /**
         * Pre-rendered frame with its corner and mirror icons, sized to the image's aspect ratio.
         */
        private final Bitmap mSelectionRectBmp;
        private final float mSelectionRectScaleX;
        private final float mSelectionRectScaleY;

        public DoMultitouchResize(Bitmap bitmapIn) {
            mBmp = bitmapIn;

            // Example: a 2160 px image on a 1080 px display gives 2160 / 1080 * 5 = 10, so the
            // preview copy is a tenth of the size; a 300 px image gives 1.38, truncated to 1, and
            // no copy is made.
            mMoveScale = (int)((float)Math.max(mBmp.getWidth(), mBmp.getHeight()) / DinamicDimensions.getDisplayMinWidth() * sMoveScale); // only for big pictures to make it realtime movable
            if(mMoveScale < 1) mMoveScale = 1;
            // Images of at most 100x100 pixels, or with a factor of 1, reuse mBmp and draw at full
            // size even in VERY_FAST.
            if(mBmp.getWidth() * mBmp.getHeight() > 100 * 100 && mMoveScale > 1) {
                mSmallBmp = Bitmap.createScaledBitmap(mBmp, mBmp.getWidth() / mMoveScale, mBmp.getHeight() / mMoveScale, true);
            } else {
                mSmallBmp = mBmp;
                mMoveScale = 1;
            }

            int width = mBmp.getWidth();
            int height = mBmp.getHeight();
            float scaleX = 1;
            float scaleY = 1;
            // scaleX or scaleY is the long side over the short side; an 800x400 image gives scaleX
            // 2 and a frame bitmap of 880x480.
            if (width < height) {
                scaleY = height / (float) width;
            } else {
                scaleX = width / (float) height;
            }
            Logger.d(LOG_TAG, "scaleX=" + scaleX + " scaleY=" + scaleY);

            // onTouchEvent never checks where the touch lands, so the corner icons drawn here are
            // visual only.
            Drawable selectionRectDrawable = ResourceUtilsKt.getDrawableResId(R.drawable.drawing_zoom_rect);
            mSelectionRectBmp = Bitmap.createBitmap((int)(scaleX * SELECTION_RECT_WIDTH) + 4 * SELECTION_RECT_MARGIN, (int)(scaleY * SELECTION_RECT_WIDTH) + 4 * SELECTION_RECT_MARGIN, DEFAULT_BMP_QUALITY);
            Canvas canvas = new Canvas(mSelectionRectBmp);
            selectionRectDrawable.setBounds(SELECTION_RECT_MARGIN, SELECTION_RECT_MARGIN, mSelectionRectBmp.getWidth() - SELECTION_RECT_MARGIN, mSelectionRectBmp.getHeight() - SELECTION_RECT_MARGIN);
            selectionRectDrawable.draw(canvas);
            Bitmap rectScaleBmp = ImageUtils.decodeResource(getContext().getResources(), R.drawable.drawing_zoom_rect_scale);
            canvas.drawBitmap(rectScaleBmp, 0, 0, null);
            canvas.drawBitmap(rectScaleBmp, mSelectionRectBmp.getWidth() - rectScaleBmp.getWidth(), mSelectionRectBmp.getHeight() - rectScaleBmp.getHeight(), null);
            rectScaleBmp.recycle();
            rectScaleBmp = ImageUtils.decodeResource(getContext().getResources(), R.drawable.drawing_zoom_rect_rotate_top);
            canvas.drawBitmap(rectScaleBmp, mSelectionRectBmp.getWidth() - rectScaleBmp.getWidth(), 0, null);
            rectScaleBmp.recycle();
            rectScaleBmp = ImageUtils.decodeResource(getContext().getResources(), R.drawable.drawing_zoom_rect_rotate_bottom);
            canvas.drawBitmap(rectScaleBmp, 0, mSelectionRectBmp.getHeight() - rectScaleBmp.getHeight(), null);
            rectScaleBmp.recycle();
            rectScaleBmp = ImageUtils.decodeResource(getContext().getResources(), R.drawable.drawing_zoom_rect_mirror);
            canvas.drawBitmap(rectScaleBmp, mSelectionRectBmp.getWidth() / 2 - rectScaleBmp.getWidth() / 2, mSelectionRectBmp.getHeight() - rectScaleBmp.getHeight(), null);
            rectScaleBmp.recycle();

            // Image pixels per frame pixel inside the margins, 800 / 840 for the 800x400 example;
            // DrawSelectionRect uses it so the frame's inner edge lands on the image's edges.
            mSelectionRectScaleX = width / (float) (mSelectionRectBmp.getWidth() - 2 * SELECTION_RECT_MARGIN);
            mSelectionRectScaleY = height / (float) (mSelectionRectBmp.getHeight() - 2 * SELECTION_RECT_MARGIN);

            // Starts at the centre of the visible area in bitmap coordinates.
            mPos.x = getMyWidth() / 2 + mLeft;
            mPos.y = getMyHeight() / 2 + mTop;

            // Fits the long side to the smaller of the result width and the display's minimum
            // width, times getBaseScale: 1080 / 2000 * 0.95 = 0.513 for a 2000x1000 image.
            mBaseScale = (float)Math.min(mResultBitmap.getWidth(), DinamicDimensions.getDisplayMinWidth()) / (float)Math.max(mBmp.getWidth(), mBmp.getHeight()) * getBaseScale();
        }

        protected abstract float getBaseScale();

        @Override
        public void move(int fromLeft, int fromTop, int left, int top) {
            movePoint(mPos, fromLeft, fromTop, left, top);
            movePoint(mStartPos, fromLeft, fromTop, left, top);
            movePoint(mTapPos, fromLeft, fromTop, left, top);
            movePoint(mStartPoint0, fromLeft, fromTop, left, top);
            movePoint(mStartPoint1, fromLeft, fromTop, left, top);
        }

        @Override
        public boolean isOneTouch() {
            return false;
        }

        /**
         * Bakes the transform into a new bitmap only when the on-picture part has a positive area
         * smaller than the source's pixel count, as with a shrunk or partly off-picture image;
         * otherwise the image stays drawn through the matrix and mIsFinished stays false.
         */
        @Override
        public void finishPreparation() {
            super.finishPreparation();

            final float scale = mBaseScale * mCurrentScale;
            final float w = mBmp.getWidth() * scale / 2;
            final float h = mBmp.getHeight() * scale / 2;

            // crop mBmp by scale
            Matrix mat = new Matrix();
            // The same matrix as Draw: scale, flip about the centre, rotate, then move the centre
            // to mPos.
            mat.preTranslate(-w * mScaleX, -h);
            mat.preScale(scale * mScaleX, scale);
            mat.postRotate(mBaseRotate + mRotate);
            mat.postTranslate(mPos.x, mPos.y);
            // mapRect gives the bounding box of the transformed image, which is clipped to the
            // picture here.
            Rect baseBounds = new Rect(0, 0, mBitmap.getWidth(), mBitmap.getHeight());
            Rect newBounds = new Rect(0, 0, mBmp.getWidth(), mBmp.getHeight());
            mapRect(mat, newBounds);
            final Rect intersect = intersect(newBounds, baseBounds);
            final int intersectArea = intersect.width() * intersect.height();
            if(intersectArea > 0 && intersectArea < mBmp.getWidth() * mBmp.getHeight()) {
                Bitmap bmp = Bitmap.createBitmap(intersect.width(), intersect.height(), mBmp.getConfig());
                Matrix mat1 = new Matrix();
                mat1.preTranslate(-w * mScaleX, -h);
                mat1.preScale(scale * mScaleX, scale);
                mat1.postRotate(mBaseRotate + mRotate);
                // Puts the bounding box's centre at its offset within the clipped area, so the
                // crop keeps exactly the on-picture part.
                mat1.postTranslate(newBounds.width() / 2 - (intersect.left - newBounds.left), newBounds.height() / 2 - (intersect.top - newBounds.top));
                Canvas canvas = new Canvas(bmp);
                // mPos then moves to the crop's centre, so the crop drawn unrotated at mPos covers
                // the same pixels.
                canvas.drawBitmap(mBmp, mat1, mPaint);
                // restore new coordinates
                mPos.x = mPos.x - newBounds.width() / 2 + intersect.width() / 2 + (intersect.left - newBounds.left);
                mPos.y = mPos.y - newBounds.height() / 2 + intersect.height() / 2 + (intersect.top - newBounds.top);

                if(bmp != mBmp) {
                    mBmp.recycle();
                }
                mBmp = bmp;

                if (mSmallBmp != null && mSmallBmp != bmp && !mSmallBmp.isRecycled()) {
                    mSmallBmp.recycle();
                    mSmallBmp = null;
                }

                // The new bitmap already has its final size and rotation, so both scales drop back
                // to 1.
                mBaseScale = 1;
                mCurrentScale = 1;
                mIsFinished = true;
            }
        }

        @Override
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
            float scale = mBaseScale * mCurrentScale;
            Bitmap bmp = mBmp;
            // The preview copy is smaller by mMoveScale, so scaling by it keeps the on-screen
            // size.
            if(drawingMode == DrawingMode.VERY_FAST) {
                bmp = mSmallBmp;
            	scale *= mMoveScale;
            }
            final float w = bmp.getWidth() * scale / 2;
            final float h = bmp.getHeight() * scale / 2;
            // After baking, the bitmap already has its rotation and size and is drawn plainly,
            // centred on mPos.
            if (!mIsFinished) {
                Matrix mat = new Matrix();
                mat.preTranslate(-w * mScaleX, -h);
                mat.preScale(scale * mScaleX, scale);
                mat.postRotate(mBaseRotate + mRotate);
                mat.postTranslate(mPos.x, mPos.y);
                canvas.drawBitmap(bmp, mat, mPaint);
            } else {
                canvas.drawBitmap(bmp, -w + mPos.x, -h + mPos.y, mPaint);
            }
        }

        /**
         * The frame is widened by its margins in image units, then scaled by the frame-to-image
         * ratio so its inner rectangle covers the image; it is rotated with the image but never
         * flipped.
         */
        @Override
        public void DrawSelectionRect(Canvas canvas) {
            final float scale = mBaseScale * mCurrentScale;
            int width = mBmp.getWidth();
            int height = mBmp.getHeight();
            width += mSelectionRectScaleX * 2 * SELECTION_RECT_MARGIN;
            height += mSelectionRectScaleY * 2 * SELECTION_RECT_MARGIN;

            final float w = width * scale / 2;
            final float h = height * scale / 2;

            Matrix mat = new Matrix();
            mat.preTranslate(-w, -h);
            mat.preScale(mSelectionRectScaleX * scale, scale * mSelectionRectScaleY);
            mat.postRotate(mBaseRotate + mRotate);
            mat.postTranslate(mPos.x, mPos.y);
            canvas.drawBitmap(mSelectionRectBmp, mat, mPaint);
        }

        @Override
        public void recycle() {
            mBmp.recycle();
            mSelectionRectBmp.recycle();
        }

        @Override
        public void addLine(PointF xy, long time) {
        }

        /**
         * One finger drags the image; two fingers scale, rotate and move it together; a lift
         * without movement mirrors it. Returning true makes DrawCanvas.onTouchEvent stop there,
         * after a FAST redraw.
         */
        @Override
        public boolean onTouchEvent(MotionEvent e) {
            // The same view-to-bitmap mapping as DrawCanvas.onTouchEvent.
            final float tx = e.getX() * mScale + mLeft;
            final float ty = e.getY() * mScale + mTop;

            // 1 point touch
            if (e.getPointerCount() == 1) {
                // The drag is measured from the touch-down point and added to the centre saved
                // here.
                if(e.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    Logger.d("DoMultitouchResize: SingleTouch ACTION_DOWN e.getAction()=" + e.getAction());
                    mTapPos = new PointF(tx, ty);
                    // remember last position to save click delta position (start from last position)
                    mStartPos.x = mPos.x;
                    mStartPos.y = mPos.y;
                    DrawCanvas.this.Draw(DrawingMode.FAST);
                    isMoved = false;
                }

                // Moves shorter than MINIMAL_MOVE in total x plus y distance leave isMoved false,
                // so lifting the finger mirrors the image instead.
                if(e.getActionMasked() == MotionEvent.ACTION_MOVE && mTapPos != null) {
                    // save click delta position
                    mPos.x = mStartPos.x + (tx - mTapPos.x);
                    mPos.y = mStartPos.y + (ty - mTapPos.y);
                    DrawCanvas.this.Draw(DrawingMode.FAST);

                    if(!isMoved) {
                        isMoved = Math.abs(tx - mTapPos.x) + Math.abs(ty - mTapPos.y) >= MINIMAL_MOVE;
                    }
                }
            } else if(e.getPointerCount() >= 2 && mTapPos != null) {
                // 2points touch
                final float tx0 = e.getX(0) * mScale + mLeft;
                final float ty0 = e.getY(0) * mScale + mTop;
                final float tx1 = e.getX(1) * mScale + mLeft;
                final float ty1 = e.getY(1) * mScale + mTop;
                if(e.getActionMasked() == MotionEvent.ACTION_DOWN || e.getActionMasked() == MotionEvent.ACTION_MOVE) {
                    // The first two-finger event records the start points, their distance, their
                    // midpoint as the new mTapPos and the start angle; later events compare
                    // against these.
                    if (mStartPoint0 == null) {
                        mStartPoint0 = new PointF(tx0, ty0);
                        mStartPoint1 = new PointF(tx1, ty1);
                        mStartDistance = distance(mStartPoint0, mStartPoint1);
                        Logger.d("DoMultitouchResize: ACTION_DOWN mStartDistance=" + mStartDistance);
                        mTapPos.x = (tx0 + tx1) / 2;
                        mTapPos.y = (ty0 + ty1) / 2;
                        mStartPos.x = mPos.x;
                        mStartPos.y = mPos.y;
                        // Angle in degrees of the line from the second finger to the first.
                        mStartRotate = (float)(Math.atan2(ty0 - ty1, tx0 - tx1) * 180.0f / Math.PI);
                    }
                    final float distance = distance(new PointF(tx0, ty0), new PointF(tx1, ty1));
                    // Example: base 0.5 with fingers going from 200 to 300 apart gives a total of
                    // 0.75, clamped to the mScale-scaled limits, stored as mCurrentScale 1.5.
                    mCurrentScale = distance / mStartDistance * mBaseScale;
                    mCurrentScale = Math.min(Math.max(mCurrentScale, MIN_SCALE * mScale), MAX_SCALE * mScale);
                    mCurrentScale /= mBaseScale;

                    mRotate = (float)(Math.atan2(ty0 - ty1, tx0 - tx1) * 180.0f / Math.PI) - mStartRotate;

                    // Moving the midpoint drags the image along with the pinch.
                    mPos.x = mStartPos.x + ((tx0 + tx1) / 2 - mTapPos.x);
                    mPos.y = mStartPos.y + ((ty0 + ty1) / 2 - mTapPos.y);

                    DrawCanvas.this.Draw(DrawingMode.FAST);

                    // Compares the first finger's position with the recorded midpoint.
                    if(!isMoved) {
                        isMoved = Math.abs(tx - mTapPos.x) + Math.abs(ty - mTapPos.y) >= MINIMAL_MOVE;
                    }
                }
            }

            // A secondary finger lifting ends the gesture like the last one does.
            if(e.getActionMasked() == MotionEvent.ACTION_UP || e.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
                Logger.d("DoMultitouchResize: SingleTouch ACTION_UP e.getAction()=" + e.getAction());
                // Unmoved gestures mirror the image and keep the base values.
                if(!isMoved) {
                    // flip selected
                    mScaleX = -mScaleX;
                } else {
                    mStartPoint0 = null;
                    mStartPoint1 = null;
                    mTapPos = null;

                    // Folds the gesture into the base scale with the same clamp, and mTapPos
                    // becomes null, so later moves are ignored until the next ACTION_DOWN.
                    mBaseScale = Math.min(Math.max(mBaseScale * mCurrentScale, MIN_SCALE * mScale), MAX_SCALE * mScale);
                    mCurrentScale = 1;

                    mBaseRotate += mRotate;
                    mRotate = 0;
                    DrawCanvas.this.Draw(DrawingMode.FAST);
                }
                // Set after handling so a gesture ending with ACTION_POINTER_UP and then ACTION_UP
                // mirrors at most once.
                isMoved = true;
            }
            return true;
        }

        /**
         * Sum of the axis differences, so (0,0) to (30,40) gives 70; only the ratio of two such
         * values is used, for pinch scaling.
         */
        private float distance(PointF p0, PointF p1) {
            return Math.abs(p0.x - p1.x) + Math.abs(p0.y - p1.y);
        }

    }

    private class DoEraser extends DoPencil {
        public DoEraser(PointBezier xy, Paint paint) {
            // Starts from a fresh paint so the transparent colour and transfer mode never reach
            // the tool paint; only the width is taken from it.
            super(xy, createPaint());
            isSmooth = false;
            isVariWidth = false;
            // With isVariWidth false, the PENCIL_WIDTH reset in Draw leaves this width as it is.
            mPaint.setStrokeWidth(paint.getStrokeWidth());
            // SRC_OUT with a fully transparent source leaves alpha 0 wherever the stroke covers,
            // so the path cuts a transparent hole in mBitmap's layer of the result, or in mBitmap
            // once baked.
            mPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            mPaint.setColor(Color.TRANSPARENT);
            mPaint.setStrokeCap(Paint.Cap.ROUND);
        }

        @Override
        public boolean isEraser() {
            return true;
        }
    }

    /**
     * Background image scaled to cover the visible area, drawn first in a FULL redraw.
     */
    private class DoPaper extends Do {
        private Paint mPaint = createPaint();
        private final Bitmap mBmp;
        private float mTransX;
        private float mTransY;
        private float mCurrentScaleX;
        private float mCurrentScaleY;

        public DoPaper(String imagePath) {
            Logger.d("DrawCanvas", "DoPaper imagePath=" + imagePath);
            final int size = Math.max(mResultBitmap.getWidth(), mResultBitmap.getHeight());
            mBmp = ImageUtils.decodeSampledBitmapFromFile(imagePath, size, size);
        }

        public DoPaper(Bitmap bmpIn) {
            final int size = Math.max(mResultBitmap.getWidth(), mResultBitmap.getHeight());
            mBmp = ImageUtils.scaleBitmapToFitBigger(bmpIn, size, size);
        }

        @Override
        public void addLine(PointF xy, long time) {
        }

        @Override
        public void move(int fromLeft, int fromTop, int left, int top) {
            mTransX += (-fromLeft + left);
            mTransY += (-fromTop + top);
        }

        /**
         * Takes the larger of the two ratios so the image covers the visible area and centres it
         * there; example: a 1080x1920 view at mScale 1 and a 1000x1000 image scale by 1.92.
         */
        private void rescale() {
            final int w = getMyWidth();
            final int h = getMyHeight();
            mCurrentScaleX = (float) w / (float) mBmp.getWidth();
            mCurrentScaleY = (float) h / (float) mBmp.getHeight();
            mCurrentScaleX = mCurrentScaleY = Math.max(mCurrentScaleX, mCurrentScaleY);
            // The centred offset is in bitmap coordinates, so it includes mLeft and mTop.
            mTransX = w / 2 - mBmp.getWidth() * mCurrentScaleX / 2 + mLeft;
            mTransY = h / 2 - mBmp.getHeight() * mCurrentScaleY / 2 + mTop;
        }

        /**
         * Draw runs rescale first, so offsets added by move are replaced on every draw.
         */
        @Override
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
            rescale();

            Matrix mat = new Matrix();
            mat.preScale(mCurrentScaleX, mCurrentScaleY);
            mat.postTranslate(mTransX, mTransY);
            canvas.drawBitmap(mBmp, mat, mPaint);
        }

        @Override
        public void recycle() {
        	if(mBmp != null && !mBmp.isRecycled()) {
        		mBmp.recycle();
        	}
        }
    }

    /**
     * Whole-picture filter applied last in a FULL redraw; it is kept apart from the undo list and
     * removed by UndoFilter.
     */
    private class DoFilter extends Do {
        private Filter mFilter;

        /**
         * A filterNum of -1 takes the shared Filter.sFilterNum; the strength always comes from
         * Filter.sFilterValue.
         */
        public DoFilter(int filterNum) {
            mFilter = Filter.create(filterNum == -1 ? Filter.sFilterNum : filterNum, Filter.sFilterValue);
        }

        @Override
        public void addLine(PointF xy, long time) {
        }

        @Override
        public void move(int fromLeft, int fromTop, int left, int top) {
        }

        /**
         * The returned bitmap may be mResultBitmap or a new one; Redraw frees it after showing
         * unless it is mResultBitmap or being saved.
         */
        public Bitmap Draw(Bitmap bitmap) {
            return mFilter.draw(getContext(), bitmap);
        }

        @Override
        public void Draw(Canvas canvas, DrawingMode drawingMode) {
        }

        @Override
        public void recycle() {
            mFilter.recycle();
        }
    }

    private Tool mCurrentTool = Tool.none;
    /**
     * Last of pencil, brush or fill left for another tool; getPrevTool switches back to it.
     */
    private Tool mPrevTool = Tool.none;

    private OnDrawEventListener mOnDrawEventListener = null;

    private boolean isOrientLocked = false;

    /**
     * Action receiving the next touch; null makes the next touch start a new action for the active
     * tool.
     */
    private Do mCurrentDo = null;
    /**
     * Surface size in view pixels; the deferred loaders wait until mWidth is nonzero.
     */
    private int mWidth;
    private int mHeight;

    /**
     * Bitmap coordinates of the view's top-left corner; negative when the bitmap is smaller than
     * the view, which makes Redraw clip to the bitmap.
     */
    private int mLeft;
    private int mTop;

    /**
     * Bitmap pixels per view pixel; touches are multiplied by it and the screen canvas is scaled
     * by its inverse.
     */
    private float mScale = 1;

    private int mOrigWidth;
    private int mOrigHeight;

    /**
     * Bitmap placed by the letters tool; it must be set before DoLetters is created.
     */
    public static Bitmap sBmp = null;


    private DoKeeper does = new DoKeeper();

    /**
     * Baked layer holding loaded images and every action flushed out of the undo list; erasers cut
     * into it.
     */
    private Bitmap mBitmap;

    private Canvas mCanvas;
    /**
     * Composed frame of the same size as mBitmap, rebuilt by FULL redraws and extended by
     * VERY_FAST ones.
     */
    private Bitmap mResultBitmap;
    private Canvas mResultCanvas;
    /**
     * Handoff from Redraw to getResultBitmap when a FULL redraw is asked to keep the bitmap it
     * showed.
     */
    private Bitmap mSavedBitmap;
    /**
     * Paper drawn first in FULL redraws; either a DoPaper or a finished DoPhotoBig.
     */
    private Do mDoPaper = null;

    private DoFilter mDoFilter = null;

    private boolean mIsEditAsStamp = false;

    public boolean isAvatar() {
        return mEditType == EditType.avatar;
    }

    public Tool getCurrentTool() {
        return mCurrentTool;
    }

    /**
     * The listed tools never become the current tool, so after placing an image the active drawing
     * tool stays; leaving pencil, brush or fill remembers it.
     */
    public void setCurrentTool(Tool currentTool) {
        if(currentTool == Tool.accessories || currentTool == Tool.camera || currentTool == Tool.color
                || currentTool == Tool.eyes || currentTool == Tool.face || currentTool == Tool.gallery
                || currentTool == Tool.hair || currentTool == Tool.letters || currentTool == Tool.mode || currentTool == Tool.undo) {
            return;
        }
        if (mCurrentTool == Tool.brush || mCurrentTool == Tool.fill || mCurrentTool == Tool.pencil) {
            mPrevTool = mCurrentTool;
        }
        mCurrentTool = currentTool;
    }

    /**
     * Restores the remembered drawing tool when the current one is something else, so it changes
     * state before returning.
     */
    public Tool getPrevTool() {
        if (mPrevTool != Tool.none && mCurrentTool != Tool.brush && mCurrentTool != Tool.fill && mCurrentTool != Tool.pencil) {
            mCurrentTool = mPrevTool;
        }
        return mCurrentTool;
    }

    public boolean isDrawed() {
        return mIsDrawed;
    }

    /**
     * Runs on every touch and placement; the listener is called each time, not only the first.
     */
    public void setDrawed() {
        mIsDrawed = true;
        lockOrientation();
        if(mOnDrawedListener != null) {
            mOnDrawedListener.onDrawed();
        }
    }

    public interface OnDrawedListener {
        void onDrawed();
    }

    private OnDrawedListener mOnDrawedListener;

    public void setOnDrawedListener(OnDrawedListener l) {
        mOnDrawedListener = l;
    }


    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * The context must be a DrawerAbstractActivity. Locks the activity to its current rotation,
     * then, when both bitmaps are at least the display size, crops both to that size from their
     * top-left corner, sets the origin to 0,0 and shifts every pending action by the old offset.
     */
    private void lockOrientation() {
        final DrawerAbstractActivity activity = (DrawerAbstractActivity)getContext();
        if(activity.mIsOrientationLocked || isAvatar()) {
            return;
        }
        final int rotation = getCurrentRotation(activity);
        activity.lockOrientation(rotation);

        final int htmlWidth = DinamicDimensions.getCurrentDisplayWidth(getContext());
        final int htmlHeight = DinamicDimensions.getCurrentDisplayHeight(getContext());
        if(mBitmap == null || mResultBitmap == null) {
            return;
        }
        // A display wider or taller than either bitmap keeps both bitmaps and the offset as they
        // are.
        if(htmlWidth > mBitmap.getWidth() || htmlHeight > mBitmap.getHeight() || htmlWidth > mResultBitmap.getWidth() || htmlHeight > mResultBitmap.getHeight()) {
            return;
        }

        Bitmap oldBitmap = mBitmap;
        // createBitmap may return the source itself, which is freed only when a new bitmap was
        // made.
        mBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, htmlWidth, htmlHeight);
        if(oldBitmap != mBitmap) {
            oldBitmap.recycle();
        }
        mCanvas = new Canvas(mBitmap);

        oldBitmap = mResultBitmap;
        mResultBitmap = Bitmap.createBitmap(oldBitmap, 0, 0, htmlWidth, htmlHeight);
        if(oldBitmap != mResultBitmap) {
            oldBitmap.recycle();
        }
        mResultCanvas = new Canvas(mResultBitmap);
        final int oldLeft = mLeft;
        final int oldTop = mTop;
        mLeft = 0;
        mTop = 0;
        does.move(oldLeft, oldTop, 0, 0);
    }

    // Orientation to lock the activity to, from the display rotation and the current screen shape
    private static int getCurrentRotation(Activity context) {
        // Rotation 0 with a portrait-shaped screen gives portrait; rotation 90 with a
        // landscape-shaped screen gives landscape, and with a portrait-shaped one gives reverse
        // portrait.
        int displayRotation = context.getWindowManager().getDefaultDisplay().getRotation();
        AndroidInfo info = new AndroidInfo(context);
        Point dpoint = new Point(info.getWidthPixels(), info.getHeightPixels());

        switch (displayRotation){
            case Surface.ROTATION_0:
            case Surface.ROTATION_180:
                if (dpoint.x <= dpoint.y){
                    return displayRotation == Surface.ROTATION_0 ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                }
                return displayRotation == Surface.ROTATION_0 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
            case Surface.ROTATION_90:
            case Surface.ROTATION_270:
            default:
                if (dpoint.x <= dpoint.y){
                    return displayRotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                }
                return displayRotation == Surface.ROTATION_90 ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        }
    }

    /**
     * Null points are skipped, as the resize action's gesture points are often unset.
     */
    public static void movePoint(PointF point, int fromLeft, int fromTop, int left, int top) {
        if(point != null) {
            point.x += (-fromLeft + left);
            point.y += (-fromTop + top);
        }
    }

    /**
     * Runs from the constructors after field initialisers, so the MINIMAL_MOVE set here is not
     * overwritten by its declaration.
     */
    private void init() {
        getHolder().addCallback(this);

        paint.setColor(Color.TRANSPARENT);
        // A third of the platform touch slop, so small finger travel already counts as a move.
        MINIMAL_MOVE = ViewConfiguration.get(getContext()).getScaledTouchSlop() / 3;
        mScale = DinamicDimensions.getDrawerScale(getContext());
        mRectMode = BrineniaCommonPrefs.getInstance().getRectMode();

        AndroidInfo dpi = new AndroidInfo(getContext());
        density = (dpi.getXdpi() + dpi.getYdpi()) / 2f;

        // Converts the dp defaults to pixels with the device metrics.
        minStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MIN_STROKE_WIDTH, dpi.getMetrics());
        maxStrokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DEFAULT_MAX_STROKE_WIDTH, dpi.getMetrics());
    }

    public DrawCanvas(Context context) {
        this(context, null);
        init();
    }

    public DrawCanvas(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public boolean isTransparent() {
        return mIsTransparent;
    }

    /**
     * Puts the surface above the window with a transparent format so content beneath shows
     * through.
     */
    public void setTransparent() {
        mIsTransparent = true;
        setZOrderOnTop(true);
        getHolder().setFormat(PixelFormat.TRANSPARENT);
    }

    /**
     * Example: mTop 100 and mScale 2 raise any translation below 50 to 50.
     */
    @Override
    public void setTranslationY(float translationY) {
        super.setTranslationY(Math.max(translationY, (float)mTop / mScale));
    }

    public interface OnDrawEventListener {
        void OnBeginLongProcess(Tool tool);
        void OnEndLongProcess(Tool tool);
        void updateButtons(boolean isVisible);
        void showPopupMessage(int resId);
    }

    public void setOnDrawEventListener(OnDrawEventListener onDrawEventListener) {
        this.mOnDrawEventListener = onDrawEventListener;
    }

    /**
     * Shared setup for every paint made here: anti-aliased, bitmap filtering and dithering.
     */
    private Paint createPaint() {
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        return paint;
    }

    /**
     * Copies the template paint's width, colour and cap, then reapplies the same quality flags.
     */
    private Paint copyPaint(Paint b) {
        Paint paint = new Paint(b);
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);
        return paint;
    }

    public RectMode getRectMode() {
        return mRectMode;
    }

    /**
     * Nulls the cached frame so the next Redraw loads the shape for the new mode.
     */
    public void setRectMode(RectMode rectMode) {
        mRectMode = rectMode;
        mAvatarRect = null;
    }

    public int getColor() {
        return mColor;
    }

    /**
     * Updates the template paint too, so the next stroke uses the colour at once.
     */
    public void setColor(int color) {
        mColor = color;
        paint.setColor(color);
    }

    /**
     * With isChecked, drawing tools set the template paint and drop the current action without
     * finishPreparation, paper replaces mDoPaper, and stamp tools add a DoPrint as the current
     * action. The undo, filter and mode branches run whether or not isChecked.
     */
    public void setTool(DrawerToolButtonInfo info, int param, boolean isChecked) {
        Logger.i(LOG_TAG, "setTool info=" + info.toString() + " param=" + param + (info.mParam != null ? " paramIndex=" + info.mParam.resIds.indexOf(param) : "") + " isChecked=" + isChecked);
        if(isChecked) {
            setCurrentTool(info.mTool);
            mCurrentDo = null;
            if (info.mTool == Tool.pencil) {
                paint.setStrokeWidth(PENCIL_WIDTH * mScale);
                paint.setColor(mColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Redraw(DrawingMode.FULL);
            } else if (info.mTool == Tool.brush) {
                paint.setStrokeWidth(BRUSH_WIDTH * mScale);
                paint.setColor(mColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Redraw(DrawingMode.FULL);
            } else if (info.mTool == Tool.eraser) {
                // Clearing returns at once, skipping the undo, filter and mode checks.
                if(info.mToolAction == DrawerToolButtonInfo.ToolAction.CLEAR_ALL) {
                    clearAll();
                    return;
                } else if(info.mToolAction == DrawerToolButtonInfo.ToolAction.WITH_PARAM) {
                    // info.mParam.index must be 1, 2 or 3 to pick a width.
                    paint.setStrokeWidth(sStrokeWidthEraser[info.mParam.index - 1] * mScale);
                    Redraw(DrawingMode.FULL);
                }
            } else if (info.mTool == Tool.fill) {
                paint.setStrokeWidth(FILL_STRENGTH * mScale);
                paint.setColor(mColor);
                paint.setStrokeCap(Paint.Cap.ROUND);
                Redraw(DrawingMode.FULL);
            } else if (info.mTool == Tool.paper) { // Papers ..
                Logger.i(LOG_TAG, "new DoPaper");
                if (mDoPaper != null) mDoPaper.recycle();
                mDoPaper = new DoPaper(ImageUtils.decodeResource(getResources(), param));
                Redraw(DrawingMode.FULL);
                setDrawed();
            } else if (info.mTool == Tool.print ||
                    info.mTool == Tool.face ||
                    info.mTool == Tool.eyes ||
                    info.mTool == Tool.accessories ||
                    info.mTool == Tool.hair ||
                    info.mTool == Tool.clothes) {

                Logger.i(LOG_TAG, "new DoPrint");
                // Draw(FULL) bakes any overflow and refreshes the picture before the stamp is
                // added, so the stamp then appears through FAST with its frame over an up-to-date
                // result.
                Draw(DrawingMode.FULL);
                mCurrentDo = new DoPrint(param);
                does.add(mCurrentDo);
                Redraw(DrawingMode.FAST);
                mOnDrawEventListener.updateButtons(false);
            }
        }

        if (info.mTool == Tool.undo) {
            Undo();
        }

        if (info.mTool == Tool.filter) {
            Logger.i(LOG_TAG, "new DoFilter");
            if (mDoFilter != null) {
                mDoFilter.recycle();
            }
            mDoFilter = new DoFilter(param);
            Redraw(DrawingMode.FULL);
            setDrawed();
        }

        if (info.mTool == Tool.mode) {
            setCurrentTool(info.mTool);
            mCurrentDo = null;
            // isChecked picks square, else round, and the choice is saved in the shared
            // preferences.
            RectMode rectMode = isChecked ? RectMode.SQUARE : RectMode.ROUND;
            setRectMode(rectMode);
            BrineniaCommonPrefs.getInstance().setRectMode(rectMode);
            Redraw(DrawingMode.FAST);
        }
    }

    /**
     * Places the image or letters named by the path as the current action, or replaces the paper;
     * setDrawed runs for any tool, even one matching no branch.
     */
    public void setTool(final Tool tool, final String imagePathOrText) {
        Logger.i(LOG_TAG, "setTool tool=" + tool.name() + " imagePathOrText=" + imagePathOrText);
        setCurrentTool(tool);
        paint.setColor(mColor);
        mCurrentDo = null;
        // setCurrentTool ignores camera, gallery and letters, but gallery_big becomes current, so
        // later touches with no current action bake the undo list.
        if(tool == Tool.camera) {
            Logger.i(LOG_TAG, "new DoCamera");
            Draw(DrawingMode.FULL);
            mCurrentDo = new DoCamera(imagePathOrText);
            does.add(mCurrentDo);
            Redraw(DrawingMode.FAST);
            mOnDrawEventListener.updateButtons(false);
        } else if(tool == Tool.gallery) {
            Logger.i(LOG_TAG, "new DoPhoto imagePath=" + imagePathOrText);
            Draw(DrawingMode.FULL);
            mCurrentDo = new DoPhoto(imagePathOrText);
            does.add(mCurrentDo);
            Redraw(DrawingMode.FAST);
            mOnDrawEventListener.updateButtons(false);
        } else if(tool == Tool.gallery_big) {
            Logger.i(LOG_TAG, "new DoPhoto BIG imagePath=" + imagePathOrText);
            Draw(DrawingMode.FULL);
            mCurrentDo = new DoPhotoBig(imagePathOrText);
            does.add(mCurrentDo);
            Redraw(DrawingMode.FAST);
            mOnDrawEventListener.updateButtons(false);
        } else if(tool == Tool.letters) {
            Logger.i(LOG_TAG, "new DoLetters");
            Draw(DrawingMode.FULL);
            mCurrentDo = new DoLetters(imagePathOrText);
            does.add(mCurrentDo);
            Redraw(DrawingMode.FAST);
            mOnDrawEventListener.updateButtons(false);
        } else if(tool == Tool.paper) {
            Logger.i(LOG_TAG, "new DoPaper");
            if(mDoPaper != null) mDoPaper.recycle();
            mDoPaper = new DoPaper(imagePathOrText);
            Redraw(DrawingMode.FULL);
        }
        setDrawed();
    }

    /**
     * Bitmap-based counterpart of the path version for camera, paper and gallery images.
     */
    public void setTool(final Tool tool, final Bitmap bitmap) {
        Logger.i(LOG_TAG, "setTool(bmp) tool=" + tool.name());
        setCurrentTool(tool);
        paint.setColor(mColor);
        mCurrentDo = null;
        if(tool == Tool.camera) {
            Logger.i(LOG_TAG, "new DoCamera");
            Draw(DrawingMode.FULL);
            mCurrentDo = new DoCamera(bitmap);
            does.add(mCurrentDo);
            Redraw(DrawingMode.FAST);
            mOnDrawEventListener.updateButtons(false);
        } else if(tool == Tool.paper) {
            Logger.i(LOG_TAG, "new DoPaper");
            if(mDoPaper != null) mDoPaper.recycle();
            mDoPaper = new DoPaper(bitmap);
            Redraw(DrawingMode.FULL);
        } else if(tool == Tool.gallery || tool == Tool.gallery_big) {
            Draw(DrawingMode.FULL);
            mCurrentDo = tool == Tool.gallery_big ? new DoPhotoBig(bitmap) : new DoPhoto(bitmap);
            does.add(mCurrentDo);
            Redraw(DrawingMode.FAST);
            mOnDrawEventListener.updateButtons(false);
        }
        setDrawed();
    }

    private int MINIMAL_MOVE = 0;

    /**
     * View size in bitmap pixels.
     */
    private int getMyWidth() {
        return (int)(getWidth() * mScale);
    }
    private int getMyHeight() {
        return (int)(getHeight() * mScale);
    }

    /**
     * Frees every action, the paper and both bitmaps, then makes fresh bitmaps through
     * surfaceCreated sized to the view; mDoFilter is left in place.
     */
    public void clearAll() {
        does.clear();
        if (mDoPaper != null) {
            mDoPaper.recycle();
            mDoPaper = null;
        }
        if (mResultBitmap != null) {
            mResultBitmap.recycle();
            mResultBitmap = null;
        }
        if (mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
        isOrientLocked = false;
        // Called with a null holder, which surfaceCreated never reads.
        surfaceCreated((SurfaceHolder) null);
        Redraw(DrawingMode.FULL);
    }

    /**
     * Records the view size and, when there is no picture yet, makes square bitmaps of the longer
     * side (512 for avatars) centred on the view; example: 1080x1920 at mScale 1 gives 1920, mLeft
     * 420 and mTop 0. Existing bitmaps are only recentred.
     */
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if(getMyWidth() != 0) {
            mWidth = getMyWidth();
        }
        if(getMyHeight() != 0) {
            mHeight = getMyHeight();
        }
        if(mResultBitmap == null) {
            int size = Math.max(getMyWidth(), getMyHeight());
            // For avatars mScale is set before mLeft and mTop, as both use getMyWidth and
            // getMyHeight.
            if(isAvatar()) {
                size = 512;
            }
            mOrigWidth = size;
            mOrigHeight = size;
            if(isAvatar()) {
                mScale = countScale();
            }
            mLeft = ((size - getMyWidth()) / 2);
            mTop = ((size - getMyHeight()) / 2);
            Logger.d("DrawCanvas", "surfaceCreated1 getMyWidth()=" + getMyWidth() + " getMyHeight()=" + getMyHeight() + " mLeft=" + mLeft + " mTop=" + mTop);

            mBitmap = Bitmap.createBitmap(size, size, DEFAULT_BMP_QUALITY);
            mCanvas = new Canvas(mBitmap);
            mResultBitmap = Bitmap.createBitmap(size, size, DEFAULT_BMP_QUALITY);
            mResultCanvas = new Canvas(mResultBitmap);
        } else {
            mLeft = ((mResultBitmap.getWidth() - getMyWidth()) / 2);
            mTop = ((mResultBitmap.getHeight() - getMyHeight()) / 2);
        }
        // Rebuilds without the newest action and then shows it on screen only, so an image still
        // being placed stays out of mResultBitmap.
        Redraw(DrawingMode.FULL_WITHOUT_LAST);
        Redraw(DrawingMode.FAST);
    }

    /**
     * Keeps the picture centred on the new size unless a loaded image fixed the origin, then
     * redraws like surfaceCreated when an action is current.
     */
    public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
        if(w != 0) {
            mWidth = w;
        }
        if(h != 0) {
            mHeight = h;
        }
        if(!isOrientLocked) {
            if(mResultBitmap != null) {
                // Example: a 1920 px bitmap in a 1080 px wide surface at mScale 1 gives mLeft 420.
                mLeft = ((int) ((mResultBitmap.getWidth() - w*mScale) / 2));
                mTop = ((int) ((mResultBitmap.getHeight() - h*mScale) / 2));
                Logger.d("DrawCanvas", "surfaceChanged width*mScale=" + w*mScale + " height*mScale=" + h*mScale + " mLeft=" + mLeft + " mTop=" + mTop);
            }
        }

        if(mCurrentDo != null) {
            Redraw(DrawingMode.FULL_WITHOUT_LAST);
            Redraw(DrawingMode.FAST);
        } else {
            Redraw(DrawingMode.FULL);
        }
    }

    /**
     * Entry point for touch-driven drawing: FULL first bakes the undo overflow into mBitmap, and
     * all drawing is skipped while the colour is 0 or a fill is running.
     */
    public void Draw(DrawingMode drawingMode) {
        if (mColor == 0) {
            return;
        }
        if (!isProcessingNow) {
            if (drawingMode == DrawingMode.FULL) {
                does.DoLast(mCanvas);
            }
            Redraw(drawingMode);
        }
    }

    /**
     * Redraws with the filter and discards the shown bitmap afterwards.
     */
    public void Redraw(DrawingMode drawingMode) {
        Redraw(drawingMode, true, false);
    }

    /**
     * Composes the frame. FULL and FULL_WITHOUT_LAST rebuild mResultBitmap from scratch in this
     * order: paper or background colour, mBitmap with the erasers applied to it in a layer, the
     * non-eraser actions still in the undo list, then the filter. FAST shows mResultBitmap as it
     * is and draws the last action on the screen canvas only, so an image being moved leaves no
     * trace. VERY_FAST draws the newest stroke segment into mResultBitmap itself, adding to it
     * without a rebuild.
     */
    private void Redraw(DrawingMode drawingMode, boolean isNeedFilters, boolean isSaveBitmap) {
        // lockCanvas returns null while no surface exists and the bitmaps may be null before
        // allocation; the resulting NullPointerException is logged and the frame skipped.
        try {
            // canvas operations
            SurfaceHolder holder = getHolder();
            Canvas canvas = null;
            try {
                canvas = holder.lockCanvas();

                Matrix mat = new Matrix();
                // Scales bitmap pixels down to view pixels; later draws then offset by -mLeft and
                // -mTop.
                mat.preScale(1/mScale, 1/mScale);
                canvas.setMatrix(mat);

                synchronized (holder) {
                    if (mResultBitmap.isRecycled() == false) {
                        // A negative offset means the bitmap is smaller than the view; clipping
                        // keeps drawing inside the bitmap's area.
                        if(mLeft < 0 || mTop < 0) {
                            canvas.clipRect(-mLeft + 0, -mTop + 0,
                                -mLeft + mResultBitmap.getWidth() + 0, -mTop + mResultBitmap.getHeight() + 0);
                        }
                        if(drawingMode == DrawingMode.VERY_FAST) {
                            does.fastDrawLastChange(mResultCanvas, drawingMode);
                            canvas.drawBitmap(mResultBitmap, -mLeft, -mTop, null);

                        } else if (drawingMode == DrawingMode.FAST) {
                            // Content drawn here reaches only the screen canvas, so the next FAST
                            // frame shows mResultBitmap without it.
                            canvas.drawBitmap(mResultBitmap, -mLeft, -mTop, null);

                            canvas.save();
                            canvas.translate(-mLeft, -mTop);
                            does.fastDrawLastChange(canvas, drawingMode);
                            canvas.restore();
                        } else {
                            if (mDoPaper != null) {
                                mDoPaper.Draw(mResultCanvas, drawingMode);
                            } else {
                                mResultCanvas.drawColor(mDrawerBackgroundColor);
                            }
                            // Erasers must hit mBitmap's pixels before they are put onto the
                            // result, so they remove drawn content but never the paper or
                            // background colour below it. They cut into a layer holding a copy of
                            // mBitmap, so one still in the undo list leaves mBitmap itself intact.
                            int layer = mResultCanvas.saveLayer(null, null);
                            // With a newest eraser left out by FULL_WITHOUT_LAST, this shows
                            // mBitmap without its cut.
                            mResultCanvas.drawBitmap(mBitmap, 0, 0, null);
                            does.DrawErasers(mResultCanvas, drawingMode);
                            mResultCanvas.restoreToCount(layer);

                            // Non-eraser actions go above the layer, so an eraser never removes
                            // them; the eraser tool bakes the list first for that reason.
                            does.Draw(mResultCanvas, drawingMode);

                            Bitmap bitmap = mResultBitmap;
                            if (isNeedFilters && mDoFilter != null) {
                                Logger.i(LOG_TAG, "mDoFilter.Draw");
                                bitmap = mDoFilter.Draw(mResultBitmap);
                            }
                            canvas.drawBitmap(bitmap, -mLeft, -mTop, null);

                            // When saving, mSavedBitmap takes the shown bitmap, which is
                            // mResultBitmap itself unless a filter made a new one.
                            if (isSaveBitmap) {
                                mSavedBitmap = bitmap;
                            } else {
                                if (bitmap != mResultBitmap) {
                                    bitmap.recycle();
                                }
                            }
                        }

                        // The avatar frame is drawn on the screen canvas only and never enters
                        // mResultBitmap.
                        if(mEditType == EditType.avatar) {
                            if(mAvatarRect == null) {
                                Logger.d(LOG_TAG, "mRectMode=" + mRectMode);
                                if(mRectMode == RectMode.ROUND) {
                                    mAvatarRect = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_empty_avatar_rect_round());
                                } else {
                                    mAvatarRect = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_empty_avatar_rect_square());
                                }
                            }

                            mAvatarRect.setBounds(-mLeft + 0, -mTop + 0, -mLeft + 0 + this.mResultBitmap.getWidth(), -mTop + 0 + this.mResultBitmap.getHeight());
                            mAvatarRect.draw(canvas);
                        }
                    }
                }
            } finally {
                if (canvas != null) {
                    holder.unlockCanvasAndPost(canvas);
                }
            }
        } catch(NullPointerException e) {
            Logger.v(e);
        }
    }

    /**
     * Returns false when no filter is set; otherwise frees it and redraws without it.
     */
    public boolean UndoFilter() {
        if (mDoFilter != null) {
            mDoFilter.recycle();
            mDoFilter = null;
            Redraw(DrawingMode.FULL);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Only actions still in the list can be undone; the picture is rebuilt either way.
     */
    public boolean Undo() {
        boolean b = does.Undo();
        Redraw(DrawingMode.FULL);
        return b;
    }

    /**
     * Only tells the listener; the current action stays where it is.
     */
    public boolean Cancel() {
        mOnDrawEventListener.updateButtons(true);
        return true;
    }

    /**
     * Lets the current image bake its transform, or become the paper, before the rebuild; Redraw
     * is used, so nothing is baked into mBitmap here.
     */
    public void Done() {
        if (mCurrentDo != null) {
            mCurrentDo.finishPreparation();
        }
        mCurrentDo = null;
        Redraw(DrawingMode.FULL);
        mOnDrawEventListener.updateButtons(true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Disabled views return false so touches reach other views.
        if (!isEnabled()) {
            return false; // let others process (sliding)
        }
        setDrawed();

        // View pixels to bitmap pixels: multiply by mScale, add the origin offset.
        final float px = event.getX() * mScale + mLeft;
        final float py = event.getY() * mScale + mTop;

        // An action with its own touch handling, such as an image being placed, takes the event
        // and no stroke is started.
        if (mCurrentDo != null) {
            if(mCurrentDo.onTouchEvent(event)) {
                Draw(DrawingMode.FAST);
                return true;
            }
        }

        // reset leaves time 0; only addLine passes the event time.
        PointBezier pp = new PointBezier();
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            Logger.d("onTouchEvent", "ACTION_DOWN");
            pp.x = px;
            pp.y = py;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            pp.x = px;
            pp.y = py;
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            Logger.d("onTouchEvent", "ACTION_UP");
            pp.x = px;
            pp.y = py;
        }

        Tool tool = getCurrentTool();
        switch (tool) {
            case pencil:
                if (mCurrentDo == null) {
                    mCurrentDo = new DoPencil(pp, paint);
                    does.add(mCurrentDo);
                } else {
                    mCurrentDo.addLine(pp, event.getEventTime());
                }
                break;
            case brush:
                if (mCurrentDo == null) {
                    mCurrentDo = new DoBrush(pp, paint);
                    does.add(mCurrentDo);
                } else {
                    mCurrentDo.addLine(pp, event.getEventTime());
                }
                break;
            case eraser:
                if (mCurrentDo == null) {
                    mCurrentDo = new DoEraser(pp, paint);
                    // Bakes every earlier action into mBitmap before the eraser joins the list, as
                    // erasers cut only mBitmap's layer and later actions in the list would stay
                    // visible.
                    does.flushUndo(mCanvas); // erase visible eraser
                    does.add(mCurrentDo);
                } else {
                    mCurrentDo.addLine(pp, event.getEventTime());
                }
                break;
            // With no current image, a touch with this tool bakes the undo list.
            case gallery_big:
                if (mCurrentDo == null) {
                    does.flushUndo(mCanvas);
                }
                break;
            case fill:
                synchronized (DrawCanvas.this) {
                    if (mCurrentDo == null) {
                        mCurrentDo = new DoFloodFill(pp, paint);
                        does.add(mCurrentDo);
                    } else {
                        mCurrentDo.addLine(pp, event.getEventTime());
                    }
                }
                break;
        }

        // Erasers are redrawn in FULL because a VERY_FAST segment would cut mResultBitmap
        // directly, paper and background included.
        if(event.getAction() != MotionEvent.ACTION_UP) {
            if(mCurrentDo != null && mCurrentDo.isEraser()) {
                Draw(DrawingMode.FULL);
            } else {
                Draw(DrawingMode.VERY_FAST);
            }
        } else {
            Draw(DrawingMode.FULL);
        }

        // flash starts a flood fill or bakes a long brush stroke; single-touch actions are then
        // released so the next touch starts a new one.
        if(event.getAction() == MotionEvent.ACTION_UP) {
            if(mCurrentDo != null) {
                mCurrentDo.flash();
                if (mCurrentDo != null && mCurrentDo.isOneTouch()) {
                    mCurrentDo = null;
                }
            }
        }
        return true;
    }

    /**
     * Returns the live baked layer, which is freed by clearAll, recycle and the loaders.
     */
    public Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Rebuilds the frame keeping the bitmap it showed, then crops it to the visible area; when the
     * file is set and the picture fits the screen the whole picture is returned as it is.
     */
    public Bitmap getResultBitmap(boolean isNeedFilters) {
        if(mResultBitmap == null) {
            return null;
        }
        // Dropping the current action hides its selection frame from the saved picture.
        mCurrentDo = null;
        Redraw(DrawingMode.FULL, isNeedFilters, true);
        final Bitmap savedBitmap = mSavedBitmap;
        if(savedBitmap == null) {
            return null;
        }
        SizeCompat screenSize = new SizeCompat(getMyWidth(), getMyHeight());
        Rect screenRect = new Rect(0, 0, screenSize.getWidth(), screenSize.getHeight());
        // Example: mLeft 420, a 1080x1920 view and a 1920 bitmap give bmpRect (-420,0,1920,1920),
        // which intersects to (0,0,1080,1920) and is offset to (420,0,1500,1920), the visible area
        // in bitmap coordinates.
        Rect bmpRect = new Rect(-mLeft, -mTop, savedBitmap.getWidth(), savedBitmap.getHeight());
        String tbpRectStr = "screenRect = " + screenRect + " bmpRect = " + bmpRect;
        Rect cropRect = new Rect(screenRect);
        if(cropRect.intersect(bmpRect)) {
            cropRect.offset(-bmpRect.left, -bmpRect.top);
        }
        Logger.i(LOG_TAG, "SaveBitmap " + tbpRectStr + " cropRect = " + cropRect + " resultBitmap: getWidth()=" + savedBitmap.getWidth() + " getHeight()=" + savedBitmap.getHeight());
        mSavedBitmap = null;
        if(mFile == null || savedBitmap.getWidth() > screenSize.getWidth() || savedBitmap.getHeight() > screenSize.getHeight()) {
            Bitmap bmp = Bitmap.createBitmap(savedBitmap, cropRect.left, cropRect.top, cropRect.width(), cropRect.height());
            // A filtered output is freed once its crop exists; mResultBitmap itself is never freed
            // here.
            if (bmp != savedBitmap && mResultBitmap != savedBitmap) {
                savedBitmap.recycle();
            }
            // Avatars and a background id of -1 return the plain crop; otherwise the background
            // drawable is drawn over the picture.
            if(mEditType == EditType.avatar || TheApp.getResourceManager().get_drawable_drawer_background() == -1) {
                return bmp;
            } else {
                Bitmap mutableBmp = bmp.copy(DEFAULT_BMP_QUALITY, true);
                if(bmp != mutableBmp && mResultBitmap != bmp) {
                    bmp.recycle();
                }

                Canvas canvas = new Canvas(mutableBmp);
                Drawable background = ResourceUtilsKt.getDrawableResId(TheApp.getResourceManager().get_drawable_drawer_background());
                background.setBounds(0, 0, cropRect.width(), cropRect.height());
                // Scales by mScale so the drawable is laid out in view pixels, then fills the
                // crop.
                if(mScale != 1) {
                    canvas.save();
                    Matrix mat = new Matrix();
                    mat.preScale(mScale, mScale);
                    canvas.setMatrix(mat);
                    background.setBounds(0, 0, (int)(cropRect.width() / mScale), (int) (cropRect.height() / mScale));
                }

                background.draw(canvas);
                if(mScale != 1) {
                    canvas.restore();
                }

                return mutableBmp;
            }
        } else {
            return savedBitmap;
        }
    }

    public enum GetMore {
        filters,
        stickers,
        postcards,
        smiles
    }

    /**
     * Delivers the saved picture to the callback: null when there is no picture, directly when no
     * file is set, otherwise after the file is written on the IO dispatcher through CoroutineJava,
     * whose second lambda gets the bitmap.
     */
    public void SaveBitmap(LifecycleOwner lifecycleOwner, Consumer<Bitmap> onBitmapSaved) {
        Logger.d(LOG_TAG, "SaveBitmap");

        if (mResultBitmap == null) {
            onBitmapSaved.accept(null);
            return;
        }

        // The explicit FULL redraw clears the current action before getResultBitmap rebuilds again
        // with the saving flag.
        mCurrentDo = null;
        Redraw(DrawingMode.FULL);

        final Bitmap bitmap = getResultBitmap(true);

        if (bitmap == null) {
            Logger.d(LOG_TAG, "SaveBitmap resultBitmap: null");
            onBitmapSaved.accept(null);
            return;
        }

        if (mFile !=  null) {
            new CoroutineJava<Bitmap>(lifecycleOwner, Dispatchers.getIO()).launch(() -> {
                ImageUtilsKt.saveBitmapToFile(bitmap, mFile);

                Logger.d(LOG_TAG, "SaveBitmap resultBitmap: resultBitmap: " + BitmapExtKt.getInfo(bitmap) + " mFilename=" + mFile);

                return bitmap;
            }, (value) -> {
                onBitmapSaved.accept(value);
                return Unit.INSTANCE;
            });

        } else {
            Logger.d(LOG_TAG, "SaveBitmap resultBitmap: " + BitmapExtKt.getInfo(bitmap));
            onBitmapSaved.accept(bitmap);
        }
    }

    /**
     * As a stamp, the bitmap is placed later as a gallery_big image; otherwise it replaces the
     * picture, with the origin fixed at 0,0 and surfaceChanged kept from recentring it.
     */
    public void LoadBitmap(final Bitmap bmpIn, final boolean isEditAsStamp) {
        mIsEditAsStamp = isEditAsStamp;
        Logger.d(LOG_TAG, "LoadBitmap isEditAsStamp=" + isEditAsStamp + " isEditAsStamp=" + isEditAsStamp);
        mEditType = EditType.bitmap;
        mFile = null;
        if(!isEditAsStamp) {
            isOrientLocked = true;
        }
        if(isEditAsStamp) {
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // Posted to the main looper, the placement retries every 500 ms until the
                    // surface has a width, as the stamp bounds depend on it.
                    if(mWidth == 0) {
                        Logger.d(LOG_TAG, "mWidth=0. Resheduling..." );
                        new Handler().postDelayed(this, 500);
                        return;
                    }
                    setTool(Tool.gallery_big, bmpIn);
                }
            });
        } else {
            boolean isNeedRedraw = false;
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
                isNeedRedraw = true;
            }
            if (mResultBitmap != null) {
                mResultBitmap.recycle();
                mResultBitmap = null;
                isNeedRedraw = true;
            }

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = DEFAULT_BMP_QUALITY;
            mOrigWidth = bmpIn.getWidth();
            mOrigHeight = bmpIn.getHeight();

            // The picture takes the input's size; the input is copied in and then freed, so
            // callers must not use it afterwards.
            mBitmap = Bitmap.createBitmap(bmpIn.getWidth(), bmpIn.getHeight(), DEFAULT_BMP_QUALITY);
            mCanvas = new Canvas(mBitmap);
            mCanvas.drawBitmap(bmpIn, 0, 0, null);
            bmpIn.recycle();

            mResultBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), DEFAULT_BMP_QUALITY);
            mResultCanvas = new Canvas(mResultBitmap);
            mLeft = 0;
            mTop = 0;

            // Redraws only when bitmaps existed before; otherwise surfaceCreated draws once the
            // surface appears.
            if(isNeedRedraw) {
                Redraw(DrawingMode.FULL);
            }
        }
    }

    /**
     * File-based counterpart of the bitmap loader; the file is also kept as the save target.
     */
    public void LoadBitmap(final File file, final boolean isEditAsStamp) {
        Logger.d(LOG_TAG, "LoadBitmap file=" + file + " isEditAsStamp=" + isEditAsStamp);
        mIsEditAsStamp = isEditAsStamp;
        mEditType = EditType.bitmap;
        mFile = file;
        if(!isEditAsStamp) {
            isOrientLocked = true;
        }
        if(isEditAsStamp) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mWidth == 0) {
                        Logger.d(LOG_TAG, "mWidth=0. Resheduling..." );
                        new Handler().postDelayed(this, 500);
                        return;
                    }
                    setTool(Tool.gallery_big, file.getAbsolutePath());
                }
            }, 500);
        } else {
            boolean isNeedRedraw = false;
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
                isNeedRedraw = true;
            }
            if (mResultBitmap != null) {
                mResultBitmap.recycle();
                mResultBitmap = null;
                isNeedRedraw = true;
            }

            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = DEFAULT_BMP_QUALITY;
            Bitmap bmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            // When decoding fails both bitmaps are left null.
            if (bmp != null) {
                mOrigWidth = bmp.getWidth();
                mOrigHeight = bmp.getHeight();

                mBitmap = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), DEFAULT_BMP_QUALITY);
                mCanvas = new Canvas(mBitmap);
                mCanvas.drawBitmap(bmp, 0, 0, null);
                bmp.recycle();
                mResultBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), DEFAULT_BMP_QUALITY);
                mResultCanvas = new Canvas(mResultBitmap);
                mLeft = 0;
                mTop = 0;
            }
            if(isNeedRedraw) {
                Redraw(DrawingMode.FULL);
            }
        }
    }

    /**
     * Returns mScale for avatars, starting from the display density as the displayed enlargement.
     * Example: 512 px at density 3 on a 1080 px display is under 756, so the enlargement is 756 /
     * 512 = 1.48 and mScale 0.68; 1000 px steps from 3 to 2 to 1 to 0.8, where 800 fits within
     * 864, giving mScale 1.25.
     */
    private float countScale(){
        float preScale;
        preScale = new AndroidInfo(getContext()).getDensity();
        if(mOrigWidth < DinamicDimensions.getDisplayMinWidth() * AVATAR_SCALE && mOrigHeight < DinamicDimensions.getDisplayMinWidth() * AVATAR_SCALE){
            preScale = DinamicDimensions.getDisplayMinWidth() * AVATAR_SCALE / Math.min(mOrigWidth, mOrigHeight);
            Logger.d(LOG_TAG, "countScale 1 preScale=" + preScale);
        }else {
            // Enlargements above 1 drop by whole steps, smaller ones by a factor of 0.8, so the
            // value stays positive and the loop ends once both sides fit.
            while (preScale >= 0){
                if(mOrigWidth * preScale > DinamicDimensions.getDisplayMinWidth() * THRESHOLD_AVATAR_FINALSIZE
                        || mOrigHeight * preScale > DinamicDimensions.getDisplayMinWidth() * THRESHOLD_AVATAR_FINALSIZE ){
                    if(preScale > 1){
                        preScale--;
                    }else {
                        preScale = preScale * THRESHOLD_AVATAR_FINALSIZE;
                    }
                }else {
                    break;
                }
            }
            Logger.d(LOG_TAG, "countScale 2 preScale=" + preScale);
        }
        // Inverted because mScale counts bitmap pixels per view pixel.
        preScale = 1 / preScale;
        return preScale;
    }

    /**
     * Loads an avatar as a square picture at least 512 px wide, or a blank 512 px one when the
     * file cannot be decoded, sets mScale from countScale and centres the picture in the view.
     */
    public void LoadAvatar(final File file, final boolean isEditAsStamp) {
        Logger.d(LOG_TAG, "LoadAvatar file=" + file + " isEditAsStamp=" + isEditAsStamp);
        mIsEditAsStamp = isEditAsStamp;
        mEditType = EditType.avatar;
        mFile = file;
        isOrientLocked = false;
        if(isEditAsStamp) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mWidth == 0) {
                        Logger.d(LOG_TAG, "mWidth=0. Resheduling..." );
                        new Handler().postDelayed(this, 500);
                        return;
                    }
                    setTool(Tool.gallery_big, file.getAbsolutePath());
                }
            }, 500);
        } else {
            boolean isNeedRedraw = false;
            if (mBitmap != null) {
                mBitmap.recycle();
                mBitmap = null;
                isNeedRedraw = true;
            }
            if (mResultBitmap != null) {
                mResultBitmap.recycle();
                mResultBitmap = null;
                isNeedRedraw = true;
            }
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = DEFAULT_BMP_QUALITY;
            Logger.d(LOG_TAG, "LoadAvatar exists=" + file.exists());
            Bitmap originBmp = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
            Bitmap destBmp = null;
            if (originBmp == null) {
                mOrigWidth = 512;
                mOrigHeight = 512;
            } else {
                // Crops to a square of the shorter side, raised to 512 for smaller images, e.g.
                // 1200x800 becomes 800x800 and 300x400 becomes 512x512.
                int rectSize = Math.min(originBmp.getWidth(), originBmp.getHeight());
                if(rectSize < 512) {
                    rectSize = 512;
                }
                destBmp = ImageUtils.scaleBitmapCrop(originBmp, rectSize, rectSize);
                if(destBmp != originBmp) {
                    originBmp.recycle();
                }
                Logger.d(LOG_TAG, "LoadAvatar bmp=" + destBmp.getWidth() + " " + destBmp.getHeight());
                mOrigWidth = destBmp.getWidth();
                mOrigHeight = destBmp.getHeight();
            }

            mScale = countScale();

            mBitmap = Bitmap.createBitmap(mOrigWidth, mOrigHeight, DEFAULT_BMP_QUALITY);
            mCanvas = new Canvas(mBitmap);
            if (destBmp != null) {
                mCanvas.drawBitmap(destBmp, 0, 0, null);
                destBmp.recycle();
            }
            mResultBitmap = Bitmap.createBitmap(mBitmap.getWidth(), mBitmap.getHeight(), DEFAULT_BMP_QUALITY);
            mResultCanvas = new Canvas(mResultBitmap);

            // Uses the mScale just set, since getMyWidth and getMyHeight depend on it.
            mLeft = (mResultBitmap.getWidth() - getMyWidth()) / 2;
            mTop = (mResultBitmap.getHeight() - getMyHeight()) / 2;
            if(isNeedRedraw) {
                Redraw(DrawingMode.FULL);
            }
        }
    }


    /**
     * Frees both bitmaps; the undo list and paper are left as they are.
     */
    public void recycle() {
        if(mResultBitmap != null) {
            mResultBitmap.recycle();
            mResultBitmap = null;
        }
        if(mBitmap != null) {
            mBitmap.recycle();
            mBitmap = null;
        }
    }

    public void onRestoreInstanceState(Bundle bundle) {
    }

    public void onSaveInstanceState(Bundle bundle) {
    }

    /**
     * Strict comparisons mean rectangles sharing only an edge count as disjoint and give an empty
     * (0,0,0,0) rectangle; e.g. (0,0,10,10) and (5,5,20,20) give (5,5,10,10).
     */
    public static Rect intersect(Rect thisRect, Rect other) {
        Rect newRect = new Rect(thisRect);
        if (thisRect.left < other.right && other.left < thisRect.right && thisRect.top < other.bottom && other.top < thisRect.bottom) {
            if (thisRect.left < other.left) newRect.left = other.left;
            if (thisRect.top < other.top) newRect.top = other.top;
            if (thisRect.right > other.right) newRect.right = other.right;
            if (thisRect.bottom > other.bottom) newRect.bottom = other.bottom;
            return newRect;
        } else {
            //set all to 0 if rectangles have no intersection at all, instead of negative values
            return new Rect(0, 0, 0, 0);
        }
    }

    /**
     * Writes back the bounding box of the transformed rectangle, with each edge truncated toward
     * zero.
     */
    public static void mapRect(Matrix mat, Rect rect) {
        RectF rectF = new RectF(rect);
        mat.mapRect(rectF);
        rect.left = (int)rectF.left;
        rect.top = (int)rectF.top;
        rect.right = (int)rectF.right;
        rect.bottom = (int)rectF.bottom;
    }
}
