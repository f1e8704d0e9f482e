/*
 * Static bitmap helpers for an Android app. They scale bitmaps (stretch, downscale to fit, or
 * centre-crop), decode files or DataHandler streams at a reduced sample size with EXIF rotation
 * and a retry at half size on OutOfMemoryError, and tile several bitmaps into one mosaic. They
 * also recolour stamp drawables and find the bounding box of non-transparent pixels. The decode
 * paths follow one sequence: a bounds-only pass, then calculateInSampleSize, then a full decode,
 * then readExif, then an optional rotation. The shared state is one anti-aliased Paint used for
 * every mosaic draw and three stamp lookup tables that initColoredStamps builds lazily the first
 * time isColoredDrawable or getColoredBitmap is called.
 */
package com.brinenia.tocoboxcommon.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.os.Build;
import android.util.Pair;
import android.util.SparseIntArray;

import com.brinenia.core.android.extensions.BitmapExtKt;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.activation.DataHandler;

public class ImageUtils {

    /**
     * Shared Paint for every mosaic drawBitmap call; the static block turns on anti-aliasing once,
     * before any use.
     */
    private static Paint bmpPaint = new Paint();
    /**
     * Resource ids of fully coloured stamps; stays null until initColoredStamps first runs.
     */
    private static HashSet<Integer> mColoredStamps = null;
    /**
     * Maps a stamp id to the base resource that gets coloured; getColoredBitmap then draws that
     * coloured base on top of the stamp's own bitmap.
     */
    private static SparseIntArray mPartiallyColoredStamps = null;
    /**
     * Maps a stamp id to a texture resource that getColoredBitmap multiplies onto the fill colour.
     */
    private static SparseIntArray mTextureColoredStamps = null;

    static {
        bmpPaint.setAntiAlias(true);
    }

    /**
     * Opaque ARGB palette of 20 entries; getRandomColor never picks the first or the last.
     */
    public static final int[] indexed_colors = {
            0xff111111,

            0xff888888,
            0xffAA5544,
            0xffEE1122,
            0xffEE7711,

            0xffFFEE00,
            0xff009944,
            0xffBBCC11,
            0xff66CCDD,

            0xff00AAEE,
            0xff333388,
            0xffDD99BB,
            0xffEE0077,

            0xffAA2288,
            0xff776677,
            0xff557777,
            0xffFFAA44,

            0xffFFAA77,
            0xffFF8888,
            0xffffffff
    };

    public static int getRandomColor() {
        // skips the first and the last entry
        int len = indexed_colors.length - 2;
        // Math.random() is in [0,1), so with len 18 the floor is 0..17 and the +1 shifts it to
        // index 1..18.
        return indexed_colors[(int) (Math.random() * len) + 1];
    }

    /**
     * Stretches to exactly newWidth x newHeight with separate x and y factors, so aspect ratio is
     * not kept; e.g. 200x100 to 100x100 scales by 0.5 and 1.0. The filter flag asks for bilinear
     * sampling.
     */
    public static Bitmap scaleBitmap(final Bitmap bmp, int newWidth, int newHeight) {
        Logger.d("scaleBitmap bitmap.size=(" + bmp.getWidth() + "," + bmp.getHeight() + ") newWidth=" + newWidth + " newHeight=" + newHeight);
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        // Clamping zero source sizes to 1 keeps the scale divisions below finite.
        if (width == 0) width = 1;
        if (height == 0) height = 1;
        // A zero target size becomes 10 pixels rather than producing an empty bitmap.
        if (newWidth == 0) {
            newWidth = 10;
        }
        if (newHeight == 0) {
            newHeight = 10;
        }

        // calculate the scale
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;

        // create a matrix for the manipulation
        Matrix matrix = new Matrix();
        // resize the bit map
        matrix.setScale(scaleWidth, scaleHeight, 0, 0);

        // recreate the new Bitmap
        return Bitmap.createBitmap(bmp, 0, 0, width, height, matrix, true);
    }

