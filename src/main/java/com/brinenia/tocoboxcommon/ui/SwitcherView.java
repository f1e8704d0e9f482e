/*
 * Segmented switch drawn entirely in onDraw. It paints an accent track (rounded on API 21 and
 * later), a white inner rectangle, and the selected segment refilled with the accent colour, with
 * each item's title and optional icon centred in an equal-width segment. setSelectedId, toogle and
 * taps all go through changePos, which remembers the previous index and wraps out-of-range indices
 * to 0, then update redraws and starts a SwitchAnimation. onDraw stores the segment geometry that
 * onTouchEvent reuses, so taps are only matched after a draw. The enabled state picks accent or
 * light-gray colours.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.appcompat.widget.AppCompatTextView;

import com.brinenia.core.android.debugtools.AndroidInfoKt;
import com.brinenia.core.android.utils.ResourceUtilsKt;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

public class SwitcherView extends AppCompatTextView {
	/**
	 * Index of the selected item in mItems. mLastPos keeps the index held before the latest
	 * changePos.
	 */
	private int mCurPos = 0;
	private int mLastPos = 0;
	private Paint paintBg;
	private Paint paintWhite;
	private Paint paintColor;
	private Paint paintTextColor, paintTextWhite;
	/**
	 * Set on ACTION_DOWN and required for ACTION_UP to count as a tap.
	 */
	private boolean isDowned = false;
	private OnSwitchListener mOnSwitchListener = null;
	private Item[] mItems;

	/**
	 * Neither redraws nor resets mCurPos, so after a shorter array mCurPos can point past the end
	 * until the next changePos. getSelectedId checks for this.
	 */
	public void setItems(Item[] items) {
		this.mItems = items;
	}

	public SwitcherView(Context context) {
		super(context);
		init();
	}

	public SwitcherView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public SwitcherView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	/**
	 * With 3 items, changePos(3) sets mCurPos to 0 and mLastPos to the old index; this is how
	 * toogle wraps from the last item to the first.
	 */
	private void changePos(int pos) {
		mLastPos = mCurPos;
		mCurPos = pos;
		if (pos >= mItems.length) {
			mCurPos = 0;
		}
	}

	public void setSelectedId(int id) {
		if (mItems == null) {
			return;
		}
		// Does not stop at a match, so with duplicate ids the last match wins. No listener is
		// notified here, unlike a tap or toogle.
		for (int i = 0; i < mItems.length; i++) {
			if (mItems[i].id == id) {
				changePos(i);
				update();
			}
		}
	}

	public int getSelectedId(int fallbackValue) {
		// Returns fallbackValue when no items are set or the index is out of range.
		if ((mItems != null) && (0 <= mCurPos) && (mCurPos < mItems.length)) {
			return mItems[mCurPos].id;
		}
		return fallbackValue;
	}

	private void init() {
		setSingleLine();
		paintBg = new Paint();
		paintBg.setAntiAlias(true);
		paintColor = new Paint();
		paintColor.setAntiAlias(true);
		paintWhite = new Paint();
		paintWhite.setAntiAlias(true);
		paintWhite.setColor(getContext().getResources().getColor(android.R.color.white));
		paintTextColor = new Paint();
		paintTextColor.setAntiAlias(true);
		// A sixth of avatar_height, which is a third of the view height that onMeasure fixes at
		// half of avatar_height.
		paintTextColor.setTextSize(getContext().getResources().getDimension(R.dimen.avatar_height) / 3 / 2);
		paintTextWhite = new Paint();
		paintTextWhite.setAntiAlias(true);
		paintTextWhite.setColor(ResourceUtilsKt.getColorResId(android.R.color.white));
		paintTextWhite.setTextSize(getContext().getResources().getDimension(R.dimen.avatar_height) / 3 / 2);
		textPaint = new TextPaint();
		textPaint.setAntiAlias(true);
		textPaint.setTextSize(getContext().getResources().getDimension(R.dimen.avatar_height) / 3 / 2);
		resetColors();
	}

	private void resetColors() {
		// Returns early when called before init has created the paints.
		if (paintBg == null) {
			return;
		}
		if (isEnabled()) {
			paintBg.setColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_blue()));
			paintColor.setColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_blue()));
			paintTextColor.setColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_blue()));
		} else {
			paintBg.setColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_light_gray()));
			paintColor.setColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_light_gray()));
			paintTextColor.setColor(ResourceUtilsKt.getColorResId(TheApp.getResourceManager().get_color_brinenia_light_gray()));
		}
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		resetColors();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Height is fixed at half of avatar_height whatever the parent allows. Width uses the
		// default measure.
		setMeasuredDimension(
				getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				(int)getContext().getResources().getDimension(R.dimen.avatar_height) / 2
		);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Consumes the down only when items exist, so the matching up is delivered here.
		if ((event.getAction()) == MotionEvent.ACTION_DOWN && mItems != null) {
			isDowned = true;
			return true;
		} else if (isDowned && (event.getAction()) == MotionEvent.ACTION_UP && mItems != null) {
			isDowned = false;
			for (int i = 0; i < mItems.length; i++) {

				// Segment i starts at the track's left edge plus itemWidth*i and is narrowed by
				// border1 on each side. With a view 330 wide, border0 15 and 3 items, itemWidth is
				// 100 and the left edge is 15, so segment 1 spans x 117..213. A tap in the 4-pixel
				// gap between segments matches nothing and goes to super.
				if ((centerX - realWidth / 2 + border1 + itemWidth * i <= event.getX()) && (event.getX() <= centerX - realWidth / 2 - border1 + itemWidth * (i + 1))) {
					// When disabled, the index stays the same, but the listener is still called
					// and the view still animates.
					if (isEnabled()) {
						changePos(i);
					}
					if (mOnSwitchListener != null) {
						// mLastPos can exceed a shorter item array set later, in which case prev
						// is passed as null.
						mOnSwitchListener.onSwitch(mCurPos, mItems[mCurPos], mLastPos, mLastPos < mItems.length ? mItems[mLastPos] : null);
					}
					update();
					return true;
				}
			}
		}
		return super.onTouchEvent(event);
	}

	/**
	 * Written by SwitchAnimation on every frame and reset to 0 whenever one is created.
	 */
	private float mInterpolatedTime;

	public static class Item {
		public Item(int id, String tag) {
			this.id = id;
			this.title = tag;
		}
		public Item(int id, String tag, Drawable pic, Drawable pic_colored) {
			this(id, tag);
			this.icon = pic;
			this.icon_colored = pic_colored;
		}
		public int id;
		public String title;
		public Drawable icon;
		public Drawable icon_colored;
	}

	public interface OnSwitchListener {
		void onSwitch(int pos, Item current, int prevPos, Item prev);
	}

	public void setOnSwitchListener(OnSwitchListener l) {
		mOnSwitchListener = l;
	}

	/**
	 * invalidate shows the new selection at once. The animation then invalidates again on each
	 * frame.
	 */
	private void update() {
		invalidate();
		startAnimation(new SwitchAnimation());
	}

	/**
	 * Advances to the next item, wrapping after the last, and always notifies the listener. Items
	 * must already be set.
	 */
	public void toogle() {
		changePos(mCurPos + 1);
		if (mOnSwitchListener != null) {
			mOnSwitchListener.onSwitch(mCurPos, mItems[mCurPos], mLastPos, mItems[mLastPos]);
		}
		update();
	}

	/**
	 * Subtracting the bounds' exact centre places the glyphs' visual middle, not the baseline, on
	 * (cx, cy).
	 */
	private void drawTextCentred(Canvas canvas, String text, float cx, float cy, Paint paint) {
		paint.getTextBounds(text, 0, text.length(), textBounds);
		canvas.drawText(text, cx - textBounds.exactCenterX(), cy - textBounds.exactCenterY(), paint);
	}

	public void setNoBorder() {
		border0 = 0;
	}

	/**
	 * border0 is the outer margin around the track. border1 is the inset of the white fill and of
	 * each segment.
	 */
	private int border0 = 15;
	private int border1 = 2;
	/**
	 * Filled in by onDraw and read by onTouchEvent and the drawing helpers.
	 */
	private int realWidth;
	private int centerX;
	private int itemWidth;
	TextPaint textPaint;

	@Override
	public void onDraw(Canvas canvas) {
		int width = getWidth() - border0 * 2;
		int height = getHeight() - border0 * 2;

		if (mItems == null) {
			return;
		}
		// Integer division can leave a few pixels unused: 301 across 3 items gives itemWidth 100
		// and realWidth 300, so the track is centred on centerX.
		itemWidth = width / mItems.length;

		centerX = getWidth() / 2;
		realWidth = itemWidth * mItems.length;

		// clipPath rounds the track's corners and drawPaint fills the whole clip. The other branch
		// draws a plain rectangle.
		if (AndroidInfoKt.isAPI21OrLater()) {
			canvas.save();
			Path p = new Path();
			p.addRoundRect(
				new RectF(
					centerX - realWidth / 2, border0, centerX + realWidth / 2, getHeight() - border0
				),
				10,
				10,
				Path.Direction.CW
			);
			canvas.clipPath(p);
			canvas.drawPaint(paintBg);
			canvas.restore();
		} else {
			canvas.drawRect(
					centerX - realWidth / 2,
					border0,
					centerX + realWidth / 2,
					getHeight() - border0,
					paintBg
			);
		}

		// save/restore limits the segment clip to the fills, so the text below can draw across the
		// whole view.
		canvas.save();
		// The white fill, inset by border1, leaves an accent outline border1 wide.
		drawFullRect(canvas, paintWhite, border0);

		for (int i = 0; i < mItems.length; i++) {
			if (i == mCurPos) {
				// Clipping to the selected segment and redrawing the inner rectangle in accent
				// fills only that segment, while the end segments keep their rounded corners.
				canvas.clipRect(
					centerX - realWidth / 2 + border1 + itemWidth * i,
					0,
					centerX - realWidth / 2 - border1 + itemWidth * (i + 1),
					getHeight()
				);
				drawFullRect(canvas, paintBg, border0);
			}
		}

		canvas.restore();

		for (int i = 0; i < mItems.length; i++) {
			if (i == mCurPos) {
				// The selected item gets white text on the accent fill. The others get accent text
				// on white.
				drawWhiteText(canvas, i, border0, height);
			} else {
				drawColoredText(canvas, i, border0, height);
			}
		}
	}

	private void drawFullRect(Canvas canvas, Paint paint, int border0) {
		if (AndroidInfoKt.isAPI21OrLater()) {
			canvas.drawRoundRect(
					centerX - realWidth / 2 + border1,
					border0 + border1,
					centerX + realWidth / 2 - border1,
					getHeight() - border0 - border1,
					10,
					10,
					paint
			);
		} else {
			canvas.drawRect(
					centerX - realWidth / 2 + border1,
					border0 + border1,
					centerX + realWidth / 2 - border1,
					getHeight() - border0 - border1,
					paint
			);
		}
	}

	private void drawWhiteText(Canvas canvas, int pos, int border0, int height) {
		if (mItems[pos].icon != null) {
			// The icon is half the inner height, with its width scaled to keep the drawable's
			// aspect ratio. Example: height 30 and a 24×48 drawable give a 7×15 icon, placed one
			// icon width left of where the text begins.
			int icon_height = height / 2;
			int icon_width = icon_height * mItems[pos].icon.getIntrinsicWidth() / mItems[pos].icon.getIntrinsicHeight();

			int width_of_text = (int) textPaint.measureText(mItems[pos].title);
			int middle = centerX - realWidth / 2 + border1 + itemWidth * pos + itemWidth / 2;
			Rect r = new Rect(middle - width_of_text / 2 - icon_width * 2, icon_height + border0 - icon_height / 2, middle - width_of_text / 2 - icon_width, icon_height + border0 + icon_height / 2);
			mItems[pos].icon.setBounds(r);
			mItems[pos].icon.draw(canvas);
			drawTextCentred(canvas, mItems[pos].title, middle, getHeight() / 2, paintTextWhite);
		} else {
			drawTextCentred(
					canvas,
					mItems[pos].title,
					centerX - realWidth / 2 + border1 + itemWidth * pos + itemWidth / 2,
					getHeight() / 2,
					paintTextWhite
			);
		}
	}

	private void drawColoredText(Canvas canvas, int pos, int border0, int height) {
		if (mItems[pos].icon_colored != null) {
			int icon_height = height / 2;
			int icon_width = icon_height * mItems[pos].icon_colored.getIntrinsicWidth() / mItems[pos].icon_colored.getIntrinsicHeight();

			int width_of_text = (int) textPaint.measureText(mItems[pos].title);
			int middle = centerX - realWidth / 2 + border1 + itemWidth * pos + itemWidth / 2;
			Rect r = new Rect(middle - width_of_text / 2 - icon_width * 2, icon_height + border0 - icon_height / 2, middle - width_of_text / 2 - icon_width, icon_height + border0 + icon_height / 2);
			mItems[pos].icon_colored.setBounds(r);
			mItems[pos].icon_colored.draw(canvas);
			drawTextCentred(
				canvas,
				mItems[pos].title,
				centerX - realWidth / 2 + border1 + itemWidth * pos + itemWidth / 2,
				getHeight() / 2,
				paintTextColor
			);
		} else {
			drawTextCentred(
					canvas,
					mItems[pos].title,
					centerX - realWidth / 2 + border1 + itemWidth * pos + itemWidth / 2,
					getHeight() / 2,
					paintTextColor
			);
		}
	}

	private final Rect textBounds = new Rect();

	/**
	 * Drives redraws only: each frame stores the interpolated time and invalidates, over 500 ms
	 * with ease-in-out, and fillAfter keeps the final frame.
	 */
	private class SwitchAnimation extends Animation {

		public SwitchAnimation() {
			mInterpolatedTime = 0.0f;
		}

		@Override
		public void initialize(int width, int height, int parentWidth, int parentHeight) {
			super.initialize(width, height, parentWidth, parentHeight);

			setDuration(500);
			setFillAfter(true);
			setInterpolator(new AccelerateDecelerateInterpolator());
		}

		@Override
		protected void applyTransformation(float interpolatedTime, Transformation t) {
			mInterpolatedTime = interpolatedTime;
			invalidate();
		}
	}
}
