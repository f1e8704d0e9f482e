package com.brinenia.tocoboxcommon.utils;

import android.app.ActivityManager;
import android.content.Context;

import com.brinenia.tocoboxcommon.TheApp;

public class MemoryUtils {

	public static void start() {
	}

	public static boolean isMemoryClassLow() {
		return false;
	}

	public static void gc() {
	}

	public static void gcOnClose() {
	}

	public static void gcAfterOOM() {
		System.gc();
	}

	/**
	 * Get memory class of this device in megabytes.
	 */
	public static int getMemoryClass() {
		ActivityManager am = (ActivityManager) TheApp.getStaticApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
		return am.getMemoryClass();
	}

	/**
	 * Is the used heap at or above the memory class?
	 */
	public static boolean isLowMemoryNow() {
		Runtime info = Runtime.getRuntime();
		// This is the used heap in bytes; it is converted to megabytes only in the comparison
		// below.
		long totalMB = (info.totalMemory() - info.freeMemory());

		int memoryClassMB = (int) (getMemoryClass() * 1.0f);

		// Time to gc?
		if ((totalMB / 1024 / 1024) >= memoryClassMB) {
			return true;
		}
		return false;
	}

}
