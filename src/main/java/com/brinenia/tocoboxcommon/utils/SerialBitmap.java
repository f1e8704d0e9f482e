/*
 * Wraps a Bitmap so Java serialization stores it as PNG bytes. writeObject compresses the bitmap
 * straight into the stream, and readObject decodes those same bytes back into a new Bitmap.
 */
package com.brinenia.tocoboxcommon.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Make a Bitmap serializable. Method not performance efficient.
 */
public class SerialBitmap implements Serializable {

	public Bitmap bitmap;

	public SerialBitmap(final Bitmap bitmap) {
		this.bitmap = bitmap;
	}

	private void writeObject(final ObjectOutputStream out) throws IOException {

		final ByteArrayOutputStream byteStream = new ByteArrayOutputStream();

		// PNG is lossless, so the quality argument of 0 does not lower the fidelity of the stored
		// image.
		bitmap.compress(Bitmap.CompressFormat.PNG, 0, byteStream);

		byte[] byteArray = byteStream.toByteArray();

		out.write(byteArray, 0, byteArray.length);
	}

	private void readObject(final ObjectInputStream in) throws IOException, ClassNotFoundException {

		ByteArrayOutputStream out = new ByteArrayOutputStream();

		int red = -1;
		// No length is written, so the bytes are copied one at a time until read reports the end
		// of the data, which gives back what writeObject wrote.
		while ((red = in.read()) != -1) {
			out.write(red);
		}

		byte[] byteArray = out.toByteArray();

		bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.length);

	}

}
