/*
 * A square palette picker drawn on a SurfaceView: a palette image is scaled to the surface, and
 * each touch stores the picked point as fractions of the bitmap's width and height. A separate
 * darkness value lays a translucent black overlay over the palette and darkens the sampled color.
 * mixColor samples the pixel under the point, darkens it, notifies the select listener and fills
 * the swatch paint. Redraw paints palette, ring, overlay and, while mColorPaint is non-null, an
 * enlarged swatch above the point. Selection state is static, so it is shared by every instance
 * and outlives view recreation.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

public class ColorSelectView extends SurfaceView implements SurfaceHolder.Callback {
	private final static String LOG_TAG = "ColorSelectView";
	/**
	 * PICK_RADIUS is the radius of the ring drawn at the picked point; COLOR_RADIUS is not final
	 * because onMeasure resets it to a tenth of the view's side.
	 */
	private static final int PICK_StrokeWidth = 3;
	private static final int PICK_RADIUS = 15;
    private static int COLOR_RADIUS = 70;
	/**
	 * Fired from every mixColor call that has a bitmap, including calls made by getColor and
	 * getOrigColor.
	 */
	public interface OnColorSelectListener {
		public void OnColorSelect(int color);
	}
	private OnColorSelectListener mOnColorSelectListener;

	private Paint mPickPaint;
	private Paint mColorPaint = null;
	private Paint mWhitePaint;
	private Paint mBlackPaint;
	private Bitmap mColorsBitmap;

	/**
	 * mColor is the raw palette pixel before darkening; mX and mY are fractions of the bitmap
	 * size; mDarkness is the alpha of the black overlay, 0 meaning none and 255 fully black.
	 */
	private static int mColor = TheApp.getResourceManager().getDrawerStartColor();
	private static  float mX = TheApp.getResourceManager().getDrawerStartColorX();
	private static  float mY = TheApp.getResourceManager().getDrawerStartColorY();
	private static int mDarkness = TheApp.getResourceManager().getDrawerStartColorDarkness();

	/**
	 * Snapshot for save and restore, seeded with the start values.
	 */
	private static float mSavedX=mX, mSavedY=mY;
	private static int mSavedDarkness=mDarkness;

	public ColorSelectView(Context context, AttributeSet attrs){
		super(context, attrs);
		init(context, attrs);
	}

	public ColorSelectView(Context context) {
		super(context, null);
		init(context, null);
	}

	public void save() {
		mSavedX = mX;
		mSavedY = mY;
		mSavedDarkness = mDarkness;
	}

	/**
	 * Only position and darkness change here; mColor and the swatch keep their old values until
	 * the next mixColor, and nothing is redrawn.
	 */
	public void restore() {
		mX = mSavedX;
		mY = mSavedY;
		mDarkness = mSavedDarkness;
	}

	public void setOnColorSelectListener(OnColorSelectListener listener) {
		mOnColorSelectListener = listener;			
	}

	private void init(Context context, AttributeSet attrs) {
		// Registers for surface callbacks so creation and resizing trigger scaling and drawing.
		getHolder().addCallback(this);
		mPickPaint = new Paint();
		mPickPaint.setAntiAlias(true);
		mPickPaint.setColor(Color.DKGRAY);
		mPickPaint.setStyle(Paint.Style.STROKE);
		mPickPaint.setStrokeWidth(PICK_StrokeWidth);

		mWhitePaint = new Paint();
		mWhitePaint.setAntiAlias(true);
		mWhitePaint.setColor(Color.WHITE);

		mBlackPaint = new Paint();
		mBlackPaint.setAntiAlias(true);
		mBlackPaint.setColor(Color.BLACK);

		setZOrderOnTop(true);
	}

	private OnColorChangeListener mOnColorChangeListener;

	/**
	 * Fired only from touch handling, unlike OnColorSelectListener.
	 */
	public interface OnColorChangeListener {
		public void OnColorChanged(int color);
	}

	public void setOnColorChangeListener(OnColorChangeListener listener) {
		mOnColorChangeListener = listener;
	}

	public void setDarkness(int darkness) {
		// The argument is inverted into overlay alpha: darkness 255 gives alpha 0 (no overlay), 0
		// gives alpha 255. mixColor also creates mColorPaint, so the swatch stays visible until
		// finishDarkness clears it.
		mDarkness = 255-darkness;
		mixColor();
		Redraw();
	}

	public void finishDarkness() {
		mColorPaint = null;
		Redraw();		
	}	

	public int getDarkness() {
		return 255 - mDarkness;
	}


	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Takes the smaller measured side so the view is square; a 600 by 800 measure gives 600,
		// and COLOR_RADIUS becomes 60.
		int size = Integer.MAX_VALUE;
		if (getMeasuredWidth() < size) size = getMeasuredWidth();
		if (getMeasuredHeight() < size) size = getMeasuredHeight();

        COLOR_RADIUS = size/10;
		setMeasuredDimension(size, size);
		LogUtils.e(LOG_TAG, "onMeasure");

		// A start X of -1 from resources falls back to a point at a quarter of the width and seven
		// eighths of the height.
		if (mX == -1) {
			mX = 0.25f;
			mY = 0.875f; 
			LogUtils.e(LOG_TAG, "setXY 2");
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		LogUtils.e(LOG_TAG, "surfaceCreated");
		// Reuses surfaceChanged with the view's current size, so the bitmap is built as soon as
		// the surface exists.
		surfaceChanged(holder, 0, getWidth(), getHeight());
	}

	@Override
	public void surfaceChanged(SurfaceHolder arg0, int arg1, int width, int height) {
		LogUtils.e(LOG_TAG, "surfaceChanged");
		Bitmap origBitmap =  BitmapFactory.decodeResource(getContext().getResources(), R.drawable.colors);
		// The old scaled bitmap is recycled before being replaced; the decoded original is
		// recycled only when scaling returned a different object, since otherwise it is the bitmap
		// now in use.
		if (mColorsBitmap != null && !mColorsBitmap.isRecycled()) {
            mColorsBitmap.recycle();
		}
		mColorsBitmap = ImageUtils.scaleBitmap(origBitmap, width, height);
		if (origBitmap != mColorsBitmap) {
			origBitmap.recycle();
		}

		// While the color is still the start color, the point is reset to the start coordinates; a
		// color picked earlier keeps its position across surface recreation.
		if (mColor == TheApp.getResourceManager().getDrawerStartColor()) {
			LogUtils.e(LOG_TAG, "setXY 1");
			mX = TheApp.getResourceManager().getDrawerStartColorX();
			mY = TheApp.getResourceManager().getDrawerStartColorY();
		}

		Redraw();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		LogUtils.e(LOG_TAG, "surfaceDestroyed");
	}

	public void Redraw() {
		LogUtils.e(LOG_TAG, "Redraw");
		SurfaceHolder holder = getHolder();
		Canvas canvas = null;
		// The overlay is drawn after the ring, so the ring darkens too. The swatch comes last,
		// sits one radius above the point and is framed by black, white and black rings 4, 3 and 1
		// pixels wide.
		try {
			canvas = holder.lockCanvas(null);
			canvas.drawBitmap(mColorsBitmap, 0, 0, null);
			float x = mX * mColorsBitmap.getWidth();
			float y = mY * mColorsBitmap.getHeight();
			canvas.drawCircle(x, y, PICK_RADIUS, mPickPaint);

			int color = Color.argb(mDarkness, 0, 0, 0);
			canvas.drawColor(color);

            if (mColorPaint != null) {
                canvas.drawCircle(x, y-COLOR_RADIUS, COLOR_RADIUS + 4, mBlackPaint);
                canvas.drawCircle(x, y-COLOR_RADIUS, COLOR_RADIUS + 3, mWhitePaint);
                canvas.drawCircle(x, y-COLOR_RADIUS, COLOR_RADIUS + 1, mBlackPaint);
                canvas.drawCircle(x, y-COLOR_RADIUS, COLOR_RADIUS, mColorPaint);
            }
		} catch (NullPointerException ex) {
			Logger.d(ex);
		} finally {
			// Unlocks only a canvas that was actually locked.
			if (canvas != null && holder != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}		
	}

	/**
	 * Uses only c2's alpha and c1's channels, scaling each by 1 - alpha/255; (200,100,50) with
	 * alpha 128 gives k2 about 0.498 and (99,49,24). The result is opaque.
	 */
	private static int mixColors(int c1, int c2) {
		int r1=Color.red(c1);
		int g1=Color.green(c1);
		int b1=Color.blue(c1);

		int a2 = Color.alpha(c2);
		float k2 = (float)1 - ((float)a2)/255f;

		int r3 = (int)(r1 * k2);
		int g3 = (int)(g1 * k2);
		int b3 = (int)(b1 * k2);

		return Color.rgb(r3, g3, b3);
	}

	private int mixColor() {
		int color;

		// Without a bitmap the cached mColor is returned undarkened and no listener is called.
		if (mColorsBitmap == null || mColorsBitmap.isRecycled()) {
			color = mColor;
		} else {
			// Clamping keeps edge points inside the bitmap: mX of 1.0 on a width of 600 gives 600,
			// clamped to 599.
			int pickx = (int)(mX*mColorsBitmap.getWidth());
			int picky = (int)(mY*mColorsBitmap.getHeight());

			pickx = Math.min(pickx, mColorsBitmap.getWidth()-1);
			pickx = Math.max(pickx, 0);
			picky = Math.min(picky, mColorsBitmap.getHeight()-1);
			picky = Math.max(picky, 0);

			mColor = mColorsBitmap.getPixel(pickx, picky);		
			color = mixColors(mColor, Color.argb(mDarkness, 0, 0, 0));

			if (mOnColorSelectListener != null) {
				mOnColorSelectListener.OnColorSelect(color);					
			}

			// Creating this paint is what makes Redraw show the swatch.
			if (mColorPaint == null) {
				mColorPaint = new Paint();
				mColorPaint.setAntiAlias(true);
			}

			mColorPaint.setColor(color);
		}

		return color;
	}

	public int getColor() {
		return mixColor();
	}

	/**
	 * Resamples first, then returns the pixel without the darkness applied.
	 */
	public int getOrigColor() {
		mixColor();
		return mColor;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		LogUtils.e(LOG_TAG, "onTouchEvent");

		if (event.getAction() == MotionEvent.ACTION_MOVE
				|| event.getAction() == MotionEvent.ACTION_DOWN) {

			// Touch coordinates are divided by the bitmap size to get the fractions Redraw and
			// mixColor use.
			float x = event.getX() / mColorsBitmap.getWidth();
			float y = event.getY() / mColorsBitmap.getHeight();

			// Returning false for a touch outside the palette leaves the event unconsumed; on
			// ACTION_DOWN the rest of that gesture is not delivered here.
			if (x < 0 || x >= 1 || y < 0 || y >= 1) {
				return false;
			}
			mX = x;
			mY = y;

			// getColor below calls mixColor again, so the select listener fires twice per move
			// event.
			mixColor();
			if (mOnColorChangeListener != null) {
				mOnColorChangeListener.OnColorChanged(getColor());
			}

			Redraw();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			// Lifting the finger hides the swatch.
			mColorPaint = null;
			Redraw();
		}

		return true;
	}
}
