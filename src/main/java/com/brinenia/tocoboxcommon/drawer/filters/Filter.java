/*
 * Maps a filter number from 0 to 20 and a strength percentage to a ready-to-use image filter.
 * Callers pass the number and a value (or -1 for the filter's default) to create, which picks a
 * FilterGPU wrapping a configured GPUImage filter, or one of the FilterNone, FilterGPUNeon or
 * FilterGPUInk subclasses. Every parameter is derived from the percentage by linear interpolation
 * between a start and an end value. Subclasses then turn a bitmap into a filtered bitmap through
 * draw and name themselves through getTitle.
 */
package com.brinenia.tocoboxcommon.drawer.filters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

import jp.co.cyberagent.android.gpuimage.GPUImageBrightnessFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageBulgeDistortionFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageExposureFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageGrayscaleFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHazeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageLookupFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSharpenFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSketchFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSobelEdgeDetection;
import jp.co.cyberagent.android.gpuimage.GPUImageToonFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageVignetteFilter;

public abstract class Filter {

	/**
	 * Holds the number passed to the most recent create call, including numbers create does not
	 * recognise.
	 */
	public static int sFilterNum;
	public static int sFilterValue;

	/**
	 * Linearly maps 0..100 onto start..end; for example, create's case 1 maps its default of 95
	 * onto 1.0..2.0 as 1.0 * 95 / 100 + 1.0 = 1.95. Values outside 0..100 extrapolate past the
	 * ends, and end may be smaller than start to run the scale backwards.
	 */
	protected static float range(int percentage, float start, float end) {
		return (end - start) * percentage / 100.0f + start;
	}

	/**
	 * Integer form of the mapping, in which the division truncates toward zero. With create's
	 * posterize default this gives (1 - 25) * 80 / 100 + 25 = -1920 / 100 + 25 = -19 + 25 = 6
	 * colour levels.
	 */
	protected static int range(int percentage, int start, int end) {
		return (end - start) * percentage / 100 + start;
	}