    public static Bitmap scaleBitmapToFit(final Bitmap bmp, int fitWidth, int fitHeight) {
        Logger.d("scaleBitmapToFit bmp.size=(" + bmp.getWidth() + "," + bmp.getHeight() + ") fitWidth=" + fitWidth + " fitHeight=" + fitHeight);
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        // calculate the scale
        if (width != 0 && height != 0) {
            // The larger of the two ratios decides, so both sides end up inside the box with
            // aspect kept; e.g. 400x200 into 100x100 gives max(4,2)=4 and a 100x50 result.
            float scale = Math.max(width * 1.0f / fitWidth, height * 1.0f / fitHeight);

            // Only shrinks; a bitmap that already fits (scale <= 1) is never enlarged.
            if (scale > 1) {
                // The compound division truncates the float result back to int, so e.g. 333/2.0
                // gives 166.
                width /= scale;
                height /= scale;

                return scaleBitmap(bmp, width, height);
            } else {
                // Returns the very same Bitmap object, not a new one.
                return bmp;
            }
        } else {
            // A zero-sized bitmap is returned unchanged, avoiding a divide by zero in scaleBitmap.
            return bmp;
        }
    }

    public static Bitmap scaleBitmapCrop(final Bitmap bmp, int fitWidth, int fitHeight) {
        return scaleBitmapCrop(bmp, fitWidth, fitHeight, 0);
    }

    /**
     * Centre-crops: the smaller ratio is used so the scaled image covers the whole box, then the
     * middle is cut out. E.g. 400x200 into 100x100 gives min(4,2)=2, so the image is scaled to
     * 200x100 and cropped at x=50. Smaller images are enlarged the same way. With padding, the
     * image is stretched 2*padding wider and taller and then cropped padding further in, trimming
     * that margin away.
     */
    public static Bitmap scaleBitmapCrop(final Bitmap bmp, int fitWidth, int fitHeight, final int padding) {
        final int width = bmp.getWidth();
        final int height = bmp.getHeight();

        // calculate the scale
        final float scale = Math.min(width * 1.0f / fitWidth, height * 1.0f / fitHeight);
        final int newWidth = (int) (width / scale);
        final int newHeight = (int) (height / scale);
        // scaleBitmap stretches x and y separately, so the padding enlarges each axis by the same
        // pixel count rather than the same factor.
        Bitmap bmpPadding = scaleBitmap(bmp, newWidth + padding + padding, newHeight + padding + padding);

        int cropX = (newWidth - fitWidth) / 2;
        int cropY = (newHeight - fitHeight) / 2;
        // Truncation can leave the scaled size a pixel short of the box; the crop then shrinks to
        // what exists so createBitmap stays in bounds.
        if (fitWidth > newWidth) {
            fitWidth = newWidth;
            cropX = 0;
        }
        if (fitHeight > newHeight) {
            fitHeight = newHeight;
            cropY = 0;
        }
        return Bitmap.createBitmap(bmpPadding, cropX + padding, cropY + padding
                , fitWidth, fitHeight);
    }

    /**
     * Delegates unchanged, so it also only ever shrinks.
     */
    public static Bitmap scaleBitmapToFitBigger(final Bitmap bmp, int fitWidth, int fitHeight) {
        return scaleBitmapToFit(bmp, fitWidth, fitHeight);
    }

    public static Bitmap decodeSampledBitmapFromFile(File file, int reqWidth, int reqHeight) {
        return decodeSampledBitmapFromFile(file.getAbsolutePath(), reqWidth, reqHeight);
    }

