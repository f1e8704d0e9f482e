/*
 * Runs one GPUImage filter over a bitmap and returns the result under a fixed display name.
 */
package com.brinenia.tocoboxcommon.drawer.filters;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

public class FilterGPU extends Filter {

	protected GPUImageFilter mFilter;
	private final String mName;

	public FilterGPU(String name, GPUImageFilter filter) {
		mName = name;
		mFilter = filter;
	}

	@Override
	public Bitmap draw(Context context, Bitmap bitmap) {
		// A new GPUImage is built on every call and given the shared mFilter, so the same
		// FilterGPU instance can be drawn repeatedly.
		GPUImage gpuImage = new GPUImage(context);
		gpuImage.setFilter(mFilter);
		gpuImage.setImage(bitmap);
		return gpuImage.getBitmapWithFilterApplied();
	}

	@Override
	public String getTitle() {
		return mName;
	}

}
