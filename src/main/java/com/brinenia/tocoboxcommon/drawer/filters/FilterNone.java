/*
 * Passes the bitmap through unchanged under the title "none".
 */
package com.brinenia.tocoboxcommon.drawer.filters;

import android.content.Context;
import android.graphics.Bitmap;

public class FilterNone extends Filter {

	@Override
	public Bitmap draw(Context context, Bitmap bitmap) {
		return bitmap;
	}

	@Override
	public String getTitle() {
		return "none";
	}

}