    /**
     * Returns null when the file cannot be decoded. On OutOfMemoryError it retries with the
     * request halved until reqWidth drops below 100, then gives up with a 1x1 placeholder. E.g.
     * 800x600 retries 400x300, 200x150, 100x75, then 50x37, where another failure yields the
     * placeholder. Halving the request only helps if it raises the computed sample size.
     */
    public static Bitmap decodeSampledBitmapFromFile(String pathName, int reqWidth, int reqHeight) {
        Bitmap bitmapSrc = null;
        Bitmap bitmapDst = null;

        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // Bounds-only pass: fills outWidth/outHeight without allocating pixels. An unreadable file
        // leaves -1 there, which calculateInSampleSize turns into a sample size of 8.
        BitmapFactory.decodeFile(pathName, options);

        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        Logger.i("decodeSampledBitmapFromFile", "pathName=" + pathName + " options.outWidth=" + options.outWidth + " options.outHeight=" + options.outHeight +
                " reqWidth=" + reqWidth + " reqHeight=" + reqHeight + " inSampleSize=" + options.inSampleSize);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        try {
            bitmapSrc = BitmapFactory.decodeFile(pathName, options);
            Logger.isNotNull(6, bitmapSrc);
        } catch (OutOfMemoryError e) {
            if (reqWidth < 100) {
                Logger.w(e);
                // bitmapSrc stays null here, so the rotation block is skipped and this placeholder
                // is what gets returned.
                bitmapDst = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            } else {
                int shrinkWidth = reqWidth / 2;
                int shrinkHeight = reqHeight / 2;
                Logger.w("try again (" + shrinkWidth + ", " + shrinkHeight + ")", e);
                return decodeSampledBitmapFromFile(pathName, shrinkWidth, shrinkHeight);
            }
        }

        if (bitmapSrc != null) {
            // Re-reads the file by path for the EXIF tag; a missing tag or a read error gives 0
            // and the decoded bitmap is returned as is.
            int degree = readExif(pathName);
            if (degree == 0) {
                bitmapDst = bitmapSrc;
            } else {
                Matrix matrix = new Matrix();
                matrix.preRotate(degree);

                try {
                    // A 90 or 270 degree rotation swaps width and height in the result.
                    bitmapDst = Bitmap.createBitmap(bitmapSrc, 0, 0, bitmapSrc.getWidth(), bitmapSrc.getHeight(), matrix, false);
                } catch (OutOfMemoryError e) {
                    if (reqWidth < 100) {
                        Logger.w(e);
                        // When rotation runs out of memory at a small request, the unrotated
                        // decode is returned instead.
                        bitmapDst = bitmapSrc;
                    } else {
                        int shrinkWidth = reqWidth / 2;
                        int shrinkHeight = reqHeight / 2;
                        Logger.w("try again (" + shrinkWidth + ", " + shrinkHeight + ")", e);
                        return decodeSampledBitmapFromFile(pathName, shrinkWidth, shrinkHeight);
                    }
                }

                Logger.isNotNull(6, bitmapDst);
            }
        }

        return bitmapDst;
    }

