package com.brinenia.tocoboxcommon.drawer.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;

/**
 * Glowing edges in the picture's own colours: the Sobel edges (bright on black) multiplied by the
 * picture. strength 0..10 is the edge line size.
 */
public class FilterGPUNeon extends FilterGPU {

	public FilterGPUNeon(float strength) {
		super("Neon", new GPUImageSobelEdgeDetection());
		((GPUImageSobelEdgeDetection) mFilter).setLineSize(strength);
	}

	@Override
	public Bitmap draw(Context context, Bitmap bitmap) {
		Bitmap edges = super.draw(context, bitmap);
		if (edges == null) {
			return null;
		}
		if (!edges.isMutable()) {
			edges = edges.copy(Bitmap.Config.ARGB_8888, true);
		}
		Canvas canvas = new Canvas(edges);
		Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));
		canvas.drawBitmap(bitmap, null, new Rect(0, 0, edges.getWidth(), edges.getHeight()), paint);
		return edges;
	}

}
