/*
 * Produces an ink look by darkening the bitmap with a translucent black overlay and then passing
 * it through a weak-pixel-inclusion filter with line size 0.
 */
package com.brinenia.tocoboxcommon.drawer.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;

import com.brinenia.tocoboxcommon.drawer.DrawCanvas;

import jp.co.cyberagent.android.gpuimage.GPUImageWeakPixelInclusionFilter;

public class FilterGPUInk extends FilterGPU {
	/**
	 * Alpha from 0 to 215 for the black overlay, as derived by create.
	 */
	private float mValue;

	public FilterGPUInk(float maxRange) {
		super("Ink", null);
		mFilter = new GPUImageWeakPixelInclusionFilter();
		((GPUImageWeakPixelInclusionFilter) mFilter).setLineSize(0);
		mValue = maxRange;
	}

	@Override
	public Bitmap draw(Context context, Bitmap bitmap) {
		// Draws onto a copy so that the caller's bitmap is left unchanged.
		Bitmap darkened = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), DrawCanvas.DEFAULT_BMP_QUALITY);
		Canvas canvas = new Canvas(darkened);
		canvas.drawBitmap(bitmap, 0, 0, null);
		// The cast truncates, so 150.5 becomes alpha 150.
		int color = Color.argb((int) mValue, 0, 0, 0);
		canvas.drawColor(color);
		return super.draw(context, darkened);
	}

}
