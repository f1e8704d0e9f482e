package com.brinenia.tocomail;

import android.util.Pair;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo;

import java.util.ArrayList;

/**
 * Abstract base that supplies drawer stamp resources from the com.brinenia.tocomailmain resource
 * set. Subclasses must still implement whatever IResourceManager leaves abstract.
 */
public abstract class IResourceManagerMain extends IResourceManager {

    /**
     * Static, so a single array is shared by every instance of every subclass and outlives any one
     * manager object. It stays null until something assigns it.
     */
    private static DrawerToolButtonInfo sToolbarInfo[];
    /**
     * Follows the same rules as sToolbarInfo: shared across all instances and null until assigned.
     */
    private static DrawerToolButtonInfo sToolbarInfoAvatar[];

    /**
     * A new array is built on every call, so a caller may reorder or overwrite entries without
     * affecting later callers. It always holds 11 drawable IDs: the face stamp first, then hats 6
     * through 15 in ascending order.
     */
    @Override
    public int[] getDrawerColoredStamps() {
        return new int[]{
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_face_image56,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_6,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_7,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_8,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_9,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_10,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_11,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_12,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_13,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_14,
                com.brinenia.tocomailmain.R.drawable.drawing_stamp_hat_15,
        };
    }

    // Each pair holds a stamp and its colored variant.
    @Override
    public ArrayList<Pair<Integer,Integer>> getDrawerPartiallyColoredStamps() {
        // A fresh list is built on every call, so callers may modify it freely. Because the list
        // is raw, the compiler does not check what is added here. Every entry must stay a Pair of
        // two drawable IDs to match the declared return type. Entries come back in insertion
        // order: 16 eye pairs (13 to 28), then 12 eye pairs (30 to 41), then 33 glasses pairs,
        // then 3 glasses_color pairs, for 16 + 12 + 33 + 3 = 64 pairs in all.
        ArrayList result = new ArrayList<>();
        // Each stamp needs both drawables as R fields. If either resource is removed, the build
        // fails here rather than at run time.
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_13, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_13_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_14, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_14_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_15, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_15_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_16, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_16_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_17, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_17_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_18, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_18_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_19, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_19_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_20, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_20_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_21, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_21_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_22, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_22_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_23, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_23_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_24, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_24_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_25, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_25_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_26, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_26_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_27, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_27_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_28, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_28_colored));

        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_30, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_30_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_31, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_31_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_32, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_32_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_33, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_33_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_34, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_34_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_35, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_35_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_36, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_36_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_37, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_37_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_38, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_38_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_39, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_39_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_40, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_40_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_41, com.brinenia.tocomailmain.R.drawable.drawing_stamp_eyes_41_colored));

        // Glasses pairs run without a break from 1 through 33 and follow all of the eye pairs.
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_1, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_1_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_2, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_2_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_3, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_3_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_4, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_4_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_5, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_5_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_6, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_6_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_7, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_7_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_8, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_8_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_9, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_9_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_10, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_10_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_11, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_11_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_12, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_12_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_13, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_13_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_14, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_14_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_15, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_15_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_16, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_16_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_17, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_17_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_18, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_18_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_19, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_19_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_20, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_20_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_21, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_21_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_22, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_22_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_23, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_23_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_24, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_24_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_25, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_25_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_26, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_26_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_27, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_27_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_28, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_28_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_29, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_29_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_30, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_30_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_31, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_31_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_32, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_32_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_33, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_33_colored));


        // These glasses_color entries are different resources from glasses_11 through glasses_13
        // above, even though they share the same numbers. Only the color part of the name tells
        // them apart, so match them by full name.
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_11, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_11_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_12, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_12_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_13, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_13_colored));

        // The list is never empty. Every call returns the same 64 pairs in the same order.
        return result;
    }



}