    /**
     * Opens a fresh stream from the DataHandler for each pass (bounds, pixels, EXIF) because each
     * read consumes its stream. IOException from getInputStream propagates to the caller. Returns
     * null when the bounds pass cannot read the header, and on OutOfMemoryError applies the same
     * halve-and-retry rule as the file variant, reopening every stream.
     */
    public static Bitmap decodeSampledBitmapFromDataHandler(DataHandler dataHandler, int reqWidth, int reqHeight) throws IOException {
        // First decode with inJustDecodeBounds=true to check dimensions
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;

        try (InputStream boundsStream = dataHandler.getInputStream()) {
            BitmapFactory.decodeStream(boundsStream, null, options);
        }
        // -1 in either dimension means the decoder could not recognise the image header.
        if (options.outWidth == -1 || options.outHeight == -1) {
            Logger.w("BitmapFactory.decodeStream(handler.getInputStream() NOT SUCCESS. Run Magick.");
            return null;
        }
        // Calculate inSampleSize
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        Logger.i("decodeSampledBitmapFromStream", "options.outWidth=" + options.outWidth + " options.outHeight=" + options.outHeight +
                " reqWidth=" + reqWidth + " reqHeight=" + reqHeight + " inSampleSize=" + options.inSampleSize);

        // Decode bitmap with inSampleSize set
        options.inJustDecodeBounds = false;
        Bitmap imageFromStream = null;
        try {
            try (InputStream decodeStream = dataHandler.getInputStream()) {
                imageFromStream = BitmapFactory.decodeStream(decodeStream, null, options);
            }
            Logger.isNotNull(6, imageFromStream);

            int degree = 0;
            // The android.media.ExifInterface constructor taking an InputStream exists only from
            // API 24, so older devices skip rotation.
            if (Build.VERSION.SDK_INT >= 24) {
                try (InputStream exifStream = dataHandler.getInputStream()) {
                    degree = readExif(exifStream);
                }
            }
            if (degree != 0) {
                Matrix matrix = new Matrix();
                matrix.preRotate(degree);
                imageFromStream = Bitmap.createBitmap(imageFromStream, 0, 0, imageFromStream.getWidth(), imageFromStream.getHeight(), matrix, false);
                Logger.isNotNull(6, imageFromStream);
            }
        } catch (OutOfMemoryError e) {
            if (reqWidth < 100) {
                Logger.w(e);
                imageFromStream = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
            } else {
                int shrinkWidth = reqWidth / 2;
                int shrinkHeight = reqHeight / 2;
                Logger.w("try again (" + shrinkWidth + ", " + shrinkHeight + ")", e);
                return decodeSampledBitmapFromDataHandler(dataHandler, shrinkWidth, shrinkHeight);
            }
        }

        Logger.d("imageFromStream=" + BitmapExtKt.getInfo(imageFromStream));
        return imageFromStream;
    }

