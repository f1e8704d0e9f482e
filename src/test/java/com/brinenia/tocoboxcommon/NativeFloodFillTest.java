/*
 * Exercises Native.floodFillScanLineQueue on a 12 by 10 ARGB picture held as a row-major int array
 * that the call changes in place. outlinedPicture draws a closed black frame on white; each test
 * seeds one point, passes the colours that may be replaced, the fill colour and a tolerance of 15,
 * then checks the returned bounds and every pixel it expects changed or kept.
 */
package com.brinenia.tocoboxcommon;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.graphics.Point;
import android.graphics.Rect;

import org.junit.Test;

/**
 * The drawing editor's fill: the area reachable from the seeds within the tolerance is painted, the
 * outline and the outside stay, and the bounds come back with inclusive right and bottom.
 */
public class NativeFloodFillTest {
    private static final int WHITE = 0xFFFFFFFF;
    private static final int BLACK = 0xFF000000;
    private static final int RED = 0xFFFF0000;
    private static final int W = 12;
    private static final int H = 10;

    /** White picture with a black rectangle outline from (2,2) to (8,6). */
    private static int[] outlinedPicture() {
        // Row-major: pixel (x, y) is at y * W + x, so (5, 4) is 4 * 12 + 5 = 53.
        int[] pixels = new int[W * H];
        java.util.Arrays.fill(pixels, WHITE);
        for (int x = 2; x <= 8; x++) {
            // Top edge at y = 2 and bottom edge at y = 6, each across x from 2 to 8.
            pixels[2 * W + x] = BLACK;
            pixels[6 * W + x] = BLACK;
        }
        for (int y = 2; y <= 6; y++) {
            // Left edge at x = 2 and right edge at x = 8, so the frame is closed on all four
            // sides.
            pixels[y * W + 2] = BLACK;
            pixels[y * W + 8] = BLACK;
        }
        return pixels;
    }

    @Test
    public void fillsTheInsideOfTheOutlineAndReturnsInclusiveBounds() {
        int[] pixels = outlinedPicture();
        // Each colour channel is 0xFF - 0xF4 = 11 below white, under the tolerance, so this pixel
        // is filled too.
        pixels[4 * W + 5] = 0xFFF4F4F4; // off-white within the tolerance of 15

        Rect bounds = Native.floodFillScanLineQueue(pixels, W, H, new Point[]{new Point(4, 4)},
                new int[]{WHITE}, RED, 15);

        // The inside runs x 3 to 7 and y 3 to 5; with inclusive right and bottom that is Rect(3,
        // 3, 7, 5), not (3, 3, 8, 6).
        assertEquals(new Rect(3, 3, 7, 5), bounds);
        int filled = 0;
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean inside = x >= 3 && x <= 7 && y >= 3 && y <= 5;
                // The outline is the ring inside the 2..8 by 2..6 box that is not part of the
                // filled inside.
                boolean outline = !inside && x >= 2 && x <= 8 && y >= 2 && y <= 6;
                int expected = inside ? RED : outline ? BLACK : WHITE;
                assertEquals("pixel " + x + "," + y, expected, pixels[y * W + x]);
                if (pixels[y * W + x] == RED) filled++;
            }
        }
        // 5 columns by 3 rows gives 15 red pixels, the off-white one included.
        assertEquals(5 * 3, filled);
    }

    @Test
    public void stopsAtColoursOutsideTheTolerance() {
        int[] pixels = outlinedPicture();
        for (int x = 3; x <= 7; x++) {
            // 0xFF - 0xE0 = 31 per channel, over the tolerance of 15, so row 4 stops the fill from
            // spreading down.
            pixels[4 * W + x] = 0xFFE0E0E0; // 31 away from white: a wall across the inside
        }

        Rect bounds = Native.floodFillScanLineQueue(pixels, W, H, new Point[]{new Point(5, 3)},
                new int[]{WHITE}, RED, 15);

        // From seed (5, 3) only row 3 is reachable, x 3 to 7, so top and bottom are both 3.
        assertEquals(new Rect(3, 3, 7, 3), bounds);
        // Row 5, below the wall, stays white.
        assertEquals(WHITE, pixels[5 * W + 5]);
        assertEquals(0xFFE0E0E0, pixels[4 * W + 5]);
    }

    @Test
    public void seedOnAColourNotToReplaceFillsNothing() {
        int[] pixels = outlinedPicture();
        int[] before = pixels.clone();

        // Seed (2, 2) is a black frame corner, not in the list of colours to replace.
        Rect bounds = Native.floodFillScanLineQueue(pixels, W, H, new Point[]{new Point(2, 2)},
                new int[]{WHITE}, RED, 15);

        // When nothing is painted the bounds are null rather than an empty Rect, and the array is
        // unchanged.
        assertNull(bounds);
        assertArrayEquals(before, pixels);
    }
}