	/**
	 * A filterValue of -1 is replaced by the filter's default before any mapping. Filters without
	 * a strength receive -1 as their default, which their branches ignore. Any filterNum outside
	 * 0..20 returns null, so callers must check the result.
	 */
	public static Filter create(int filterNum, int filterValue) {
		sFilterNum = filterNum;
		if (filterValue == -1) {
			filterValue = getDefaultValue(sFilterNum);
		}
		if (filterNum == 0) {
			return new FilterNone();
		} else if (filterNum == 1) {
			return new FilterGPU("Vivid", new GPUImageContrastFilter((range(filterValue, 1.0f, 2.0f))));
		} else if (filterNum == 2) {
			GPUImageBulgeDistortionFilter filter = new GPUImageBulgeDistortionFilter();
			filter.setScale(range(filterValue, -1.0f, 1.0f));
			return new FilterGPU("Bart", filter);
		} else if (filterNum == 3) {
			GPUImageBulgeDistortionFilter filter = new GPUImageBulgeDistortionFilter();
			filter.setRadius(0.5f);
			// Running the scale from 1.0 down to -1.0 makes a higher percentage give a lower bulge
			// scale, mirroring case 2.
			filter.setScale(range(filterValue, 1.0f, -1.0f));
			return new FilterGPU("Slim", filter);
		} else if (filterNum == 4) {
			return new FilterGPU("Bright", (new GPUImageBrightnessFilter(range(filterValue, 0.0f, 1.0f))));
		} else if (filterNum == 5) {
			return new FilterGPU("Dark", (new GPUImageBrightnessFilter(range(filterValue, 0.0f, -1.0f))));
		} else if (filterNum == 6) {
			return new FilterGPU("Oldie", new GPUImageSepiaFilter(range(filterValue, 0.1f, 2.0f)));
		} else if (filterNum == 7) {
			return new FilterGPU("B&W", new GPUImageGrayscaleFilter());
		} else if (filterNum == 8) {
			GPUImageSharpenFilter filter = new GPUImageSharpenFilter();
			filter.setSharpness(range(filterValue, 0.0f, -40.0f));
			return new FilterGPU("Watercolor", filter);
		} else if (filterNum == 9) {
			GPUImageSharpenFilter filter = new GPUImageSharpenFilter();
			filter.setSharpness(range(filterValue, 0.0f, 40.0f));
			return new FilterGPU("Oil", filter);
		} else if (filterNum == 10) {
			GPUImageSobelEdgeDetection filter = new GPUImageSobelEdgeDetection();
			filter.setLineSize(range(filterValue, 0.0f, 5.0f));
			return new FilterGPU("Dark Neon", filter);
		} else if (filterNum == 11) {
			return new FilterGPUNeon(range(filterValue, 0.0f, 10.0f));

		} else if (filterNum == 12) {
			GPUImageEmbossFilter filter = new GPUImageEmbossFilter();
			filter.setIntensity(range(filterValue, 2.0f, 4.0f));
			return new FilterGPU("Emboss", filter);
		} else if (filterNum == 13) {
			GPUImagePosterizeFilter filter = new GPUImagePosterizeFilter();
			filter.setColorLevels(range(filterValue, 25, 1));
			return new FilterGPU("Posterize", filter);
		} else if (filterNum == 14) {
			return new FilterGPU("Sunlight", new GPUImageExposureFilter(range(filterValue, -7.0f, 7.0f)));
		}

		else if (filterNum == 15) {
			PointF centerPoint = new PointF();
			centerPoint.x = 0.5f;
			centerPoint.y = 0.5f;
			GPUImageVignetteFilter filter = new GPUImageVignetteFilter(centerPoint, new float[] { 0, 0, 0 }, 0.3f, 0.75f);
			// The vignette start moves from 0.75 toward 0 as the value grows; the default of 70
			// gives 0.75 - 0.75 * 70 / 100 = 0.225.
			filter.setVignetteStart(range(filterValue, 0.75f, 0f));
			return new FilterGPU("Vignette", filter);
		} else if (filterNum == 16) {
			GPUImageLookupFilter filter = new GPUImageLookupFilter();
			// The lookup table bitmap is decoded from resources again on every create call for
			// this filter.
			filter.setBitmap(BitmapFactory.decodeResource(TheApp.getStaticApplicationContext().getResources(), R.drawable.lookup_amatorka));
			return new FilterGPU("Lookup", filter);
		} else if (filterNum == 17) {
			return new FilterGPU("Sketch", new GPUImageSketchFilter());
		} else if (filterNum == 18) {
			return new FilterGPU("Toon", new GPUImageToonFilter());
		} else if (filterNum == 19) {
			GPUImageHazeFilter filter = new GPUImageHazeFilter();
			// Distance and slope are both driven by the same percentage over the same -0.3..0.3
			// span.
			filter.setDistance(range(filterValue, -0.3f, 0.3f));
			filter.setSlope(range(filterValue, -0.3f, 0.3f));
			return new FilterGPU("Haze", filter);
		} else if (filterNum == 20) {
			// The default of 70 gives 215 * 70 / 100 = 150.5, which FilterGPUInk uses as the alpha
			// of its dark overlay.
			return new FilterGPUInk(range(filterValue, 0.0f, 215.0f));
		}
		return null;
	}

	/**
	 * Matches the 21 numbers, 0 through 20, that create handles.
	 */
	public static int getFilterCount() {
		return 21;
	}

	/**
	 * Returns the percentage that create uses when it is given -1. Cases 0, 7, 16, 17 and 18 build
	 * filters that take no strength and return -1, as do unknown numbers.
	 */
	public static int getDefaultValue(int filterNum) {
		if (filterNum == 0) {
			return -1;
		} else if (filterNum == 1) {
			return 95;
		} else if (filterNum == 2) {
			return 75;
		} else if (filterNum == 3) {
			return 75;
		} else if (filterNum == 4) {
			return 50;
		} else if (filterNum == 5) {
			return 50;
		} else if (filterNum == 6) {
			return 50;
		} else if (filterNum == 7) {
			return -1;
		} else if (filterNum == 8) {
			return 50;
		} else if (filterNum == 9) {
			return 50;
		} else if (filterNum == 10) {
			return 20;
		} else if (filterNum == 11) {
			return 50;
		} else if (filterNum == 12) {
			return 50;
		} else if (filterNum == 13) {
			return 80;
		} else if (filterNum == 14) {
			return 55;
		} else if (filterNum == 15) {
			return 70;
		} else if (filterNum == 16) {
			return -1;
		} else if (filterNum == 17) {
			return -1;
		} else if (filterNum == 18) {
			return -1;
		} else if (filterNum == 19) {
			return 75;
		} else if (filterNum == 20) {
			return 70;
		}
		return -1;
	}

	public abstract Bitmap draw(Context context, Bitmap bitmap);

	public abstract String getTitle();

	/**
	 * Does nothing by default, so callers can call it on any filter.
	 */
	public void recycle() {

	}

}
