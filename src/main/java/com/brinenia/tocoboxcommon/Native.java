package com.brinenia.tocoboxcommon;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * Pixel work for the drawing editor, done in Java.
 */
public class Native {

    /**
     * Scan-line flood fill with a queue. Starting from the seeds, fills every pixel that can be reached
     * through 4-neighbours and whose colour is within {@code strength} (on each ARGB channel) of one of
     * {@code colorsToReplace}, writing {@code replacementColor} into {@code pixels} in place.
     *
     * @return the bounds of the filled pixels, right and bottom inclusive, or null when nothing was filled
     */
    public static Rect floodFillScanLineQueue(int[] pixels, int width, int height, Point[] seeds,
                                              int[] colorsToReplace, int replacementColor, int strength) {
        if (pixels == null || seeds == null || colorsToReplace == null || colorsToReplace.length == 0
                || width <= 0 || height <= 0 || pixels.length < width * height) {
            return null;
        }
        final boolean[] filled = new boolean[width * height];
        int[] queue = new int[Math.max(16, seeds.length)];
        int head = 0;
        int tail = 0;
        int left = width, top = height, right = -1, bottom = -1;

        for (Point seed : seeds) {
            if (seed == null || seed.x < 0 || seed.y < 0 || seed.x >= width || seed.y >= height) {
                continue;
            }
            if (tail == queue.length) {
                queue = grow(queue, head, tail);
                tail -= head;
                head = 0;
            }
            queue[tail++] = seed.y * width + seed.x;
        }

        while (head < tail) {
            final int start = queue[head++];
            if (filled[start] || !matches(pixels[start], colorsToReplace, strength)) {
                continue;
            }
            final int y = start / width;
            final int row = y * width;
            int x1 = start - row;
            int x2 = x1;
            // widen the run to the left and to the right
            while (x1 > 0 && !filled[row + x1 - 1] && matches(pixels[row + x1 - 1], colorsToReplace, strength)) {
                x1--;
            }
            while (x2 < width - 1 && !filled[row + x2 + 1] && matches(pixels[row + x2 + 1], colorsToReplace, strength)) {
                x2++;
            }
            for (int x = x1; x <= x2; x++) {
                filled[row + x] = true;
                pixels[row + x] = replacementColor;
            }
            if (x1 < left) left = x1;
            if (x2 > right) right = x2;
            if (y < top) top = y;
            if (y > bottom) bottom = y;

            // one seed per run of fillable pixels in the rows above and below
            for (int ny = y - 1; ny <= y + 1; ny += 2) {
                if (ny < 0 || ny >= height) {
                    continue;
                }
                final int nrow = ny * width;
                boolean inRun = false;
                for (int x = x1; x <= x2; x++) {
                    final int i = nrow + x;
                    final boolean fillable = !filled[i] && matches(pixels[i], colorsToReplace, strength);
                    if (fillable && !inRun) {
                        if (tail == queue.length) {
                            if (head > 0) {
                                System.arraycopy(queue, head, queue, 0, tail - head);
                                tail -= head;
                                head = 0;
                            }
                            if (tail == queue.length) {
                                queue = grow(queue, 0, tail);
                            }
                        }
                        queue[tail++] = i;
                    }
                    inRun = fillable;
                }
            }
        }

        if (right < 0) {
            return null;
        }
        return new Rect(left, top, right, bottom);
    }

    private static int[] grow(int[] queue, int head, int tail) {
        final int[] bigger = new int[queue.length * 2];
        System.arraycopy(queue, head, bigger, 0, tail - head);
        return bigger;
    }

    private static boolean matches(int color, int[] colors, int strength) {
        for (int c : colors) {
            if (Math.abs((color >>> 24) - (c >>> 24)) <= strength
                    && Math.abs(((color >> 16) & 0xFF) - ((c >> 16) & 0xFF)) <= strength
                    && Math.abs(((color >> 8) & 0xFF) - ((c >> 8) & 0xFF)) <= strength
                    && Math.abs((color & 0xFF) - (c & 0xFF)) <= strength) {
                return true;
            }
        }
        return false;
    }
}