    /**
     * The ratio of real to requested size is computed by integer division, the larger ratio is
     * taken, and the result is rounded up to a power of two. E.g. 4000x3000 with a 1000x1000
     * request gives ratios 4 and 3, so 4; 3000x3000 gives 3, rounded to 4, decoding at 750x750. An
     * image that already fits gets 1.
     */
    static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        Logger.i("calculateInSampleSize width=" + width + " height=" + height);
        if (width == -1 || height == -1) {
            // Unknown dimensions fall back to a fixed sample size of 8.
            return 8;
        }
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {

            // Integer division floors, so 2500/1000 gives 2.
            final int heightRatio = height / reqHeight;
            final int widthRatio = width / reqWidth;

            // Choose the larger ratio as inSampleSize value
            inSampleSize = heightRatio > widthRatio ? heightRatio : widthRatio;
        }
        return getNextHighestPO2(inSampleSize);
    }

    /**
     * Errors are logged at verbose level and yield 0, meaning no rotation.
     */
    static int readExif(InputStream inputStream) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(inputStream);
            degree = readExif(exif);
        } catch (FileNotFoundException e) {
            Logger.v(e);
        } catch (IOException e) {
            Logger.v(e);
        }
        return degree;
    }

    /**
     * Path variant; same result as the stream one, but errors are logged as warnings.
     */
    private static int readExif(String pathName) {
        int degree = 0;
        try {
            ExifInterface exif = new ExifInterface(pathName);
            degree = readExif(exif);
        } catch (FileNotFoundException e) {
            Logger.w(e);
        } catch (IOException e) {
            Logger.w(e);
        }
        return degree;
    }

    private static int readExif(ExifInterface exif) {
        // A missing orientation tag defaults to 1 (normal), which maps to 0 degrees.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
        return exifToDegrees(orientation);
    }

    /**
     * An empty list gives null and a single image is returned as is. Two or more are drawn into a
     * new ARGB_8888 bitmap of the given size, and every non-null input drawn is recycled, so
     * callers cannot use those inputs afterwards.
     */
    public static Bitmap createMosaic(List<Bitmap> images, int width, int height) {
        if (images.size() == 0) {
            return null;
        } else if (images.size() == 1) {
            return images.get(0);
        } else {
            return createMosaic(images, 0, width, height, Bitmap.Config.ARGB_8888);
        }
    }

    private static void recycle(Bitmap bmp) {
        bmp.recycle();
    }

    /**
     * The layout depends on how many images remain from offset. With 2, each takes a half,
     * centre-cropped by getSrcRect. With 3, a cropped left half plus two stretched right quarters.
     * With 4, a stretched 2x2 grid filled top-left, bottom-left, top-right, bottom-right. With 5
     * or more, the left half and the top-right quarter are filled and the rest is tiled
     * recursively into the bottom-right quarter. E.g. 6 images on 400x400 put four 100x100 tiles
     * in that quarter.
     */
    private static Bitmap createMosaic(List<Bitmap> images, int offset, int width, int height, Bitmap.Config config) {
        if (images.size() - offset == 1) {
            return images.get(offset);
        }
        Bitmap result = Bitmap.createBitmap(width, height, config);
        if (images.size() - offset == 2) {
            Canvas canvas = new Canvas(result);
            {
                Bitmap bmp = images.get(offset + 0);
                int srcW = bmp.getWidth();
                int srcH = bmp.getHeight();
                int mosW = width / 2;
                int mosH = height;
                // getSrcRect trims the source horizontally to the tile's aspect, so the half-width
                // tile is not squashed.
                canvas.drawBitmap(bmp, getSrcRect(srcW, srcH, mosW, mosH), new Rect(0, 0, mosW, mosH), ImageUtils.bmpPaint);
                recycle(bmp);
            }
            {
                Bitmap bmp = images.get(offset + 1);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    int mosW = width / 2;
                    int mosH = height;
                    canvas.drawBitmap(bmp, getSrcRect(srcW, srcH, mosW, mosH), new Rect(width / 2, 0, width, height), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

        } else if (images.size() - offset == 3) {
            Canvas canvas = new Canvas(result);

            {
                Bitmap bmp = images.get(offset + 0);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    int mosW = width / 2;
                    int mosH = height;
                    canvas.drawBitmap(bmp, getSrcRect(srcW, srcH, mosW, mosH), new Rect(0, 0, mosW, mosH), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

            {
                Bitmap bmp = images.get(offset + 1);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    // Quarter tiles take the whole source rect, so the image is stretched and its
                    // aspect is not kept.
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(width / 2, 0, width, height / 2), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

            {
                Bitmap bmp = images.get(offset + 2);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(width / 2, height / 2, width, height), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

        } else if (images.size() - offset == 4) {
            Canvas canvas = new Canvas(result);
            {
                Bitmap bmp = images.get(offset + 0);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    int mosW = width / 2;
                    int mosH = height / 2;
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(0, 0, mosW, mosH), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }
            {
                Bitmap bmp = images.get(offset + 1);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(0, height / 2, width / 2, height), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

            {
                Bitmap bmp = images.get(offset + 2);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(width / 2, 0, width, height / 2), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

            {
                Bitmap bmp = images.get(offset + 3);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(width / 2, height / 2, width, height), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }
        } else {
            Canvas canvas = new Canvas(result);
            {
                Bitmap bmp = images.get(offset + 0);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    int mosW = width / 2;
                    int mosH = height;
                    canvas.drawBitmap(bmp, getSrcRect(srcW, srcH, mosW, mosH), new Rect(0, 0, mosW, mosH), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }
            {
                Bitmap bmp = images.get(offset + 1);
                if (bmp != null) {
                    int srcW = bmp.getWidth();
                    int srcH = bmp.getHeight();
                    canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(width / 2, 0, width, height / 2), ImageUtils.bmpPaint);
                    recycle(bmp);
                }
            }

            // the remaining images go recursively into the bottom-right quarter
            Bitmap bmp = createMosaic(images, offset + 2, width / 2, height / 2, config);
            // The nested mosaic is an intermediate bitmap; its own inputs were already recycled in
            // the recursive call, and it is recycled here once drawn.
            if (bmp != null) {
                int srcW = bmp.getWidth();
                int srcH = bmp.getHeight();
                canvas.drawBitmap(bmp, new Rect(0, 0, srcW, srcH), new Rect(width / 2, height / 2, width, height), ImageUtils.bmpPaint);
                recycle(bmp);
            }
        }
        return result;
    }

    /**
     * Picks a full-height, horizontally centred window of the source with the destination's
     * aspect. E.g. src 400x200 and dest 100x200 give w=100 and Rect(150,0,250,200). If the source
     * is too narrow for that, the whole width is used and the image is stretched vertically.
     */
    private static Rect getSrcRect(int srcW, int srcH, int desW, int desH) {
        float scale = 1.0f * desW / desH;
        float w = scale * srcH;
        int left = (int) ((srcW - w) / 2);
        int right = (int) (left + w);
        if (w > srcW) {
            left = 0;
            right = srcW;
        }
        return new Rect(left, 0, right, srcH);
    }

    /**
     * True when the id is in any of the three stamp tables. With secondry set, the id and the
     * result are also recorded through Logger as a key.
     */
    public static boolean isColoredDrawable(int id, boolean secondry) {
        initColoredStamps();
        // -1 is the "absent" default, so a table entry whose value is -1 would count as missing.
        boolean result = mColoredStamps.contains(id) || mPartiallyColoredStamps.get(id, -1) != -1 || mTextureColoredStamps.get(id, -1) != -1;
        if (secondry) {
            Logger.addCrashlyticsKey("isColoredResId", id + " = " + result);
        }
        return result;
    }

    /**
     * Each table is built independently the first time it is null. If the resource manager returns
     * null, the table stays empty but non-null, so it is never re-queried.
     */
    private static void initColoredStamps() {
        if (mColoredStamps == null) {
            mColoredStamps = new HashSet<>();
            int[] drawerColoredStamps = TheApp.getResourceManager().getDrawerColoredStamps();
            if (drawerColoredStamps != null) {
                // The set drops duplicate ids.
                for (int res : drawerColoredStamps) {
                    mColoredStamps.add(res);
                }
            }
        }

        if (mPartiallyColoredStamps == null) {
            mPartiallyColoredStamps = new SparseIntArray();
            ArrayList<Pair<Integer, Integer>> drawerPartiallyColoredStamps = TheApp.getResourceManager().getDrawerPartiallyColoredStamps();
            if (drawerPartiallyColoredStamps != null) {
                for (Pair<Integer, Integer> res : drawerPartiallyColoredStamps) {
                    // SparseIntArray.put replaces any earlier value for the same key, so the last
                    // pair wins.
                    mPartiallyColoredStamps.put(res.first, res.second);
                }
            }
        }

        if (mTextureColoredStamps == null) {
            mTextureColoredStamps = new SparseIntArray();
            ArrayList<Pair<Integer, Integer>> drawerTexturedColoredStamps = TheApp.getResourceManager().getDrawerTexturedColoredStamps();
            if (drawerTexturedColoredStamps != null) {
                for (Pair<Integer, Integer> res : drawerTexturedColoredStamps) {
                    mTextureColoredStamps.put(res.first, res.second);
                }
            }
        }
    }

    /**
     * The base resource is the partially coloured mapping if one exists, else the stamp itself. A
     * layer is filled with the colour, optionally textured, then clipped to the base's shape via
     * SRC_IN. For partial stamps, that coloured base is drawn over a copy of the stamp bitmap.
     */
    public static Bitmap getColoredBitmap(int stampId, int color) {

        initColoredStamps();
        int texturedId = -1;
        int baseId = -1;
        boolean isPartial = false;

        int partlyId = mPartiallyColoredStamps.get(stampId, -1);
        if (partlyId != -1) {
            baseId = partlyId;
            isPartial = true;
        }
        texturedId = mTextureColoredStamps.get(stampId, -1);

        if (baseId == -1) {
            baseId = stampId;
            isPartial = false;
        }

        Bitmap base = decodeResource(TheApp.getStaticApplicationContext().getResources(), baseId);
        Bitmap finalBitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Bitmap maskedBitmap = Bitmap.createBitmap(base.getWidth(), base.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas maskedCanvas = new Canvas(maskedBitmap);

        if (texturedId == -1) {
            maskedCanvas.drawColor(color);
        } else {
            Paint paint = new Paint();
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.MULTIPLY));

            maskedCanvas.drawColor(color);

            Bitmap mask = decodeResource(TheApp.getStaticApplicationContext().getResources(), texturedId);

            // A Canvas needs a mutable bitmap, and a decoded resource may be immutable; the
            // original is recycled only when copy() produced a distinct object.
            Bitmap textured = mask.copy(mask.getConfig(), true);

            if (mask != textured) {
                mask.recycle();
            }

            Canvas c = new Canvas(textured);
            // Mean of the RGB channels scaled to 0..127; e.g. white gives 127 and pure red gives
            // 255*127/3/255 = 42. With +50, the white wash alpha is 50..177, so brighter colours
            // lighten the texture more.
            int avg = (Color.red(color) + Color.green(color) + Color.blue(color)) * 127 / 3 / 255;

            c.drawColor(Color.argb(avg + 50, 255, 255, 255));
            // MULTIPLY darkens the flat colour by the lightened texture, giving shading in the
            // chosen hue.
            maskedCanvas.drawBitmap(textured, 0, 0, paint);
        }

        Canvas c = new Canvas(finalBitmap);
        Paint paint = new Paint();

        Rect rect = new Rect(0, 0, maskedBitmap.getWidth(), maskedBitmap.getHeight());

        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        paint.setDither(true);

        c.drawARGB(0, 0, 0, 0);

        paint.setColor(Color.parseColor("#BAB399"));
        c.drawBitmap(base, 0, 0, paint);
        base.recycle();

        // SRC_IN keeps the coloured layer only where the base has pixels, using the base's alpha,
        // so the result is the base's silhouette in the new colour.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        c.drawBitmap(maskedBitmap, rect, rect, paint);
        maskedBitmap.recycle();

        if (isPartial) {
            // Decodes the stamp's own artwork and makes a mutable copy so the coloured base can be
            // drawn over it.
            Bitmap done = decodeResource(TheApp.getStaticApplicationContext().getResources(), stampId);
            Bitmap result = done.copy(done.getConfig(), true);

            c = new Canvas(result);

            c.drawBitmap(finalBitmap, 0, 0, null);

            return result;
        }

        return finalBitmap;
    }

    /**
     * Finds the bounding box of pixels whose ARGB value is not exactly 0; a pixel with zero alpha
     * but non-zero RGB still counts as content. The search starts inset by extra on each side,
     * each found edge is moved one pixel outward (clamped to the bitmap), and the result is then
     * grown by extra. E.g. a 10x10 bitmap whose only content is at (4,6), with extra 0, gives
     * Rect(3,5,5,7).
     */
    public static Rect getCropRect(Bitmap b, int extra) {
        int w = b.getWidth();
        int h = b.getHeight();
        if (w == 0 || h == 0) {
            return new Rect(0, 0, 0, 0);
        }
        int left = 0 + extra;
        int top = 0 + extra;
        int right = w - extra - 1;
        int bottom = h - extra - 1;

        final int TRANSPARENT_RGB = 0;

        // All pixels are read into one array of w*h ints, indexed as row * w + column.
        int[] colors = new int[w * h];
        b.getPixels(colors, 0, w, 0, 0, w, h);

        boolean searchTrans = true;
        boolean searchOpaque = true;
        // Scans columns from the right; the first column with content fixes right and stops both
        // loops through the flag.
        for (int i = right; i >= left && searchTrans; i--) {
            for (int j = top; j <= bottom && searchTrans; j++) {
                int color = colors[j * w + i];

                int nextRight = i + 1;
                if (color != TRANSPARENT_RGB) {
                    right = (nextRight < w) ? nextRight : w - 1;
                    searchTrans = false;
                }
            }
        }
        searchTrans = true;
        // The left scan only goes up to the new right, so it cannot cross it.
        for (int i = left; i <= right && searchTrans; i++) {
            for (int j = top; j <= bottom && searchTrans; j++) {
                int color = colors[j * w + i];
                int nextLeft = i - 1;
                if (color != TRANSPARENT_RGB) {
                    left = (nextLeft > -1) ? nextLeft : 0;
                    searchTrans = false;
                }
            }
        }
        // Rows are scanned only between the found left and right, so content outside those columns
        // was already excluded.
        for (int i = bottom; i >= top && searchOpaque; i--) {
            for (int j = left; j <= right && searchOpaque; j++) {
                int color = colors[i * w + j];
                int nextBottom = i + 1;
                if (color != TRANSPARENT_RGB) {
                    bottom = (nextBottom < h) ? nextBottom : h - 1;
                    searchOpaque = false;
                }
            }
        }
        searchOpaque = true;
        for (int i = top; i <= bottom && searchOpaque; i++) {
            for (int j = left; j <= right && searchOpaque; j++) {
                int color = colors[i * w + j];
                int nextTop = i - 1;
                if (color != TRANSPARENT_RGB) {
                    top = (nextTop > -1) ? nextTop : 0;
                    searchOpaque = false;
                }
            }
        }

        // If nothing is found, the bounds stay at their insets and the result is (0,0,w-1,h-1).
        return new Rect(left - extra, top - extra, right + extra, bottom + extra);
    }

    /**
     * First tries BitmapFactory. If that yields null (e.g. a resource it cannot decode as a
     * bitmap), the Drawable is rasterised at its intrinsic size. OutOfMemoryError and runtime
     * exceptions are logged and give null.
     */
    public static Bitmap decodeResource(Resources res, int resId) {
        Bitmap bitmap = null;
        try {
            bitmap = BitmapFactory.decodeResource(res, resId);
            if (bitmap == null) {
                Logger.w("decodeResource(" + resId + ") try1 fail");
                Drawable image = res.getDrawable(resId);
                Canvas canvas = new Canvas();
                // A drawable with no intrinsic size reports -1, which makes createBitmap throw
                // IllegalArgumentException; the RuntimeException handler below turns that into a
                // null result.
                bitmap = Bitmap.createBitmap(image.getIntrinsicWidth(), image.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
                canvas.setBitmap(bitmap);
                image.setBounds(0, 0, image.getIntrinsicWidth(), image.getIntrinsicHeight());
                image.draw(canvas);
            }
            if (bitmap == null) {
                Logger.w("decodeResource(" + resId + ") try2 fail");
            }
        } catch (OutOfMemoryError e) {
            Logger.e(e);
        } catch (RuntimeException e) {
            Logger.notifyError(e);
        }

        return bitmap;
    }

    /**
     * Only the three pure rotations map to degrees; flipped or transposed orientations give 0.
     */
    private static int exifToDegrees(int exifOrientation) {
        if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_90) {
            return 90;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_180) {
            return 180;
        } else if (exifOrientation == ExifInterface.ORIENTATION_ROTATE_270) {
            return 270;
        }
        return 0;
    }

    /**
     * Rounds n up to the next power of two by smearing the highest set bit of n-1 into every lower
     * bit and adding 1. E.g. 5 gives 4 (100b), then 7 (111b), then 8; 4 stays 4; 1 stays 1.
     */
    private static int getNextHighestPO2(int n) {
        n -= 1;
        n = n | (n >> 1);
        n = n | (n >> 2);
        n = n | (n >> 4);
        n = n | (n >> 8);
        n = n | (n >> 16);
        // Java masks an int shift count to 0..31, so shifting by 32 returns n unchanged and this
        // OR has no effect.
        n = n | (n >> 32);
        return n + 1;
    }
}
