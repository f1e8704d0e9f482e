/*
 * Supplies the drawing tool's resource catalogue: int arrays of drawable ids for stamp and
 * background categories, lists of pairs linking a stamp to a colored variant or to a fur texture,
 * a list of paid item ids and paid filter names, and a set of layout, view id, color and font
 * getters. getToolbarInfo ties most of it together. It calls the stamp and background getters to
 * build one of two toolbar button trees and caches each tree in a static field on first use. The
 * remaining abstract getters leave screen view ids, layouts, subscription arrays and feature
 * switches to concrete subclasses, so the class cannot be instantiated directly.
 */
package com.brinenia.tocomail;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Pair;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas.Tool;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo.ButtonType;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo.ToolAction;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo;
import com.brinenia.tocoboxcommon.drawer.toolbar.ToolButtonParam;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocomailmain.R;

import java.util.ArrayList;

/**
 * Abstract base that supplies drawer stamp resources from the com.brinenia.tocomailmain resource
 * set. Subclasses must still implement whatever IResourceManager leaves abstract.
 */
public abstract class IResourceManagerMain extends IResourceManager {

    /**
     * Top-level button array for the non-avatar toolbar. It is null until getToolbarInfo(false)
     * first runs, and every later call with false reuses it. Because it is static, it is shared by
     * all instances of every subclass. The first instance to call builds it with its own versions
     * of the public stamp getters, and later instances receive that same array even if they
     * override those getters. Callers get the array itself, not a copy.
     */
    private static DrawerToolButtonInfo sToolbarInfo[];
    /**
     * Avatar counterpart of sToolbarInfo, filled on the first getToolbarInfo(true) call. The two
     * fields are built by separate initializers, so they share no DrawerToolButtonInfo objects
     * even where buttons look identical. Building one never fills the other, and each builds its
     * own stamp arrays.
     */
    private static DrawerToolButtonInfo sToolbarInfoAvatar[];

    /**
     * Returns eleven drawable ids: face_image56 followed by hat_6 through hat_15 in ascending
     * order. A new array is allocated on every call, so a caller may sort or modify its copy
     * without affecting later results. Hats 1 to 5 are not in this array, although
     * getDrawerStampFace offers them, so a membership check against this array reports those five
     * as absent. face_image56 also appears in getDrawerTexturedColoredStamps, paired with
     * texture_fur.
     */
    @Override
    public int[] getDrawerColoredStamps() {
        // The trailing comma after hat_15 is legal in a Java array initializer and adds no
        // element, so the length stays eleven. These entries spell out the package of the imported
        // R class. Since that import names the same class, these ids and the short R.drawable
        // forms used elsewhere in the file resolve to identical values.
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
        // The list is declared with a raw ArrayList type, so the Pair additions below are
        // unchecked calls, and the list is returned as ArrayList<Pair<Integer,Integer>> through an
        // unchecked conversion. In each Pair the first value is a base stamp id and the second is
        // the id with the _colored suffix. Pair boxes each int into an Integer, so callers
        // comparing ids should use equals or unbox rather than compare Integer references.
        ArrayList result = new ArrayList<>();
        // Eye stamps 13 through 28 come first, one pair per line in ascending order. Eyes 1 to 12
        // get no pair anywhere in this method, so a search of first values for those base ids
        // finds nothing here, even though getDrawerStampFace lists all of them.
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

        // The eye sequence resumes at 30 and runs to 41. eyes_29 and eyes_42 are listed by
        // getDrawerStampFace but are not paired in this method, so they have no _colored partner
        // in this list.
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

        // All thirty-three plain glasses stamps, 1 through 33, are paired, which matches the full
        // glasses range in getDrawerStampFace. A new glasses stamp added to that array needs a
        // matching line here if it is to have a colored partner.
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


        // Only glasses_color 11, 12 and 13 are paired; glasses_color 1 to 10 appear in
        // getDrawerStampFace but not here. The base names here already contain color, and the
        // partner appends _colored, giving ids such as drawing_stamp_glasses_color_11_colored.
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_11, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_11_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_12, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_12_colored));
        result.add(new Pair<>(com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_13, com.brinenia.tocomailmain.R.drawable.drawing_stamp_glasses_color_13_colored));

        // The list holds 64 pairs: 16 eye pairs for 13 to 28, 12 for 30 to 41, 33 glasses pairs
        // and 3 glasses_color pairs. It is rebuilt on every call, so each caller gets an
        // independent list it may change freely.
        return result;
    }

    /**
     * Returns pairs of stamp id and texture drawable id, built fresh on each call. Only three
     * texture ids occur as second values: texture_fur, texture_fur_curly and
     * texture_fur_curly_small, so stamps can be grouped by comparing the second value. The order
     * is face_image36, beard 1 to 22, hair 1 to 88, whisker 1 to 55 and face_image56, which makes
     * 167 pairs with each stamp appearing once.
     */
    @Override
    public ArrayList<Pair<Integer, Integer>> getDrawerTexturedColoredStamps() {
        // Unlike getDrawerPartiallyColoredStamps, this list is typed, so every Pair.create
        // argument is checked to produce a Pair<Integer,Integer>. Pair.create is the static
        // factory of android.util.Pair and yields the same kind of object as the constructor used
        // in the other method.
        ArrayList<Pair<Integer, Integer>> textured_colored_stamps = new ArrayList<>();
        // face_image36 and face_image56 at the end are the only face_image entries with a texture.
        // The other face images, and the eye, lips, glasses, hat and ear stamps, have no texture
        // pairing in this list.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_face_image36, com.brinenia.tocomailmain.R.drawable.texture_fur));
        // Beards use all three textures, chosen stamp by stamp. For example, beard_1 to beard_4
        // take texture_fur_curly, beard_5 takes texture_fur, and beard_6 to beard_10 take
        // texture_fur_curly_small. Because the choice is explicit per stamp, a new beard stamp
        // needs its own line here to be textured.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_1, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_2, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_3, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_4, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_5, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_6, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_7, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_8, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_9, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_10, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_11, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_12, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_13, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_14, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_15, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_16, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_17, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_18, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_19, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_20, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_21, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_beard_22, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        // Hair stamps 1 to 88 follow in numeric order, each with one of the three textures. The
        // texture does not follow the index: hair_9 takes texture_fur_curly, hair_10 takes
        // texture_fur_curly_small and hair_11 takes texture_fur_curly again, so one entry's
        // texture cannot be inferred from its neighbours.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_1, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_2, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_3, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_4, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_5, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_6, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_7, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_8, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_9, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_10, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_11, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_12, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_13, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_14, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_15, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_16, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_17, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_18, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_19, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_20, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_21, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_22, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_23, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_24, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_25, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_26, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_27, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_28, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_29, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_30, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_31, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_32, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_33, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_34, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_35, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_36, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_37, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_38, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_39, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_40, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_41, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_42, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_43, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_44, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_45, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_46, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_47, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_48, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_49, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_50, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_51, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_52, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_53, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_54, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_55, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_56, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_57, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_58, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_59, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_60, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_61, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_62, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_63, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_64, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_65, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_66, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_67, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_68, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_69, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_70, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_71, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_72, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_73, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_74, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_75, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_76, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_77, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_78, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_79, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_80, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_81, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_82, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_83, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_84, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_85, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_86, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_87, com.brinenia.tocomailmain.R.drawable.texture_fur));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_hair_88, com.brinenia.tocomailmain.R.drawable.texture_fur));
        // Whisker stamps 1 to 55 mostly use texture_fur_curly_small. The exceptions are whiskers
        // 11, 18, 19, 30, 44 and 45, which use texture_fur_curly. No whisker is paired with plain
        // texture_fur.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_1, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_2, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_3, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_4, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_5, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_6, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_7, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_8, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_9, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_10, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_11, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_12, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_13, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_14, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_15, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_16, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_17, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_18, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_19, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_20, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_21, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_22, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_23, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_24, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_25, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_26, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_27, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_28, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_29, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_30, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_31, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_32, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_33, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_34, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_35, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_36, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_37, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_38, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_39, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_40, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_41, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_42, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_43, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_44, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_45, com.brinenia.tocomailmain.R.drawable.texture_fur_curly));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_46, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_47, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_48, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_49, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_50, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_51, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_52, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_53, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_54, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_whisker_55, com.brinenia.tocomailmain.R.drawable.texture_fur_curly_small));
        // face_image56 closes the list with texture_fur. The same id is the first entry of
        // getDrawerColoredStamps, so a caller that consults both sources finds it in each.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_face_image56, com.brinenia.tocomailmain.R.drawable.texture_fur));
        // The list is created inside this call, so no other caller holds a reference to it and the
        // caller may modify it.
        return textured_colored_stamps;
    }

    /**
     * Returns an R.id view id rather than a drawable or layout id, so it serves for view lookups,
     * not image loading. This getter and the other concrete get_id_* getters resolve against the
     * same generated R class as the imported name.
     */
    @Override
    public int get_id_color_layer() {
        return com.brinenia.tocomailmain.R.id.color_layer;
    }

    /**
     * Returns a drawable resource id, not a Drawable. The caller must load the image through
     * Resources or a view that accepts resource ids.
     */
    @Override
    public int get_drawable_button_background() {
        return com.brinenia.tocomailmain.R.drawable.button_background;
    }

    /**
     * Returns the resource id of a dimension, not a pixel size. The value has to be resolved
     * through Resources, for example with getDimensionPixelSize, before it can be used as a width.
     * Passing the raw id as a size would produce an unrelated number.
     */
    @Override
    public int get_dimen_drawer_actionbar_button_width() {
        return com.brinenia.tocomailmain.R.dimen.drawer_actionbar_button_width;
    }

    /**
     * Drawable id for the drawer background. Compare get_drawer_background_color further down,
     * which returns an ARGB color rather than a resource id.
     */
    @Override
    public int get_drawable_drawer_background() {
        return com.brinenia.tocomailmain.R.drawable.drawer_background;
    }

    /**
     * Returns R.id.rootview. As with get_id_btnCancel below, the view it names is declared in
     * layout resources, not in this class.
     */
    @Override
    public int get_id_rootview() {
        return com.brinenia.tocomailmain.R.id.rootview;
    }

    @Override
    public int get_id_btnCancel() {
        return com.brinenia.tocomailmain.R.id.btnCancel;
    }

    /**
     * Returns a layout resource id (R.layout), which must be inflated, whereas get_id_img and
     * get_id_text below return view ids.
     */
    @Override
    public int get_layout_filter_item() {
        return com.brinenia.tocomailmain.R.layout.filter_item;
    }

    @Override
    public int get_id_img() {
        return com.brinenia.tocomailmain.R.id.img;
    }

    @Override
    public int get_id_text() {
        return com.brinenia.tocomailmain.R.id.text;
    }
    /**
     * Builds the face stamp catalogue as a new int array on each call. It holds face_image entries
     * interleaved with runs of eyes, eyes_color, lips, smile, glasses, glasses_color, hat,
     * hair_color, hair, beard, whisker and ear stamps, 392 ids in all. getToolbarInfo calls it
     * twice for the avatar toolbar (the top-level face button and the print group) and once for
     * the other toolbar. Each call returns a separate array, so every ToolButtonParam holds its
     * own copy with equal contents.
     */
    public int[] getDrawerStampFace() {
        // Face image numbers are not ascending across the array. The runs are 1 to 12, 13 to 20,
        // 21 to 28, 53 to 68, 43 to 52 and then 29 to 42, each placed before a run of part stamps.
        // Position in the array, not the number in the name, fixes an entry's index, so inserting
        // an id shifts every later index. lips_5 is not listed, so the lips run jumps from 4 to 6
        // and has 17 entries.
        return new int[] {
                R.drawable.drawing_stamp_face_image1,
                R.drawable.drawing_stamp_face_image2,
                R.drawable.drawing_stamp_face_image3,
                R.drawable.drawing_stamp_face_image4,
                R.drawable.drawing_stamp_face_image5,
                R.drawable.drawing_stamp_face_image6,
                R.drawable.drawing_stamp_face_image7,
                R.drawable.drawing_stamp_face_image8,
                R.drawable.drawing_stamp_face_image9,
                R.drawable.drawing_stamp_face_image10,
                R.drawable.drawing_stamp_face_image11,
                R.drawable.drawing_stamp_face_image12,
                R.drawable.drawing_stamp_eyes_1, R.drawable.drawing_stamp_eyes_2, R.drawable.drawing_stamp_eyes_3, R.drawable.drawing_stamp_eyes_4,
                R.drawable.drawing_stamp_eyes_5, R.drawable.drawing_stamp_eyes_6, R.drawable.drawing_stamp_eyes_7, R.drawable.drawing_stamp_eyes_8,
                R.drawable.drawing_stamp_eyes_9, R.drawable.drawing_stamp_eyes_10, R.drawable.drawing_stamp_eyes_11, R.drawable.drawing_stamp_eyes_12,
                R.drawable.drawing_stamp_eyes_13, R.drawable.drawing_stamp_eyes_14, R.drawable.drawing_stamp_eyes_15, R.drawable.drawing_stamp_eyes_16,
                R.drawable.drawing_stamp_eyes_17, R.drawable.drawing_stamp_eyes_18, R.drawable.drawing_stamp_eyes_19, R.drawable.drawing_stamp_eyes_20,
                R.drawable.drawing_stamp_eyes_21, R.drawable.drawing_stamp_eyes_22, R.drawable.drawing_stamp_eyes_23, R.drawable.drawing_stamp_eyes_24,
                R.drawable.drawing_stamp_eyes_25, R.drawable.drawing_stamp_eyes_26, R.drawable.drawing_stamp_eyes_27, R.drawable.drawing_stamp_eyes_28,
                R.drawable.drawing_stamp_eyes_29, R.drawable.drawing_stamp_eyes_30, R.drawable.drawing_stamp_eyes_31, R.drawable.drawing_stamp_eyes_32,
                R.drawable.drawing_stamp_eyes_33, R.drawable.drawing_stamp_eyes_34, R.drawable.drawing_stamp_eyes_35, R.drawable.drawing_stamp_eyes_36,
                R.drawable.drawing_stamp_eyes_37, R.drawable.drawing_stamp_eyes_38, R.drawable.drawing_stamp_eyes_39, R.drawable.drawing_stamp_eyes_40,
                R.drawable.drawing_stamp_eyes_41, R.drawable.drawing_stamp_eyes_42,
                R.drawable.drawing_stamp_eyes_color_1, R.drawable.drawing_stamp_eyes_color_2, R.drawable.drawing_stamp_eyes_color_3, R.drawable.drawing_stamp_eyes_color_4,
                R.drawable.drawing_stamp_face_image13,
                R.drawable.drawing_stamp_face_image14,
                R.drawable.drawing_stamp_face_image15,
                R.drawable.drawing_stamp_face_image16,
                R.drawable.drawing_stamp_face_image17,
                R.drawable.drawing_stamp_face_image18,
                R.drawable.drawing_stamp_face_image19,
                R.drawable.drawing_stamp_face_image20,
                R.drawable.drawing_stamp_lips_1, R.drawable.drawing_stamp_lips_2, R.drawable.drawing_stamp_lips_3, R.drawable.drawing_stamp_lips_4,
                R.drawable.drawing_stamp_lips_6, R.drawable.drawing_stamp_lips_7, R.drawable.drawing_stamp_lips_8, R.drawable.drawing_stamp_lips_9,
                R.drawable.drawing_stamp_lips_10, R.drawable.drawing_stamp_lips_11, R.drawable.drawing_stamp_lips_12, R.drawable.drawing_stamp_lips_13,
                R.drawable.drawing_stamp_lips_14, R.drawable.drawing_stamp_lips_15, R.drawable.drawing_stamp_lips_16, R.drawable.drawing_stamp_lips_17,
                R.drawable.drawing_stamp_lips_18,
                R.drawable.drawing_stamp_smile_1, R.drawable.drawing_stamp_smile_2, R.drawable.drawing_stamp_smile_3,
                R.drawable.drawing_stamp_face_image21,
                R.drawable.drawing_stamp_face_image22,
                R.drawable.drawing_stamp_face_image23,
                R.drawable.drawing_stamp_face_image24,
                R.drawable.drawing_stamp_face_image25,
                R.drawable.drawing_stamp_face_image26,
                R.drawable.drawing_stamp_face_image27,
                R.drawable.drawing_stamp_face_image28,
                R.drawable.drawing_stamp_glasses_1, R.drawable.drawing_stamp_glasses_2, R.drawable.drawing_stamp_glasses_3, R.drawable.drawing_stamp_glasses_4,
                R.drawable.drawing_stamp_glasses_5, R.drawable.drawing_stamp_glasses_6, R.drawable.drawing_stamp_glasses_7, R.drawable.drawing_stamp_glasses_8,
                R.drawable.drawing_stamp_glasses_9, R.drawable.drawing_stamp_glasses_10, R.drawable.drawing_stamp_glasses_11, R.drawable.drawing_stamp_glasses_12,
                R.drawable.drawing_stamp_glasses_13, R.drawable.drawing_stamp_glasses_14, R.drawable.drawing_stamp_glasses_15, R.drawable.drawing_stamp_glasses_16,
                R.drawable.drawing_stamp_glasses_17, R.drawable.drawing_stamp_glasses_18, R.drawable.drawing_stamp_glasses_19, R.drawable.drawing_stamp_glasses_20,
                R.drawable.drawing_stamp_glasses_21, R.drawable.drawing_stamp_glasses_22, R.drawable.drawing_stamp_glasses_23, R.drawable.drawing_stamp_glasses_24,
                R.drawable.drawing_stamp_glasses_25, R.drawable.drawing_stamp_glasses_26, R.drawable.drawing_stamp_glasses_27, R.drawable.drawing_stamp_glasses_28,
                R.drawable.drawing_stamp_glasses_29, R.drawable.drawing_stamp_glasses_30, R.drawable.drawing_stamp_glasses_31, R.drawable.drawing_stamp_glasses_32,
                R.drawable.drawing_stamp_glasses_33,
                R.drawable.drawing_stamp_glasses_color_1, R.drawable.drawing_stamp_glasses_color_2, R.drawable.drawing_stamp_glasses_color_3, R.drawable.drawing_stamp_glasses_color_4,
                R.drawable.drawing_stamp_glasses_color_5, R.drawable.drawing_stamp_glasses_color_6, R.drawable.drawing_stamp_glasses_color_7, R.drawable.drawing_stamp_glasses_color_8,
                R.drawable.drawing_stamp_glasses_color_9, R.drawable.drawing_stamp_glasses_color_10, R.drawable.drawing_stamp_glasses_color_11, R.drawable.drawing_stamp_glasses_color_12,
                R.drawable.drawing_stamp_glasses_color_13,
                R.drawable.drawing_stamp_face_image53,
                R.drawable.drawing_stamp_face_image54,
                R.drawable.drawing_stamp_face_image55,
                R.drawable.drawing_stamp_face_image56,
                R.drawable.drawing_stamp_face_image57,
                R.drawable.drawing_stamp_face_image58,
                R.drawable.drawing_stamp_face_image59,
                R.drawable.drawing_stamp_face_image60,
                R.drawable.drawing_stamp_face_image61,
                R.drawable.drawing_stamp_face_image62,
                R.drawable.drawing_stamp_face_image63,
                R.drawable.drawing_stamp_face_image64,
                R.drawable.drawing_stamp_face_image65,
                R.drawable.drawing_stamp_face_image66,
                R.drawable.drawing_stamp_face_image67,
                R.drawable.drawing_stamp_face_image68,
                R.drawable.drawing_stamp_hat_1, R.drawable.drawing_stamp_hat_2, R.drawable.drawing_stamp_hat_3, R.drawable.drawing_stamp_hat_4,
                R.drawable.drawing_stamp_hat_5, R.drawable.drawing_stamp_hat_6, R.drawable.drawing_stamp_hat_7, R.drawable.drawing_stamp_hat_8,
                R.drawable.drawing_stamp_hat_9, R.drawable.drawing_stamp_hat_10, R.drawable.drawing_stamp_hat_11, R.drawable.drawing_stamp_hat_12,
                R.drawable.drawing_stamp_hat_13, R.drawable.drawing_stamp_hat_14, R.drawable.drawing_stamp_hat_15,
                R.drawable.drawing_stamp_face_image43,
                R.drawable.drawing_stamp_face_image44,
                R.drawable.drawing_stamp_face_image45,
                R.drawable.drawing_stamp_face_image46,
                R.drawable.drawing_stamp_face_image47,
                R.drawable.drawing_stamp_face_image48,
                R.drawable.drawing_stamp_face_image49,
                R.drawable.drawing_stamp_face_image50,
                R.drawable.drawing_stamp_face_image51,
                R.drawable.drawing_stamp_face_image52,
                R.drawable.drawing_stamp_hair_color_1, R.drawable.drawing_stamp_hair_color_2, R.drawable.drawing_stamp_hair_color_3, R.drawable.drawing_stamp_hair_color_4,
                R.drawable.drawing_stamp_hair_color_5, R.drawable.drawing_stamp_hair_color_6, R.drawable.drawing_stamp_hair_color_7,
                R.drawable.drawing_stamp_hair_1, R.drawable.drawing_stamp_hair_2, R.drawable.drawing_stamp_hair_3, R.drawable.drawing_stamp_hair_4,
                R.drawable.drawing_stamp_hair_5, R.drawable.drawing_stamp_hair_6, R.drawable.drawing_stamp_hair_7, R.drawable.drawing_stamp_hair_8,
                R.drawable.drawing_stamp_hair_9, R.drawable.drawing_stamp_hair_10, R.drawable.drawing_stamp_hair_11, R.drawable.drawing_stamp_hair_12,
                R.drawable.drawing_stamp_hair_13, R.drawable.drawing_stamp_hair_14, R.drawable.drawing_stamp_hair_15, R.drawable.drawing_stamp_hair_16,
                R.drawable.drawing_stamp_hair_17, R.drawable.drawing_stamp_hair_18, R.drawable.drawing_stamp_hair_19, R.drawable.drawing_stamp_hair_20,
                R.drawable.drawing_stamp_hair_21, R.drawable.drawing_stamp_hair_22, R.drawable.drawing_stamp_hair_23, R.drawable.drawing_stamp_hair_24,
                R.drawable.drawing_stamp_hair_25, R.drawable.drawing_stamp_hair_26, R.drawable.drawing_stamp_hair_27, R.drawable.drawing_stamp_hair_28,
                R.drawable.drawing_stamp_hair_29, R.drawable.drawing_stamp_hair_30, R.drawable.drawing_stamp_hair_31, R.drawable.drawing_stamp_hair_32,
                R.drawable.drawing_stamp_hair_33, R.drawable.drawing_stamp_hair_34, R.drawable.drawing_stamp_hair_35, R.drawable.drawing_stamp_hair_36,
                R.drawable.drawing_stamp_hair_37, R.drawable.drawing_stamp_hair_38, R.drawable.drawing_stamp_hair_39, R.drawable.drawing_stamp_hair_40,
                R.drawable.drawing_stamp_hair_41, R.drawable.drawing_stamp_hair_42, R.drawable.drawing_stamp_hair_43, R.drawable.drawing_stamp_hair_44,
                R.drawable.drawing_stamp_hair_45, R.drawable.drawing_stamp_hair_46, R.drawable.drawing_stamp_hair_47, R.drawable.drawing_stamp_hair_48,
                R.drawable.drawing_stamp_hair_49, R.drawable.drawing_stamp_hair_50, R.drawable.drawing_stamp_hair_51, R.drawable.drawing_stamp_hair_52,
                R.drawable.drawing_stamp_hair_53, R.drawable.drawing_stamp_hair_54, R.drawable.drawing_stamp_hair_55, R.drawable.drawing_stamp_hair_56,
                R.drawable.drawing_stamp_hair_57, R.drawable.drawing_stamp_hair_58, R.drawable.drawing_stamp_hair_59, R.drawable.drawing_stamp_hair_60,
                R.drawable.drawing_stamp_hair_61, R.drawable.drawing_stamp_hair_62, R.drawable.drawing_stamp_hair_63, R.drawable.drawing_stamp_hair_64,
                R.drawable.drawing_stamp_hair_65, R.drawable.drawing_stamp_hair_66, R.drawable.drawing_stamp_hair_67, R.drawable.drawing_stamp_hair_68,
                R.drawable.drawing_stamp_hair_69, R.drawable.drawing_stamp_hair_70, R.drawable.drawing_stamp_hair_71, R.drawable.drawing_stamp_hair_72,
                R.drawable.drawing_stamp_hair_73, R.drawable.drawing_stamp_hair_74, R.drawable.drawing_stamp_hair_75, R.drawable.drawing_stamp_hair_76,
                R.drawable.drawing_stamp_hair_77, R.drawable.drawing_stamp_hair_78, R.drawable.drawing_stamp_hair_79, R.drawable.drawing_stamp_hair_80,
                R.drawable.drawing_stamp_hair_81, R.drawable.drawing_stamp_hair_82, R.drawable.drawing_stamp_hair_83, R.drawable.drawing_stamp_hair_84,
                R.drawable.drawing_stamp_hair_85, R.drawable.drawing_stamp_hair_86, R.drawable.drawing_stamp_hair_87, R.drawable.drawing_stamp_hair_88,
                R.drawable.drawing_stamp_face_image29,
                R.drawable.drawing_stamp_face_image30,
                R.drawable.drawing_stamp_face_image31,
                R.drawable.drawing_stamp_face_image32,
                R.drawable.drawing_stamp_face_image33,
                R.drawable.drawing_stamp_face_image34,
                R.drawable.drawing_stamp_face_image35,
                R.drawable.drawing_stamp_face_image36,
                R.drawable.drawing_stamp_face_image37,
                R.drawable.drawing_stamp_face_image38,
                R.drawable.drawing_stamp_face_image39,
                R.drawable.drawing_stamp_face_image40,
                R.drawable.drawing_stamp_face_image41,
                R.drawable.drawing_stamp_face_image42,
                R.drawable.drawing_stamp_beard_1, R.drawable.drawing_stamp_beard_2, R.drawable.drawing_stamp_beard_3, R.drawable.drawing_stamp_beard_4,
                R.drawable.drawing_stamp_beard_5, R.drawable.drawing_stamp_beard_6, R.drawable.drawing_stamp_beard_7, R.drawable.drawing_stamp_beard_8,
                R.drawable.drawing_stamp_beard_9, R.drawable.drawing_stamp_beard_10, R.drawable.drawing_stamp_beard_11, R.drawable.drawing_stamp_beard_12,
                R.drawable.drawing_stamp_beard_13, R.drawable.drawing_stamp_beard_14, R.drawable.drawing_stamp_beard_15,
                R.drawable.drawing_stamp_beard_16, R.drawable.drawing_stamp_beard_17, R.drawable.drawing_stamp_beard_18, R.drawable.drawing_stamp_beard_19,
                R.drawable.drawing_stamp_beard_20, R.drawable.drawing_stamp_beard_21, R.drawable.drawing_stamp_beard_22,
                R.drawable.drawing_stamp_whisker_1, R.drawable.drawing_stamp_whisker_2, R.drawable.drawing_stamp_whisker_3, R.drawable.drawing_stamp_whisker_4,
                R.drawable.drawing_stamp_whisker_5, R.drawable.drawing_stamp_whisker_6, R.drawable.drawing_stamp_whisker_7, R.drawable.drawing_stamp_whisker_8,
                R.drawable.drawing_stamp_whisker_9, R.drawable.drawing_stamp_whisker_10, R.drawable.drawing_stamp_whisker_11, R.drawable.drawing_stamp_whisker_12,
                R.drawable.drawing_stamp_whisker_13, R.drawable.drawing_stamp_whisker_14, R.drawable.drawing_stamp_whisker_15, R.drawable.drawing_stamp_whisker_16,
                R.drawable.drawing_stamp_whisker_17, R.drawable.drawing_stamp_whisker_18, R.drawable.drawing_stamp_whisker_19, R.drawable.drawing_stamp_whisker_20,
                R.drawable.drawing_stamp_whisker_21, R.drawable.drawing_stamp_whisker_22, R.drawable.drawing_stamp_whisker_23, R.drawable.drawing_stamp_whisker_24,
                R.drawable.drawing_stamp_whisker_25, R.drawable.drawing_stamp_whisker_26, R.drawable.drawing_stamp_whisker_27, R.drawable.drawing_stamp_whisker_28,
                R.drawable.drawing_stamp_whisker_29, R.drawable.drawing_stamp_whisker_30, R.drawable.drawing_stamp_whisker_31, R.drawable.drawing_stamp_whisker_32,
                R.drawable.drawing_stamp_whisker_33, R.drawable.drawing_stamp_whisker_34, R.drawable.drawing_stamp_whisker_35, R.drawable.drawing_stamp_whisker_36,
                R.drawable.drawing_stamp_whisker_37, R.drawable.drawing_stamp_whisker_38, R.drawable.drawing_stamp_whisker_39, R.drawable.drawing_stamp_whisker_40,
                R.drawable.drawing_stamp_whisker_41, R.drawable.drawing_stamp_whisker_42, R.drawable.drawing_stamp_whisker_43, R.drawable.drawing_stamp_whisker_44,
                R.drawable.drawing_stamp_whisker_45, R.drawable.drawing_stamp_whisker_46, R.drawable.drawing_stamp_whisker_47, R.drawable.drawing_stamp_whisker_48,
                R.drawable.drawing_stamp_whisker_49, R.drawable.drawing_stamp_whisker_50, R.drawable.drawing_stamp_whisker_51, R.drawable.drawing_stamp_whisker_52,
                R.drawable.drawing_stamp_whisker_53, R.drawable.drawing_stamp_whisker_54, R.drawable.drawing_stamp_whisker_55,
                R.drawable.drawing_stamp_ear_1, R.drawable.drawing_stamp_ear_2, R.drawable.drawing_stamp_ear_3, R.drawable.drawing_stamp_ear_4,
                R.drawable.drawing_stamp_ear_5, R.drawable.drawing_stamp_ear_6, R.drawable.drawing_stamp_ear_7, R.drawable.drawing_stamp_ear_8,
                R.drawable.drawing_stamp_ear_9, R.drawable.drawing_stamp_ear_10, R.drawable.drawing_stamp_ear_11, R.drawable.drawing_stamp_ear_12,
                R.drawable.drawing_stamp_ear_13, R.drawable.drawing_stamp_ear_14, R.drawable.drawing_stamp_ear_15, R.drawable.drawing_stamp_ear_16,
                R.drawable.drawing_stamp_ear_17, R.drawable.drawing_stamp_ear_18, R.drawable.drawing_stamp_ear_19, R.drawable.drawing_stamp_ear_20,
                R.drawable.drawing_stamp_ear_21, R.drawable.drawing_stamp_ear_22, R.drawable.drawing_stamp_ear_23, R.drawable.drawing_stamp_ear_24,
                R.drawable.drawing_stamp_ear_25,
        };
    }    
	/**
	 * Returns war stamps 1 to 48 in a new array built through a named local, which has the same
	 * effect as returning the initializer directly. getDrawersPaidResources lists numbers 13 to 48
	 * of these and none of 1 to 12.
	 */
	public int[] getDrawerStampWar() {
		// Index k holds war_image(k+1). For example, index 0 is war_image1 and index 12 is
		// war_image13, the first war id that also appears in getDrawersPaidResources.
		int[] stampDraw = {R.drawable.drawing_stamp_war_image1,
				R.drawable.drawing_stamp_war_image2,
				R.drawable.drawing_stamp_war_image3,
				R.drawable.drawing_stamp_war_image4,
				R.drawable.drawing_stamp_war_image5,
				R.drawable.drawing_stamp_war_image6,
				R.drawable.drawing_stamp_war_image7,
				R.drawable.drawing_stamp_war_image8,
				R.drawable.drawing_stamp_war_image9,
				R.drawable.drawing_stamp_war_image10,
				R.drawable.drawing_stamp_war_image11,
				R.drawable.drawing_stamp_war_image12,
				R.drawable.drawing_stamp_war_image13,
				R.drawable.drawing_stamp_war_image14,
				R.drawable.drawing_stamp_war_image15,
				R.drawable.drawing_stamp_war_image16,
				R.drawable.drawing_stamp_war_image17,
				R.drawable.drawing_stamp_war_image18,
				R.drawable.drawing_stamp_war_image19,
				R.drawable.drawing_stamp_war_image20,
				R.drawable.drawing_stamp_war_image21,
				R.drawable.drawing_stamp_war_image22,
				R.drawable.drawing_stamp_war_image23,
				R.drawable.drawing_stamp_war_image24,
				R.drawable.drawing_stamp_war_image25,
				R.drawable.drawing_stamp_war_image26,
				R.drawable.drawing_stamp_war_image27,
				R.drawable.drawing_stamp_war_image28,
				R.drawable.drawing_stamp_war_image29,
				R.drawable.drawing_stamp_war_image30,
				R.drawable.drawing_stamp_war_image31,
				R.drawable.drawing_stamp_war_image32,
				R.drawable.drawing_stamp_war_image33,
				R.drawable.drawing_stamp_war_image34,
				R.drawable.drawing_stamp_war_image35,
				R.drawable.drawing_stamp_war_image36,
				R.drawable.drawing_stamp_war_image37,
				R.drawable.drawing_stamp_war_image38,
				R.drawable.drawing_stamp_war_image39,
				R.drawable.drawing_stamp_war_image40,
				R.drawable.drawing_stamp_war_image41,
				R.drawable.drawing_stamp_war_image42,
				R.drawable.drawing_stamp_war_image43,
				R.drawable.drawing_stamp_war_image44,
				R.drawable.drawing_stamp_war_image45,
				R.drawable.drawing_stamp_war_image46,
				R.drawable.drawing_stamp_war_image47,
				R.drawable.drawing_stamp_war_image48};
		// The array was created in this call, so the caller owns it outright and can reorder or
		// alter it without affecting other callers.
		return stampDraw;
	}

	/**
	 * Transport stamps 1 to 78 in ascending order, allocated per call. getDrawersPaidResources
	 * contains numbers 13 to 78 and not 1 to 12, the same split used for war, vegetables, kingdom
	 * and buildings.
	 */
	public int[] getDrawerStampTransport() {
		// With 78 entries the last index is 77, which holds transport_image78. getToolbarInfo
		// wraps this array in the StampTransport print button in both toolbars.
		int[] stampDraw = {R.drawable.drawing_stamp_transport_image1,
				R.drawable.drawing_stamp_transport_image2,
				R.drawable.drawing_stamp_transport_image3,
				R.drawable.drawing_stamp_transport_image4,
				R.drawable.drawing_stamp_transport_image5,
				R.drawable.drawing_stamp_transport_image6,
				R.drawable.drawing_stamp_transport_image7,
				R.drawable.drawing_stamp_transport_image8,
				R.drawable.drawing_stamp_transport_image9,
				R.drawable.drawing_stamp_transport_image10,
				R.drawable.drawing_stamp_transport_image11,
				R.drawable.drawing_stamp_transport_image12,
				R.drawable.drawing_stamp_transport_image13,
				R.drawable.drawing_stamp_transport_image14,
				R.drawable.drawing_stamp_transport_image15,
				R.drawable.drawing_stamp_transport_image16,
				R.drawable.drawing_stamp_transport_image17,
				R.drawable.drawing_stamp_transport_image18,
				R.drawable.drawing_stamp_transport_image19,
				R.drawable.drawing_stamp_transport_image20,
				R.drawable.drawing_stamp_transport_image21,
				R.drawable.drawing_stamp_transport_image22,
				R.drawable.drawing_stamp_transport_image23,
				R.drawable.drawing_stamp_transport_image24,
				R.drawable.drawing_stamp_transport_image25,
				R.drawable.drawing_stamp_transport_image26,
				R.drawable.drawing_stamp_transport_image27,
				R.drawable.drawing_stamp_transport_image28,
				R.drawable.drawing_stamp_transport_image29,
				R.drawable.drawing_stamp_transport_image30,
				R.drawable.drawing_stamp_transport_image31,
				R.drawable.drawing_stamp_transport_image32,
				R.drawable.drawing_stamp_transport_image33,
				R.drawable.drawing_stamp_transport_image34,
				R.drawable.drawing_stamp_transport_image35,
				R.drawable.drawing_stamp_transport_image36,
				R.drawable.drawing_stamp_transport_image37,
				R.drawable.drawing_stamp_transport_image38,
				R.drawable.drawing_stamp_transport_image39,
				R.drawable.drawing_stamp_transport_image40,
				R.drawable.drawing_stamp_transport_image41,
				R.drawable.drawing_stamp_transport_image42,
				R.drawable.drawing_stamp_transport_image43,
				R.drawable.drawing_stamp_transport_image44,
				R.drawable.drawing_stamp_transport_image45,
				R.drawable.drawing_stamp_transport_image46,
				R.drawable.drawing_stamp_transport_image47,
				R.drawable.drawing_stamp_transport_image48,
				R.drawable.drawing_stamp_transport_image49,
				R.drawable.drawing_stamp_transport_image50,
				R.drawable.drawing_stamp_transport_image51,
				R.drawable.drawing_stamp_transport_image52,
				R.drawable.drawing_stamp_transport_image53,
				R.drawable.drawing_stamp_transport_image54,
				R.drawable.drawing_stamp_transport_image55,
				R.drawable.drawing_stamp_transport_image56,
				R.drawable.drawing_stamp_transport_image57,
				R.drawable.drawing_stamp_transport_image58,
				R.drawable.drawing_stamp_transport_image59,
				R.drawable.drawing_stamp_transport_image60,
				R.drawable.drawing_stamp_transport_image61,
				R.drawable.drawing_stamp_transport_image62,
				R.drawable.drawing_stamp_transport_image63,
				R.drawable.drawing_stamp_transport_image64,
				R.drawable.drawing_stamp_transport_image65,
				R.drawable.drawing_stamp_transport_image66,
				R.drawable.drawing_stamp_transport_image67,
				R.drawable.drawing_stamp_transport_image68,
				R.drawable.drawing_stamp_transport_image69,
				R.drawable.drawing_stamp_transport_image70,
				R.drawable.drawing_stamp_transport_image71,
				R.drawable.drawing_stamp_transport_image72,
				R.drawable.drawing_stamp_transport_image73,
				R.drawable.drawing_stamp_transport_image74,
				R.drawable.drawing_stamp_transport_image75,
				R.drawable.drawing_stamp_transport_image76,
				R.drawable.drawing_stamp_transport_image77,
				R.drawable.drawing_stamp_transport_image78};
		// A new array is returned for each call, so the array inside each toolbar's
		// ToolButtonParam is distinct from any array a later caller receives.
		return stampDraw;
	}

	/**
	 * Vegetable stamps 1 to 94 in ascending order, allocated per call. Numbers 13 to 94 appear in
	 * getDrawersPaidResources, so 82 of the 94 entries are on that list and the first twelve are
	 * not.
	 */
	public int[] getDrawerStampVegetables() {
		// Index k holds vegetables_image(k+1). For example, index 93 is vegetables_image94, the
		// final entry.
		int[] stampDraw = {R.drawable.drawing_stamp_vegetables_image1,
				R.drawable.drawing_stamp_vegetables_image2,
				R.drawable.drawing_stamp_vegetables_image3,
				R.drawable.drawing_stamp_vegetables_image4,
				R.drawable.drawing_stamp_vegetables_image5,
				R.drawable.drawing_stamp_vegetables_image6,
				R.drawable.drawing_stamp_vegetables_image7,
				R.drawable.drawing_stamp_vegetables_image8,
				R.drawable.drawing_stamp_vegetables_image9,
				R.drawable.drawing_stamp_vegetables_image10,
				R.drawable.drawing_stamp_vegetables_image11,
				R.drawable.drawing_stamp_vegetables_image12,
				R.drawable.drawing_stamp_vegetables_image13,
				R.drawable.drawing_stamp_vegetables_image14,
				R.drawable.drawing_stamp_vegetables_image15,
				R.drawable.drawing_stamp_vegetables_image16,
				R.drawable.drawing_stamp_vegetables_image17,
				R.drawable.drawing_stamp_vegetables_image18,
				R.drawable.drawing_stamp_vegetables_image19,
				R.drawable.drawing_stamp_vegetables_image20,
				R.drawable.drawing_stamp_vegetables_image21,
				R.drawable.drawing_stamp_vegetables_image22,
				R.drawable.drawing_stamp_vegetables_image23,
				R.drawable.drawing_stamp_vegetables_image24,
				R.drawable.drawing_stamp_vegetables_image25,
				R.drawable.drawing_stamp_vegetables_image26,
				R.drawable.drawing_stamp_vegetables_image27,
				R.drawable.drawing_stamp_vegetables_image28,
				R.drawable.drawing_stamp_vegetables_image29,
				R.drawable.drawing_stamp_vegetables_image30,
				R.drawable.drawing_stamp_vegetables_image31,
				R.drawable.drawing_stamp_vegetables_image32,
				R.drawable.drawing_stamp_vegetables_image33,
				R.drawable.drawing_stamp_vegetables_image34,
				R.drawable.drawing_stamp_vegetables_image35,
				R.drawable.drawing_stamp_vegetables_image36,
				R.drawable.drawing_stamp_vegetables_image37,
				R.drawable.drawing_stamp_vegetables_image38,
				R.drawable.drawing_stamp_vegetables_image39,
				R.drawable.drawing_stamp_vegetables_image40,
				R.drawable.drawing_stamp_vegetables_image41,
				R.drawable.drawing_stamp_vegetables_image42,
				R.drawable.drawing_stamp_vegetables_image43,
				R.drawable.drawing_stamp_vegetables_image44,
				R.drawable.drawing_stamp_vegetables_image45,
				R.drawable.drawing_stamp_vegetables_image46,
				R.drawable.drawing_stamp_vegetables_image47,
				R.drawable.drawing_stamp_vegetables_image48,
				R.drawable.drawing_stamp_vegetables_image49,
				R.drawable.drawing_stamp_vegetables_image50,
				R.drawable.drawing_stamp_vegetables_image51,
				R.drawable.drawing_stamp_vegetables_image52,
				R.drawable.drawing_stamp_vegetables_image53,
				R.drawable.drawing_stamp_vegetables_image54,
				R.drawable.drawing_stamp_vegetables_image55,
				R.drawable.drawing_stamp_vegetables_image56,
				R.drawable.drawing_stamp_vegetables_image57,
				R.drawable.drawing_stamp_vegetables_image58,
				R.drawable.drawing_stamp_vegetables_image59,
				R.drawable.drawing_stamp_vegetables_image60,
				R.drawable.drawing_stamp_vegetables_image61,
				R.drawable.drawing_stamp_vegetables_image62,
				R.drawable.drawing_stamp_vegetables_image63,
				R.drawable.drawing_stamp_vegetables_image64,
				R.drawable.drawing_stamp_vegetables_image65,
				R.drawable.drawing_stamp_vegetables_image66,
				R.drawable.drawing_stamp_vegetables_image67,
				R.drawable.drawing_stamp_vegetables_image68,
				R.drawable.drawing_stamp_vegetables_image69,
				R.drawable.drawing_stamp_vegetables_image70,
				R.drawable.drawing_stamp_vegetables_image71,
				R.drawable.drawing_stamp_vegetables_image72,
				R.drawable.drawing_stamp_vegetables_image73,
				R.drawable.drawing_stamp_vegetables_image74,
				R.drawable.drawing_stamp_vegetables_image75,
				R.drawable.drawing_stamp_vegetables_image76,
				R.drawable.drawing_stamp_vegetables_image77,
				R.drawable.drawing_stamp_vegetables_image78,
				R.drawable.drawing_stamp_vegetables_image79,
				R.drawable.drawing_stamp_vegetables_image80,
				R.drawable.drawing_stamp_vegetables_image81,
				R.drawable.drawing_stamp_vegetables_image82,
				R.drawable.drawing_stamp_vegetables_image83,
				R.drawable.drawing_stamp_vegetables_image84,
				R.drawable.drawing_stamp_vegetables_image85,
				R.drawable.drawing_stamp_vegetables_image86,
				R.drawable.drawing_stamp_vegetables_image87,
				R.drawable.drawing_stamp_vegetables_image88,
				R.drawable.drawing_stamp_vegetables_image89,
				R.drawable.drawing_stamp_vegetables_image90,
				R.drawable.drawing_stamp_vegetables_image91,
				R.drawable.drawing_stamp_vegetables_image92,
				R.drawable.drawing_stamp_vegetables_image93,
				R.drawable.drawing_stamp_vegetables_image94};
		// The caller receives sole ownership of the array, as with the other category getters.
		return stampDraw;
	}

    /**
     * Kingdom stamps 1 to 25, the smallest of the numbered print categories apart from geo, space
     * and figures. getDrawersPaidResources lists 13 to 25, so 13 entries are on that list and 12
     * are not.
     */
    public int[] getDrawerStampKingdom() {
        // The last entry has no trailing comma. That does not change the length, which is 25.
        return new int[] {
                R.drawable.drawing_stamp_kingdom_image1,
                R.drawable.drawing_stamp_kingdom_image2,
                R.drawable.drawing_stamp_kingdom_image3,
                R.drawable.drawing_stamp_kingdom_image4,
                R.drawable.drawing_stamp_kingdom_image5,
                R.drawable.drawing_stamp_kingdom_image6,
                R.drawable.drawing_stamp_kingdom_image7,
                R.drawable.drawing_stamp_kingdom_image8,
                R.drawable.drawing_stamp_kingdom_image9,
                R.drawable.drawing_stamp_kingdom_image10,
                R.drawable.drawing_stamp_kingdom_image11,
                R.drawable.drawing_stamp_kingdom_image12,
                R.drawable.drawing_stamp_kingdom_image13,
                R.drawable.drawing_stamp_kingdom_image14,
                R.drawable.drawing_stamp_kingdom_image15,
                R.drawable.drawing_stamp_kingdom_image16,
                R.drawable.drawing_stamp_kingdom_image17,
                R.drawable.drawing_stamp_kingdom_image18,
                R.drawable.drawing_stamp_kingdom_image19,
                R.drawable.drawing_stamp_kingdom_image20,
                R.drawable.drawing_stamp_kingdom_image21,
                R.drawable.drawing_stamp_kingdom_image22,
                R.drawable.drawing_stamp_kingdom_image23,
                R.drawable.drawing_stamp_kingdom_image24,
                R.drawable.drawing_stamp_kingdom_image25
        };
    }

    /**
     * Building stamps 1 to 95 in ascending order. getDrawersPaidResources lists 13 to 95 except
     * 60, 72, 73, 74 and 75, so those five ids and 1 to 12 are the building ids absent from that
     * list. That leaves 78 of the 95 building entries on it.
     */
    public int[] getDrawerStampBuildings() {
        // Index k holds buildings_image(k+1). For example, index 59 is buildings_image60, one of
        // the ids skipped by getDrawersPaidResources.
        return new int[] {
                R.drawable.drawing_stamp_buildings_image1,
                R.drawable.drawing_stamp_buildings_image2,
                R.drawable.drawing_stamp_buildings_image3,
                R.drawable.drawing_stamp_buildings_image4,
                R.drawable.drawing_stamp_buildings_image5,
                R.drawable.drawing_stamp_buildings_image6,
                R.drawable.drawing_stamp_buildings_image7,
                R.drawable.drawing_stamp_buildings_image8,
                R.drawable.drawing_stamp_buildings_image9,
                R.drawable.drawing_stamp_buildings_image10,
                R.drawable.drawing_stamp_buildings_image11,
                R.drawable.drawing_stamp_buildings_image12,
                R.drawable.drawing_stamp_buildings_image13,
                R.drawable.drawing_stamp_buildings_image14,
                R.drawable.drawing_stamp_buildings_image15,
                R.drawable.drawing_stamp_buildings_image16,
                R.drawable.drawing_stamp_buildings_image17,
                R.drawable.drawing_stamp_buildings_image18,
                R.drawable.drawing_stamp_buildings_image19,
                R.drawable.drawing_stamp_buildings_image20,
                R.drawable.drawing_stamp_buildings_image21,
                R.drawable.drawing_stamp_buildings_image22,
                R.drawable.drawing_stamp_buildings_image23,
                R.drawable.drawing_stamp_buildings_image24,
                R.drawable.drawing_stamp_buildings_image25,
                R.drawable.drawing_stamp_buildings_image26,
                R.drawable.drawing_stamp_buildings_image27,
                R.drawable.drawing_stamp_buildings_image28,
                R.drawable.drawing_stamp_buildings_image29,
                R.drawable.drawing_stamp_buildings_image30,
                R.drawable.drawing_stamp_buildings_image31,
                R.drawable.drawing_stamp_buildings_image32,
                R.drawable.drawing_stamp_buildings_image33,
                R.drawable.drawing_stamp_buildings_image34,
                R.drawable.drawing_stamp_buildings_image35,
                R.drawable.drawing_stamp_buildings_image36,
                R.drawable.drawing_stamp_buildings_image37,
                R.drawable.drawing_stamp_buildings_image38,
                R.drawable.drawing_stamp_buildings_image39,
                R.drawable.drawing_stamp_buildings_image40,
                R.drawable.drawing_stamp_buildings_image41,
                R.drawable.drawing_stamp_buildings_image42,
                R.drawable.drawing_stamp_buildings_image43,
                R.drawable.drawing_stamp_buildings_image44,
                R.drawable.drawing_stamp_buildings_image45,
                R.drawable.drawing_stamp_buildings_image46,
                R.drawable.drawing_stamp_buildings_image47,
                R.drawable.drawing_stamp_buildings_image48,
                R.drawable.drawing_stamp_buildings_image49,
                R.drawable.drawing_stamp_buildings_image50,
                R.drawable.drawing_stamp_buildings_image51,
                R.drawable.drawing_stamp_buildings_image52,
                R.drawable.drawing_stamp_buildings_image53,
                R.drawable.drawing_stamp_buildings_image54,
                R.drawable.drawing_stamp_buildings_image55,
                R.drawable.drawing_stamp_buildings_image56,
                R.drawable.drawing_stamp_buildings_image57,
                R.drawable.drawing_stamp_buildings_image58,
                R.drawable.drawing_stamp_buildings_image59,
                R.drawable.drawing_stamp_buildings_image60,
                R.drawable.drawing_stamp_buildings_image61,
                R.drawable.drawing_stamp_buildings_image62,
                R.drawable.drawing_stamp_buildings_image63,
                R.drawable.drawing_stamp_buildings_image64,
                R.drawable.drawing_stamp_buildings_image65,
                R.drawable.drawing_stamp_buildings_image66,
                R.drawable.drawing_stamp_buildings_image67,
                R.drawable.drawing_stamp_buildings_image68,
                R.drawable.drawing_stamp_buildings_image69,
                R.drawable.drawing_stamp_buildings_image70,
                R.drawable.drawing_stamp_buildings_image71,
                R.drawable.drawing_stamp_buildings_image72,
                R.drawable.drawing_stamp_buildings_image73,
                R.drawable.drawing_stamp_buildings_image74,
                R.drawable.drawing_stamp_buildings_image75,
                R.drawable.drawing_stamp_buildings_image76,
                R.drawable.drawing_stamp_buildings_image77,
                R.drawable.drawing_stamp_buildings_image78,
                R.drawable.drawing_stamp_buildings_image79,
                R.drawable.drawing_stamp_buildings_image80,
                R.drawable.drawing_stamp_buildings_image81,
                R.drawable.drawing_stamp_buildings_image82,
                R.drawable.drawing_stamp_buildings_image83,
                R.drawable.drawing_stamp_buildings_image84,
                R.drawable.drawing_stamp_buildings_image85,
                R.drawable.drawing_stamp_buildings_image86,
                R.drawable.drawing_stamp_buildings_image87,
                R.drawable.drawing_stamp_buildings_image88,
                R.drawable.drawing_stamp_buildings_image89,
                R.drawable.drawing_stamp_buildings_image90,
                R.drawable.drawing_stamp_buildings_image91,
                R.drawable.drawing_stamp_buildings_image92,
                R.drawable.drawing_stamp_buildings_image93,
                R.drawable.drawing_stamp_buildings_image94,
                R.drawable.drawing_stamp_buildings_image95
        };
    }

    /**
     * Twelve geo stamps in ascending order. No geo id appears in getDrawersPaidResources, so no
     * entry of this category is on that list.
     */
    public int[] getDrawerStampGeo() {
        return new int[] {
                R.drawable.drawing_stamp_geo_image1,
                R.drawable.drawing_stamp_geo_image2,
                R.drawable.drawing_stamp_geo_image3,
                R.drawable.drawing_stamp_geo_image4,
                R.drawable.drawing_stamp_geo_image5,
                R.drawable.drawing_stamp_geo_image6,
                R.drawable.drawing_stamp_geo_image7,
                R.drawable.drawing_stamp_geo_image8,
                R.drawable.drawing_stamp_geo_image9,
                R.drawable.drawing_stamp_geo_image10,
                R.drawable.drawing_stamp_geo_image11,
                R.drawable.drawing_stamp_geo_image12
        };
    }

    /**
     * Twelve space stamps. These ids are separate from the four background_space images returned
     * by getBackgroundSpaceClipArt, which belong to the paper group rather than the print group.
     * No space stamp appears in getDrawersPaidResources.
     */
    public int[] getDrawerStampSpace() {
        return new int[] {
                R.drawable.drawing_stamp_space_image1,
                R.drawable.drawing_stamp_space_image2,
                R.drawable.drawing_stamp_space_image3,
                R.drawable.drawing_stamp_space_image4,
                R.drawable.drawing_stamp_space_image5,
                R.drawable.drawing_stamp_space_image6,
                R.drawable.drawing_stamp_space_image7,
                R.drawable.drawing_stamp_space_image8,
                R.drawable.drawing_stamp_space_image9,
                R.drawable.drawing_stamp_space_image10,
                R.drawable.drawing_stamp_space_image11,
                R.drawable.drawing_stamp_space_image12
        };
    }

	/**
	 * Animal stamps 1 to 102, allocated per call. getDrawersPaidResources lists them in bands: 10
	 * to 19, 30 to 39, 50 to 59, 70 to 79 and 91 to 102. Numbers 1 to 9, 20 to 29, 40 to 49, 60 to
	 * 69 and 80 to 90 are not on that list.
	 */
	public int[] getDrawerStampAnimals() {
		// With 102 entries, index 101 holds animals_image102, the largest stamp category in this
		// class after the face catalogue.
		return new int[]{
				R.drawable.drawing_stamp_animals_image1,
				R.drawable.drawing_stamp_animals_image2,
				R.drawable.drawing_stamp_animals_image3,
				R.drawable.drawing_stamp_animals_image4,
				R.drawable.drawing_stamp_animals_image5,
				R.drawable.drawing_stamp_animals_image6,
				R.drawable.drawing_stamp_animals_image7,
				R.drawable.drawing_stamp_animals_image8,
				R.drawable.drawing_stamp_animals_image9,
				R.drawable.drawing_stamp_animals_image10,
				R.drawable.drawing_stamp_animals_image11,
				R.drawable.drawing_stamp_animals_image12,
				R.drawable.drawing_stamp_animals_image13,
				R.drawable.drawing_stamp_animals_image14,
				R.drawable.drawing_stamp_animals_image15,
				R.drawable.drawing_stamp_animals_image16,
				R.drawable.drawing_stamp_animals_image17,
				R.drawable.drawing_stamp_animals_image18,
				R.drawable.drawing_stamp_animals_image19,
				R.drawable.drawing_stamp_animals_image20,
				R.drawable.drawing_stamp_animals_image21,
				R.drawable.drawing_stamp_animals_image22,
				R.drawable.drawing_stamp_animals_image23,
				R.drawable.drawing_stamp_animals_image24,
				R.drawable.drawing_stamp_animals_image25,
				R.drawable.drawing_stamp_animals_image26,
				R.drawable.drawing_stamp_animals_image27,
				R.drawable.drawing_stamp_animals_image28,
				R.drawable.drawing_stamp_animals_image29,
				R.drawable.drawing_stamp_animals_image30,
				R.drawable.drawing_stamp_animals_image31,
				R.drawable.drawing_stamp_animals_image32,
				R.drawable.drawing_stamp_animals_image33,
				R.drawable.drawing_stamp_animals_image34,
				R.drawable.drawing_stamp_animals_image35,
				R.drawable.drawing_stamp_animals_image36,
				R.drawable.drawing_stamp_animals_image37,
				R.drawable.drawing_stamp_animals_image38,
				R.drawable.drawing_stamp_animals_image39,
				R.drawable.drawing_stamp_animals_image40,
				R.drawable.drawing_stamp_animals_image41,
				R.drawable.drawing_stamp_animals_image42,
				R.drawable.drawing_stamp_animals_image43,
				R.drawable.drawing_stamp_animals_image44,
				R.drawable.drawing_stamp_animals_image45,
				R.drawable.drawing_stamp_animals_image46,
				R.drawable.drawing_stamp_animals_image47,
				R.drawable.drawing_stamp_animals_image48,
				R.drawable.drawing_stamp_animals_image49,
				R.drawable.drawing_stamp_animals_image50,
				R.drawable.drawing_stamp_animals_image51,
				R.drawable.drawing_stamp_animals_image52,
				R.drawable.drawing_stamp_animals_image53,
				R.drawable.drawing_stamp_animals_image54,
				R.drawable.drawing_stamp_animals_image55,
				R.drawable.drawing_stamp_animals_image56,
				R.drawable.drawing_stamp_animals_image57,
				R.drawable.drawing_stamp_animals_image58,
				R.drawable.drawing_stamp_animals_image59,
				R.drawable.drawing_stamp_animals_image60,
				R.drawable.drawing_stamp_animals_image61,
				R.drawable.drawing_stamp_animals_image62,
				R.drawable.drawing_stamp_animals_image63,
				R.drawable.drawing_stamp_animals_image64,
				R.drawable.drawing_stamp_animals_image65,
				R.drawable.drawing_stamp_animals_image66,
				R.drawable.drawing_stamp_animals_image67,
				R.drawable.drawing_stamp_animals_image68,
				R.drawable.drawing_stamp_animals_image69,
				R.drawable.drawing_stamp_animals_image70,
				R.drawable.drawing_stamp_animals_image71,
				R.drawable.drawing_stamp_animals_image72,
				R.drawable.drawing_stamp_animals_image73,
				R.drawable.drawing_stamp_animals_image74,
				R.drawable.drawing_stamp_animals_image75,
				R.drawable.drawing_stamp_animals_image76,
				R.drawable.drawing_stamp_animals_image77,
				R.drawable.drawing_stamp_animals_image78,
				R.drawable.drawing_stamp_animals_image79,
				R.drawable.drawing_stamp_animals_image80,
				R.drawable.drawing_stamp_animals_image81,
				R.drawable.drawing_stamp_animals_image82,
				R.drawable.drawing_stamp_animals_image83,
				R.drawable.drawing_stamp_animals_image84,
				R.drawable.drawing_stamp_animals_image85,
				R.drawable.drawing_stamp_animals_image86,
				R.drawable.drawing_stamp_animals_image87,
				R.drawable.drawing_stamp_animals_image88,
				R.drawable.drawing_stamp_animals_image89,
				R.drawable.drawing_stamp_animals_image90,
				R.drawable.drawing_stamp_animals_image91,
				R.drawable.drawing_stamp_animals_image92,
				R.drawable.drawing_stamp_animals_image93,
				R.drawable.drawing_stamp_animals_image94,
				R.drawable.drawing_stamp_animals_image95,
				R.drawable.drawing_stamp_animals_image96,
				R.drawable.drawing_stamp_animals_image97,
				R.drawable.drawing_stamp_animals_image98,
				R.drawable.drawing_stamp_animals_image99,
				R.drawable.drawing_stamp_animals_image100,
				R.drawable.drawing_stamp_animals_image101,
				R.drawable.drawing_stamp_animals_image102
		};		
	}


	/**
	 * Twelve figure stamps in ascending order. Like geo and space, none of them appears in
	 * getDrawersPaidResources.
	 */
	public int[] getDrawerStampFigures() {
		return new int[]{
				R.drawable.drawing_stamp_figures_image1,
				R.drawable.drawing_stamp_figures_image2,
				R.drawable.drawing_stamp_figures_image3,
				R.drawable.drawing_stamp_figures_image4,
				R.drawable.drawing_stamp_figures_image5,
				R.drawable.drawing_stamp_figures_image6,
				R.drawable.drawing_stamp_figures_image7,
				R.drawable.drawing_stamp_figures_image8,
				R.drawable.drawing_stamp_figures_image9,
				R.drawable.drawing_stamp_figures_image10,
				R.drawable.drawing_stamp_figures_image11,
				R.drawable.drawing_stamp_figures_image12
		};
	}

	/**
	 * Returns 17 clothes ids numbered 40 to 56; clothes images below 40 are not returned here.
	 * getDrawersPaidResources also names clothes 6 to 39 except 26. Of the 17 entries here,
	 * numbers 42, 44 and 47 are not on that list.
	 */
	public int[] getDrawerStampClothes() {
		// Index 0 is clothes_image40, so index k holds clothes_image(k+40); for example, index 16
		// is clothes_image56. This array feeds the top-level clothes button of the avatar toolbar
		// and the StampClothes print button of both toolbars.
		return new int[]{
				R.drawable.drawing_stamp_clothes_image40,
				R.drawable.drawing_stamp_clothes_image41,
				R.drawable.drawing_stamp_clothes_image42,
				R.drawable.drawing_stamp_clothes_image43,
				R.drawable.drawing_stamp_clothes_image44,
				R.drawable.drawing_stamp_clothes_image45,
				R.drawable.drawing_stamp_clothes_image46,
				R.drawable.drawing_stamp_clothes_image47,
				R.drawable.drawing_stamp_clothes_image48,
				R.drawable.drawing_stamp_clothes_image49,
				R.drawable.drawing_stamp_clothes_image50,
				R.drawable.drawing_stamp_clothes_image51,
				R.drawable.drawing_stamp_clothes_image52,
				R.drawable.drawing_stamp_clothes_image53,
				R.drawable.drawing_stamp_clothes_image54,
				R.drawable.drawing_stamp_clothes_image55,
				R.drawable.drawing_stamp_clothes_image56,
				};
	}


	/**
	 * Four full-size nature backgrounds. The ids carry the landscapes prefix while the method and
	 * its label use Nature. The method is private, and its only caller is getToolbarInfo, which
	 * passes it with getBackgroundNatureClipArtThumb to one ToolButtonParam. Element i here and
	 * element i of the thumbnail array name the same numbered image, so the two arrays must be
	 * edited together.
	 */
	private int[] getBackgroundNatureClipArt() {
		return new int[]{
				R.drawable.drawing_background_landscapes_image1,
				R.drawable.drawing_background_landscapes_image2,
				R.drawable.drawing_background_landscapes_image3,
				R.drawable.drawing_background_landscapes_image4};	
	}
	
	/**
	 * Eight holiday backgrounds, images 1 to 8 in order, matched index by index with
	 * getBackgroundHolidaysClipArtThumb. getDrawersPaidResources names only the thumbnails of
	 * holidays 5, 6 and 8, not these full-size ids.
	 */
	private int[] getBackgroundHolidaysClipArt() {
		return new int[]{
				R.drawable.drawing_background_holidays_image1,
				R.drawable.drawing_background_holidays_image2,
				R.drawable.drawing_background_holidays_image3,
				R.drawable.drawing_background_holidays_image4,
				R.drawable.drawing_background_holidays_image5,
				R.drawable.drawing_background_holidays_image6,
				R.drawable.drawing_background_holidays_image7,
				R.drawable.drawing_background_holidays_image8
		};	
	}

	/**
	 * Four playground backgrounds, kept in the same order and length as the playground thumbnail
	 * array. No playground id, full-size or thumbnail, appears in getDrawersPaidResources.
	 */
	private int[] getBackgroundPlaygroundClipArt() {
		return new int[]{
				R.drawable.drawing_background_playground_image1,
				R.drawable.drawing_background_playground_image2,
				R.drawable.drawing_background_playground_image3,
				R.drawable.drawing_background_playground_image4
		};	
	}

	/**
	 * Seven interior backgrounds, images 1 to 7. The thumbnails of 5, 6 and 7 are the interior
	 * entries in getDrawersPaidResources.
	 */
	private int[] getBackgroundInteriorsClipArt() {
		return new int[]{
				R.drawable.drawing_background_interiors_image1,
				R.drawable.drawing_background_interiors_image2,
				R.drawable.drawing_background_interiors_image3,
				R.drawable.drawing_background_interiors_image4,
				R.drawable.drawing_background_interiors_image5,
				R.drawable.drawing_background_interiors_image6,
				R.drawable.drawing_background_interiors_image7};	
	}

	/**
	 * Six castle backgrounds paired index by index with the six castle thumbnails. None of them
	 * appears in getDrawersPaidResources.
	 */
	private int[] getBackgroundCastlesClipArt() {
		return new int[]{
				R.drawable.drawing_background_castles_image1,
				R.drawable.drawing_background_castles_image2,
				R.drawable.drawing_background_castles_image3,
				R.drawable.drawing_background_castles_image4,
				R.drawable.drawing_background_castles_image5,
				R.drawable.drawing_background_castles_image6};	
	}
	
	/**
	 * Four travel backgrounds, none of them in getDrawersPaidResources. Only getToolbarInfo's
	 * paper group uses this array.
	 */
	private int[] getBackgroundTravelClipArt() {
		return new int[]{
				R.drawable.drawing_background_travel_image1,
				R.drawable.drawing_background_travel_image2,
				R.drawable.drawing_background_travel_image3,
				R.drawable.drawing_background_travel_image4};
	}

	/**
	 * Eight sports backgrounds. The thumbnails of images 5 to 8 are listed in
	 * getDrawersPaidResources, so half of this category is on that list.
	 */
	private int[] getBackgroundSportsClipArt() {
		return new int[]{
				R.drawable.drawing_background_sports_image1,
				R.drawable.drawing_background_sports_image2,
				R.drawable.drawing_background_sports_image3,
				R.drawable.drawing_background_sports_image4,
				R.drawable.drawing_background_sports_image5,
				R.drawable.drawing_background_sports_image6,
				R.drawable.drawing_background_sports_image7,
				R.drawable.drawing_background_sports_image8};
	}

	/**
	 * Four city backgrounds in the same order as their thumbnails. None is on the paid list.
	 */
	private int[] getBackgroundCitiesClipArt() {
		return new int[]{
				R.drawable.drawing_background_cities_image1,
				R.drawable.drawing_background_cities_image2,
				R.drawable.drawing_background_cities_image3,
				R.drawable.drawing_background_cities_image4};
	}
	
	/**
	 * Four space backgrounds. They are distinct from the twelve space stamps of
	 * getDrawerStampSpace, and none appears in getDrawersPaidResources.
	 */
	private int[] getBackgroundSpaceClipArt() {
		return new int[]{
				R.drawable.drawing_background_space_image1,
				R.drawable.drawing_background_space_image2,
				R.drawable.drawing_background_space_image3,
				R.drawable.drawing_background_space_image4};
	}
	
	
	
	
	/**
	 * Thumbnail twin of getBackgroundNatureClipArt, with the same length of four and the same
	 * order, so thumbnail index i corresponds to full image index i. A length mismatch between the
	 * two would leave one category entry with no counterpart.
	 */
	private int[] getBackgroundNatureClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_landscapes_image1_thumb,
				R.drawable.drawing_background_landscapes_image2_thumb,
				R.drawable.drawing_background_landscapes_image3_thumb,
				R.drawable.drawing_background_landscapes_image4_thumb};	
	}
	
	/**
	 * Eight holiday thumbnails matching getBackgroundHolidaysClipArt. Elements at indexes 4, 5 and
	 * 7 (images 5, 6 and 8) are the ids that getDrawersPaidResources lists for this category.
	 */
	private int[] getBackgroundHolidaysClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_holidays_image1_thumb,
				R.drawable.drawing_background_holidays_image2_thumb,
				R.drawable.drawing_background_holidays_image3_thumb,
				R.drawable.drawing_background_holidays_image4_thumb,
				R.drawable.drawing_background_holidays_image5_thumb,
				R.drawable.drawing_background_holidays_image6_thumb,
				R.drawable.drawing_background_holidays_image7_thumb,
				R.drawable.drawing_background_holidays_image8_thumb
				};	
	}
	
	/**
	 * Four playground thumbnails, matched by position with the full-size playground array.
	 */
	private int[] getBackgroundPlaygroundClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_playground_image1_thumb,
				R.drawable.drawing_background_playground_image2_thumb,
				R.drawable.drawing_background_playground_image3_thumb,
				R.drawable.drawing_background_playground_image4_thumb
				};	
	}
	
	/**
	 * Seven interior thumbnails. Indexes 4 to 6, images 5 to 7, are on the paid list.
	 */
	private int[] getBackgroundInteriorsClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_interiors_image1_thumb,
				R.drawable.drawing_background_interiors_image2_thumb,
				R.drawable.drawing_background_interiors_image3_thumb,
				R.drawable.drawing_background_interiors_image4_thumb,
				R.drawable.drawing_background_interiors_image5_thumb,
				R.drawable.drawing_background_interiors_image6_thumb,
				R.drawable.drawing_background_interiors_image7_thumb
				};	
	}
	
	/**
	 * Six castle thumbnails in the same order as getBackgroundCastlesClipArt.
	 */
	private int[] getBackgroundCastlesClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_castles_image1_thumb,
				R.drawable.drawing_background_castles_image2_thumb,
				R.drawable.drawing_background_castles_image3_thumb,
				R.drawable.drawing_background_castles_image4_thumb,
				R.drawable.drawing_background_castles_image5_thumb,
				R.drawable.drawing_background_castles_image6_thumb
				};	
	}
	
	/**
	 * Four travel thumbnails, matched by index with the full-size travel array.
	 */
	private int[] getBackgroundTravelClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_travel_image1_thumb,
				R.drawable.drawing_background_travel_image2_thumb,
				R.drawable.drawing_background_travel_image3_thumb,
				R.drawable.drawing_background_travel_image4_thumb
		};
	}
	
	/**
	 * Eight sports thumbnails. Images 5 to 8, at indexes 4 to 7, are the sports entries in
	 * getDrawersPaidResources.
	 */
	private int[] getBackgroundSportsClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_sports_image1_thumb,
				R.drawable.drawing_background_sports_image2_thumb,
				R.drawable.drawing_background_sports_image3_thumb,
				R.drawable.drawing_background_sports_image4_thumb,
				R.drawable.drawing_background_sports_image5_thumb,
				R.drawable.drawing_background_sports_image6_thumb,
				R.drawable.drawing_background_sports_image7_thumb,
				R.drawable.drawing_background_sports_image8_thumb
		};
	}
	
	/**
	 * Four city thumbnails, in step with getBackgroundCitiesClipArt.
	 */
	private int[] getBackgroundCitiesClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_cities_image1_thumb,
				R.drawable.drawing_background_cities_image2_thumb,
				R.drawable.drawing_background_cities_image3_thumb,
				R.drawable.drawing_background_cities_image4_thumb
		};
	}
	
	/**
	 * Four space thumbnails, the last of the nine thumbnail arrays used by the paper group of the
	 * non-avatar toolbar.
	 */
	private int[] getBackgroundSpaceClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_space_image1_thumb,
				R.drawable.drawing_background_space_image2_thumb,
				R.drawable.drawing_background_space_image3_thumb,
				R.drawable.drawing_background_space_image4_thumb
		};
	}

    /**
     * Returns the drawable resource IDs for the paid drawer items.
     */
    @Override
    public int[] getDrawersPaidResources() {

        // One literal concatenates ids from several stamp categories, face part stamps, background
        // thumbnails, animals and clothes, and a new array is built on every call. For backgrounds
        // it holds thumbnail ids (holidays 5, 6 and 8, interiors 5 to 7, sports 5 to 8), not the
        // full images, so a check against a full-size background id finds nothing. War, transport,
        // vegetables, kingdom and buildings all start at number 13. Geo, space and figures stamps
        // do not appear at all, and clothes 6 to 39 are listed even though getDrawerStampClothes
        // starts at 40.
        return new int[]{R.drawable.drawing_stamp_war_image13, R.drawable.drawing_stamp_war_image14, R.drawable.drawing_stamp_war_image15,
                R.drawable.drawing_stamp_war_image16, R.drawable.drawing_stamp_war_image17, R.drawable.drawing_stamp_war_image18, R.drawable.drawing_stamp_war_image19,
                R.drawable.drawing_stamp_war_image20, R.drawable.drawing_stamp_war_image21, R.drawable.drawing_stamp_war_image22, R.drawable.drawing_stamp_war_image23,
                R.drawable.drawing_stamp_war_image24, R.drawable.drawing_stamp_war_image25, R.drawable.drawing_stamp_war_image26, R.drawable.drawing_stamp_war_image27,
                R.drawable.drawing_stamp_war_image28, R.drawable.drawing_stamp_war_image29, R.drawable.drawing_stamp_war_image30, R.drawable.drawing_stamp_war_image31,
                R.drawable.drawing_stamp_war_image32, R.drawable.drawing_stamp_war_image33, R.drawable.drawing_stamp_war_image34, R.drawable.drawing_stamp_war_image35,
                R.drawable.drawing_stamp_war_image36, R.drawable.drawing_stamp_war_image37, R.drawable.drawing_stamp_war_image38, R.drawable.drawing_stamp_war_image39,
                R.drawable.drawing_stamp_war_image40, R.drawable.drawing_stamp_war_image41, R.drawable.drawing_stamp_war_image42, R.drawable.drawing_stamp_war_image43,
                R.drawable.drawing_stamp_war_image44, R.drawable.drawing_stamp_war_image45, R.drawable.drawing_stamp_war_image46, R.drawable.drawing_stamp_war_image47,
                R.drawable.drawing_stamp_war_image48,

                R.drawable.drawing_stamp_transport_image13, R.drawable.drawing_stamp_transport_image14, R.drawable.drawing_stamp_transport_image15, R.drawable.drawing_stamp_transport_image16,
                R.drawable.drawing_stamp_transport_image17, R.drawable.drawing_stamp_transport_image18, R.drawable.drawing_stamp_transport_image19, R.drawable.drawing_stamp_transport_image20,
                R.drawable.drawing_stamp_transport_image21, R.drawable.drawing_stamp_transport_image22, R.drawable.drawing_stamp_transport_image23, R.drawable.drawing_stamp_transport_image24,
                R.drawable.drawing_stamp_transport_image25, R.drawable.drawing_stamp_transport_image26, R.drawable.drawing_stamp_transport_image27, R.drawable.drawing_stamp_transport_image28,
                R.drawable.drawing_stamp_transport_image29, R.drawable.drawing_stamp_transport_image30, R.drawable.drawing_stamp_transport_image31, R.drawable.drawing_stamp_transport_image32,
                R.drawable.drawing_stamp_transport_image33, R.drawable.drawing_stamp_transport_image34, R.drawable.drawing_stamp_transport_image35, R.drawable.drawing_stamp_transport_image36,
                R.drawable.drawing_stamp_transport_image37, R.drawable.drawing_stamp_transport_image38, R.drawable.drawing_stamp_transport_image39, R.drawable.drawing_stamp_transport_image40,
                R.drawable.drawing_stamp_transport_image41, R.drawable.drawing_stamp_transport_image42, R.drawable.drawing_stamp_transport_image43, R.drawable.drawing_stamp_transport_image44,
                R.drawable.drawing_stamp_transport_image45, R.drawable.drawing_stamp_transport_image46, R.drawable.drawing_stamp_transport_image47, R.drawable.drawing_stamp_transport_image48,
                R.drawable.drawing_stamp_transport_image49, R.drawable.drawing_stamp_transport_image50, R.drawable.drawing_stamp_transport_image51, R.drawable.drawing_stamp_transport_image52,
                R.drawable.drawing_stamp_transport_image53, R.drawable.drawing_stamp_transport_image54, R.drawable.drawing_stamp_transport_image55, R.drawable.drawing_stamp_transport_image56,
                R.drawable.drawing_stamp_transport_image57, R.drawable.drawing_stamp_transport_image58, R.drawable.drawing_stamp_transport_image59, R.drawable.drawing_stamp_transport_image60,
                R.drawable.drawing_stamp_transport_image61, R.drawable.drawing_stamp_transport_image62, R.drawable.drawing_stamp_transport_image63, R.drawable.drawing_stamp_transport_image64,
                R.drawable.drawing_stamp_transport_image65, R.drawable.drawing_stamp_transport_image66, R.drawable.drawing_stamp_transport_image67, R.drawable.drawing_stamp_transport_image68,
                R.drawable.drawing_stamp_transport_image69, R.drawable.drawing_stamp_transport_image70, R.drawable.drawing_stamp_transport_image71, R.drawable.drawing_stamp_transport_image72,
                R.drawable.drawing_stamp_transport_image73, R.drawable.drawing_stamp_transport_image74, R.drawable.drawing_stamp_transport_image75, R.drawable.drawing_stamp_transport_image76,
                R.drawable.drawing_stamp_transport_image77, R.drawable.drawing_stamp_transport_image78,

                R.drawable.drawing_stamp_vegetables_image13, R.drawable.drawing_stamp_vegetables_image14, R.drawable.drawing_stamp_vegetables_image15, R.drawable.drawing_stamp_vegetables_image16,
                R.drawable.drawing_stamp_vegetables_image17, R.drawable.drawing_stamp_vegetables_image18, R.drawable.drawing_stamp_vegetables_image19, R.drawable.drawing_stamp_vegetables_image20,
                R.drawable.drawing_stamp_vegetables_image21, R.drawable.drawing_stamp_vegetables_image22, R.drawable.drawing_stamp_vegetables_image23, R.drawable.drawing_stamp_vegetables_image24,
                R.drawable.drawing_stamp_vegetables_image25, R.drawable.drawing_stamp_vegetables_image26, R.drawable.drawing_stamp_vegetables_image27, R.drawable.drawing_stamp_vegetables_image28,
                R.drawable.drawing_stamp_vegetables_image29, R.drawable.drawing_stamp_vegetables_image30, R.drawable.drawing_stamp_vegetables_image31, R.drawable.drawing_stamp_vegetables_image32,
                R.drawable.drawing_stamp_vegetables_image33, R.drawable.drawing_stamp_vegetables_image34, R.drawable.drawing_stamp_vegetables_image35, R.drawable.drawing_stamp_vegetables_image36,
                R.drawable.drawing_stamp_vegetables_image37, R.drawable.drawing_stamp_vegetables_image38, R.drawable.drawing_stamp_vegetables_image39, R.drawable.drawing_stamp_vegetables_image40,
                R.drawable.drawing_stamp_vegetables_image41, R.drawable.drawing_stamp_vegetables_image42, R.drawable.drawing_stamp_vegetables_image43, R.drawable.drawing_stamp_vegetables_image44,
                R.drawable.drawing_stamp_vegetables_image45, R.drawable.drawing_stamp_vegetables_image46, R.drawable.drawing_stamp_vegetables_image47, R.drawable.drawing_stamp_vegetables_image48,
                R.drawable.drawing_stamp_vegetables_image49, R.drawable.drawing_stamp_vegetables_image50, R.drawable.drawing_stamp_vegetables_image51, R.drawable.drawing_stamp_vegetables_image52,
                R.drawable.drawing_stamp_vegetables_image53, R.drawable.drawing_stamp_vegetables_image54, R.drawable.drawing_stamp_vegetables_image55, R.drawable.drawing_stamp_vegetables_image56,
                R.drawable.drawing_stamp_vegetables_image57, R.drawable.drawing_stamp_vegetables_image58, R.drawable.drawing_stamp_vegetables_image59, R.drawable.drawing_stamp_vegetables_image60,
                R.drawable.drawing_stamp_vegetables_image61, R.drawable.drawing_stamp_vegetables_image62, R.drawable.drawing_stamp_vegetables_image63, R.drawable.drawing_stamp_vegetables_image64,
                R.drawable.drawing_stamp_vegetables_image65, R.drawable.drawing_stamp_vegetables_image66, R.drawable.drawing_stamp_vegetables_image67, R.drawable.drawing_stamp_vegetables_image68,
                R.drawable.drawing_stamp_vegetables_image69, R.drawable.drawing_stamp_vegetables_image70, R.drawable.drawing_stamp_vegetables_image71, R.drawable.drawing_stamp_vegetables_image72,
                R.drawable.drawing_stamp_vegetables_image73, R.drawable.drawing_stamp_vegetables_image74, R.drawable.drawing_stamp_vegetables_image75, R.drawable.drawing_stamp_vegetables_image76,
                R.drawable.drawing_stamp_vegetables_image77, R.drawable.drawing_stamp_vegetables_image78, R.drawable.drawing_stamp_vegetables_image79, R.drawable.drawing_stamp_vegetables_image80,
                R.drawable.drawing_stamp_vegetables_image81, R.drawable.drawing_stamp_vegetables_image82, R.drawable.drawing_stamp_vegetables_image83, R.drawable.drawing_stamp_vegetables_image84,
                R.drawable.drawing_stamp_vegetables_image85, R.drawable.drawing_stamp_vegetables_image86, R.drawable.drawing_stamp_vegetables_image87, R.drawable.drawing_stamp_vegetables_image88,
                R.drawable.drawing_stamp_vegetables_image89, R.drawable.drawing_stamp_vegetables_image90, R.drawable.drawing_stamp_vegetables_image91, R.drawable.drawing_stamp_vegetables_image92,
                R.drawable.drawing_stamp_vegetables_image93, R.drawable.drawing_stamp_vegetables_image94,

                R.drawable.drawing_stamp_kingdom_image13, R.drawable.drawing_stamp_kingdom_image14, R.drawable.drawing_stamp_kingdom_image15,
                R.drawable.drawing_stamp_kingdom_image16, R.drawable.drawing_stamp_kingdom_image17, R.drawable.drawing_stamp_kingdom_image18, R.drawable.drawing_stamp_kingdom_image19,
                R.drawable.drawing_stamp_kingdom_image20, R.drawable.drawing_stamp_kingdom_image21, R.drawable.drawing_stamp_kingdom_image22, R.drawable.drawing_stamp_kingdom_image23,
                R.drawable.drawing_stamp_kingdom_image24, R.drawable.drawing_stamp_kingdom_image25,

                R.drawable.drawing_stamp_buildings_image13, R.drawable.drawing_stamp_buildings_image14, R.drawable.drawing_stamp_buildings_image15, R.drawable.drawing_stamp_buildings_image16,
                R.drawable.drawing_stamp_buildings_image17, R.drawable.drawing_stamp_buildings_image18, R.drawable.drawing_stamp_buildings_image19, R.drawable.drawing_stamp_buildings_image20,
                R.drawable.drawing_stamp_buildings_image21, R.drawable.drawing_stamp_buildings_image22, R.drawable.drawing_stamp_buildings_image23, R.drawable.drawing_stamp_buildings_image24,
                R.drawable.drawing_stamp_buildings_image25, R.drawable.drawing_stamp_buildings_image26, R.drawable.drawing_stamp_buildings_image27, R.drawable.drawing_stamp_buildings_image28,
                R.drawable.drawing_stamp_buildings_image29, R.drawable.drawing_stamp_buildings_image30, R.drawable.drawing_stamp_buildings_image31, R.drawable.drawing_stamp_buildings_image32,
                R.drawable.drawing_stamp_buildings_image33, R.drawable.drawing_stamp_buildings_image34, R.drawable.drawing_stamp_buildings_image35, R.drawable.drawing_stamp_buildings_image36,
                R.drawable.drawing_stamp_buildings_image37, R.drawable.drawing_stamp_buildings_image38, R.drawable.drawing_stamp_buildings_image39, R.drawable.drawing_stamp_buildings_image40,
                R.drawable.drawing_stamp_buildings_image41, R.drawable.drawing_stamp_buildings_image42, R.drawable.drawing_stamp_buildings_image43, R.drawable.drawing_stamp_buildings_image44,
                R.drawable.drawing_stamp_buildings_image45, R.drawable.drawing_stamp_buildings_image46, R.drawable.drawing_stamp_buildings_image47, R.drawable.drawing_stamp_buildings_image48,
                R.drawable.drawing_stamp_buildings_image49, R.drawable.drawing_stamp_buildings_image50, R.drawable.drawing_stamp_buildings_image51, R.drawable.drawing_stamp_buildings_image52,
                R.drawable.drawing_stamp_buildings_image53, R.drawable.drawing_stamp_buildings_image54, R.drawable.drawing_stamp_buildings_image55, R.drawable.drawing_stamp_buildings_image56,
                R.drawable.drawing_stamp_buildings_image57, R.drawable.drawing_stamp_buildings_image58, R.drawable.drawing_stamp_buildings_image59, R.drawable.drawing_stamp_buildings_image61,
                R.drawable.drawing_stamp_buildings_image62, R.drawable.drawing_stamp_buildings_image63, R.drawable.drawing_stamp_buildings_image64, R.drawable.drawing_stamp_buildings_image65,
                R.drawable.drawing_stamp_buildings_image66, R.drawable.drawing_stamp_buildings_image67, R.drawable.drawing_stamp_buildings_image68, R.drawable.drawing_stamp_buildings_image69,
                R.drawable.drawing_stamp_buildings_image70, R.drawable.drawing_stamp_buildings_image71, R.drawable.drawing_stamp_buildings_image76, R.drawable.drawing_stamp_buildings_image77,
                R.drawable.drawing_stamp_buildings_image78, R.drawable.drawing_stamp_buildings_image79, R.drawable.drawing_stamp_buildings_image80, R.drawable.drawing_stamp_buildings_image81,
                R.drawable.drawing_stamp_buildings_image82, R.drawable.drawing_stamp_buildings_image83, R.drawable.drawing_stamp_buildings_image84, R.drawable.drawing_stamp_buildings_image85,
                R.drawable.drawing_stamp_buildings_image86, R.drawable.drawing_stamp_buildings_image87, R.drawable.drawing_stamp_buildings_image88, R.drawable.drawing_stamp_buildings_image89,
                R.drawable.drawing_stamp_buildings_image90, R.drawable.drawing_stamp_buildings_image91, R.drawable.drawing_stamp_buildings_image92, R.drawable.drawing_stamp_buildings_image93,
                R.drawable.drawing_stamp_buildings_image94, R.drawable.drawing_stamp_buildings_image95,

                R.drawable.drawing_background_holidays_image5_thumb, R.drawable.drawing_background_holidays_image6_thumb, R.drawable.drawing_background_holidays_image8_thumb,
                R.drawable.drawing_background_interiors_image5_thumb, R.drawable.drawing_background_interiors_image6_thumb, R.drawable.drawing_background_interiors_image7_thumb,
                R.drawable.drawing_background_sports_image5_thumb, R.drawable.drawing_background_sports_image6_thumb, R.drawable.drawing_background_sports_image7_thumb,
                R.drawable.drawing_background_sports_image8_thumb,

                R.drawable.drawing_stamp_beard_1, R.drawable.drawing_stamp_beard_3, R.drawable.drawing_stamp_beard_4, R.drawable.drawing_stamp_beard_6, R.drawable.drawing_stamp_beard_7,
                R.drawable.drawing_stamp_beard_8, R.drawable.drawing_stamp_beard_9, R.drawable.drawing_stamp_beard_10, R.drawable.drawing_stamp_beard_11, R.drawable.drawing_stamp_beard_12,
                R.drawable.drawing_stamp_beard_13, R.drawable.drawing_stamp_beard_14, R.drawable.drawing_stamp_beard_15, R.drawable.drawing_stamp_beard_16, R.drawable.drawing_stamp_beard_19,
                R.drawable.drawing_stamp_beard_20, R.drawable.drawing_stamp_beard_22,

                R.drawable.drawing_stamp_ear_5, R.drawable.drawing_stamp_ear_6, R.drawable.drawing_stamp_ear_7, R.drawable.drawing_stamp_ear_8, R.drawable.drawing_stamp_ear_9,
                R.drawable.drawing_stamp_ear_10, R.drawable.drawing_stamp_ear_11, R.drawable.drawing_stamp_ear_12, R.drawable.drawing_stamp_ear_13, R.drawable.drawing_stamp_ear_14,
                R.drawable.drawing_stamp_ear_15, R.drawable.drawing_stamp_ear_16, R.drawable.drawing_stamp_ear_17, R.drawable.drawing_stamp_ear_18, R.drawable.drawing_stamp_ear_19,
                R.drawable.drawing_stamp_ear_20, R.drawable.drawing_stamp_ear_21, R.drawable.drawing_stamp_ear_22, R.drawable.drawing_stamp_ear_23, R.drawable.drawing_stamp_ear_24,

                R.drawable.drawing_stamp_eyes_5, R.drawable.drawing_stamp_eyes_6, R.drawable.drawing_stamp_eyes_7, R.drawable.drawing_stamp_eyes_8, R.drawable.drawing_stamp_eyes_9,
                R.drawable.drawing_stamp_eyes_10, R.drawable.drawing_stamp_eyes_11, R.drawable.drawing_stamp_eyes_12, R.drawable.drawing_stamp_eyes_17, R.drawable.drawing_stamp_eyes_18,
                R.drawable.drawing_stamp_eyes_19, R.drawable.drawing_stamp_eyes_20, R.drawable.drawing_stamp_eyes_21, R.drawable.drawing_stamp_eyes_26, R.drawable.drawing_stamp_eyes_27,
                R.drawable.drawing_stamp_eyes_34, R.drawable.drawing_stamp_eyes_35, R.drawable.drawing_stamp_eyes_36, R.drawable.drawing_stamp_eyes_37, R.drawable.drawing_stamp_eyes_38,
                R.drawable.drawing_stamp_eyes_39, R.drawable.drawing_stamp_eyes_40, R.drawable.drawing_stamp_eyes_41, R.drawable.drawing_stamp_eyes_42,

                R.drawable.drawing_stamp_face_image1, R.drawable.drawing_stamp_face_image2, R.drawable.drawing_stamp_face_image3, R.drawable.drawing_stamp_face_image4, R.drawable.drawing_stamp_face_image16,
                R.drawable.drawing_stamp_face_image17, R.drawable.drawing_stamp_face_image19, R.drawable.drawing_stamp_face_image20, R.drawable.drawing_stamp_face_image24, R.drawable.drawing_stamp_face_image25,
                R.drawable.drawing_stamp_face_image26, R.drawable.drawing_stamp_face_image27, R.drawable.drawing_stamp_face_image28, R.drawable.drawing_stamp_face_image34, R.drawable.drawing_stamp_face_image35,
                R.drawable.drawing_stamp_face_image37, R.drawable.drawing_stamp_face_image38, R.drawable.drawing_stamp_face_image39, R.drawable.drawing_stamp_face_image40, R.drawable.drawing_stamp_face_image41,
                R.drawable.drawing_stamp_face_image42, R.drawable.drawing_stamp_face_image54, R.drawable.drawing_stamp_face_image55, R.drawable.drawing_stamp_face_image56, R.drawable.drawing_stamp_face_image59,
                R.drawable.drawing_stamp_face_image60, R.drawable.drawing_stamp_face_image61, R.drawable.drawing_stamp_face_image62, R.drawable.drawing_stamp_face_image63, R.drawable.drawing_stamp_face_image64,
                R.drawable.drawing_stamp_face_image65, R.drawable.drawing_stamp_face_image66, R.drawable.drawing_stamp_face_image67, R.drawable.drawing_stamp_face_image68,

                R.drawable.drawing_stamp_glasses_4, R.drawable.drawing_stamp_glasses_5, R.drawable.drawing_stamp_glasses_6, R.drawable.drawing_stamp_glasses_7, R.drawable.drawing_stamp_glasses_8,
                R.drawable.drawing_stamp_glasses_9, R.drawable.drawing_stamp_glasses_10, R.drawable.drawing_stamp_glasses_11, R.drawable.drawing_stamp_glasses_12, R.drawable.drawing_stamp_glasses_13,
                R.drawable.drawing_stamp_glasses_14, R.drawable.drawing_stamp_glasses_15, R.drawable.drawing_stamp_glasses_16, R.drawable.drawing_stamp_glasses_17, R.drawable.drawing_stamp_glasses_18,
                R.drawable.drawing_stamp_glasses_19, R.drawable.drawing_stamp_glasses_20, R.drawable.drawing_stamp_glasses_21, R.drawable.drawing_stamp_glasses_22, R.drawable.drawing_stamp_glasses_23,
                R.drawable.drawing_stamp_glasses_24, R.drawable.drawing_stamp_glasses_25, R.drawable.drawing_stamp_glasses_26, R.drawable.drawing_stamp_glasses_27, R.drawable.drawing_stamp_glasses_28,
                R.drawable.drawing_stamp_glasses_29, R.drawable.drawing_stamp_glasses_30, R.drawable.drawing_stamp_glasses_31, R.drawable.drawing_stamp_glasses_32, R.drawable.drawing_stamp_glasses_33,

                R.drawable.drawing_stamp_glasses_color_1, R.drawable.drawing_stamp_glasses_color_2, R.drawable.drawing_stamp_glasses_color_3, R.drawable.drawing_stamp_glasses_color_4,
                R.drawable.drawing_stamp_glasses_color_5, R.drawable.drawing_stamp_glasses_color_6, R.drawable.drawing_stamp_glasses_color_7, R.drawable.drawing_stamp_glasses_color_8,
                R.drawable.drawing_stamp_glasses_color_9, R.drawable.drawing_stamp_glasses_color_10, R.drawable.drawing_stamp_glasses_color_11, R.drawable.drawing_stamp_glasses_color_12,
                R.drawable.drawing_stamp_glasses_color_13,

                R.drawable.drawing_stamp_hair_5, R.drawable.drawing_stamp_hair_6, R.drawable.drawing_stamp_hair_7, R.drawable.drawing_stamp_hair_11, R.drawable.drawing_stamp_hair_12, R.drawable.drawing_stamp_hair_13, R.drawable.drawing_stamp_hair_14,
                R.drawable.drawing_stamp_hair_15, R.drawable.drawing_stamp_hair_20, R.drawable.drawing_stamp_hair_21, R.drawable.drawing_stamp_hair_22, R.drawable.drawing_stamp_hair_23, R.drawable.drawing_stamp_hair_25,
                R.drawable.drawing_stamp_hair_26, R.drawable.drawing_stamp_hair_27, R.drawable.drawing_stamp_hair_29, R.drawable.drawing_stamp_hair_30, R.drawable.drawing_stamp_hair_31,
                R.drawable.drawing_stamp_hair_33, R.drawable.drawing_stamp_hair_34, R.drawable.drawing_stamp_hair_35, R.drawable.drawing_stamp_hair_37, R.drawable.drawing_stamp_hair_38,
                R.drawable.drawing_stamp_hair_40, R.drawable.drawing_stamp_hair_41, R.drawable.drawing_stamp_hair_42, R.drawable.drawing_stamp_hair_45, R.drawable.drawing_stamp_hair_46,
                R.drawable.drawing_stamp_hair_47, R.drawable.drawing_stamp_hair_51, R.drawable.drawing_stamp_hair_53, R.drawable.drawing_stamp_hair_59, R.drawable.drawing_stamp_hair_60,
                R.drawable.drawing_stamp_hair_61, R.drawable.drawing_stamp_hair_62, R.drawable.drawing_stamp_hair_63, R.drawable.drawing_stamp_hair_64, R.drawable.drawing_stamp_hair_65,
                R.drawable.drawing_stamp_hair_67, R.drawable.drawing_stamp_hair_68, R.drawable.drawing_stamp_hair_69, R.drawable.drawing_stamp_hair_70, R.drawable.drawing_stamp_hair_72,
                R.drawable.drawing_stamp_hair_76, R.drawable.drawing_stamp_hair_77, R.drawable.drawing_stamp_hair_79, R.drawable.drawing_stamp_hair_80, R.drawable.drawing_stamp_hair_81,
                R.drawable.drawing_stamp_hair_82, R.drawable.drawing_stamp_hair_83, R.drawable.drawing_stamp_hair_84, R.drawable.drawing_stamp_hair_85, R.drawable.drawing_stamp_hair_86,
                R.drawable.drawing_stamp_hair_87, R.drawable.drawing_stamp_hair_88,

                R.drawable.drawing_stamp_hair_color_5, R.drawable.drawing_stamp_hair_color_6, R.drawable.drawing_stamp_hair_color_7,

                R.drawable.drawing_stamp_hat_1, R.drawable.drawing_stamp_hat_2, R.drawable.drawing_stamp_hat_3, R.drawable.drawing_stamp_hat_4, R.drawable.drawing_stamp_hat_5,
                R.drawable.drawing_stamp_hat_10, R.drawable.drawing_stamp_hat_11, R.drawable.drawing_stamp_hat_12, R.drawable.drawing_stamp_hat_13, R.drawable.drawing_stamp_hat_14,
                R.drawable.drawing_stamp_hat_15,

                R.drawable.drawing_stamp_lips_1, R.drawable.drawing_stamp_lips_2, R.drawable.drawing_stamp_lips_3, R.drawable.drawing_stamp_lips_6, R.drawable.drawing_stamp_lips_7,
                R.drawable.drawing_stamp_lips_8, R.drawable.drawing_stamp_lips_9, R.drawable.drawing_stamp_lips_10, R.drawable.drawing_stamp_lips_11, R.drawable.drawing_stamp_lips_12,
                R.drawable.drawing_stamp_lips_13, R.drawable.drawing_stamp_lips_14, R.drawable.drawing_stamp_lips_15, R.drawable.drawing_stamp_lips_16, R.drawable.drawing_stamp_lips_17,
                R.drawable.drawing_stamp_lips_18,

                R.drawable.drawing_stamp_smile_1, R.drawable.drawing_stamp_smile_2,

                R.drawable.drawing_stamp_whisker_1, R.drawable.drawing_stamp_whisker_2, R.drawable.drawing_stamp_whisker_3, R.drawable.drawing_stamp_whisker_4, R.drawable.drawing_stamp_whisker_5,
                R.drawable.drawing_stamp_whisker_6, R.drawable.drawing_stamp_whisker_7, R.drawable.drawing_stamp_whisker_8, R.drawable.drawing_stamp_whisker_9, R.drawable.drawing_stamp_whisker_10,
                R.drawable.drawing_stamp_whisker_11, R.drawable.drawing_stamp_whisker_12, R.drawable.drawing_stamp_whisker_13, R.drawable.drawing_stamp_whisker_14, R.drawable.drawing_stamp_whisker_15,
                R.drawable.drawing_stamp_whisker_16, R.drawable.drawing_stamp_whisker_17, R.drawable.drawing_stamp_whisker_18, R.drawable.drawing_stamp_whisker_19, R.drawable.drawing_stamp_whisker_20,
                R.drawable.drawing_stamp_whisker_21, R.drawable.drawing_stamp_whisker_22, R.drawable.drawing_stamp_whisker_23, R.drawable.drawing_stamp_whisker_24, R.drawable.drawing_stamp_whisker_25,
                R.drawable.drawing_stamp_whisker_26, R.drawable.drawing_stamp_whisker_27, R.drawable.drawing_stamp_whisker_28, R.drawable.drawing_stamp_whisker_29, R.drawable.drawing_stamp_whisker_30,
                R.drawable.drawing_stamp_whisker_31, R.drawable.drawing_stamp_whisker_32, R.drawable.drawing_stamp_whisker_33, R.drawable.drawing_stamp_whisker_34, R.drawable.drawing_stamp_whisker_35,
                R.drawable.drawing_stamp_whisker_36, R.drawable.drawing_stamp_whisker_37, R.drawable.drawing_stamp_whisker_38, R.drawable.drawing_stamp_whisker_50, R.drawable.drawing_stamp_whisker_51,
                R.drawable.drawing_stamp_whisker_52, R.drawable.drawing_stamp_whisker_53, R.drawable.drawing_stamp_whisker_54, R.drawable.drawing_stamp_whisker_55,

                R.drawable.drawing_stamp_animals_image10, R.drawable.drawing_stamp_animals_image11, R.drawable.drawing_stamp_animals_image12, R.drawable.drawing_stamp_animals_image13, R.drawable.drawing_stamp_animals_image14,
                R.drawable.drawing_stamp_animals_image15, R.drawable.drawing_stamp_animals_image16, R.drawable.drawing_stamp_animals_image17, R.drawable.drawing_stamp_animals_image18, R.drawable.drawing_stamp_animals_image19,
                R.drawable.drawing_stamp_animals_image30, R.drawable.drawing_stamp_animals_image31, R.drawable.drawing_stamp_animals_image32, R.drawable.drawing_stamp_animals_image33, R.drawable.drawing_stamp_animals_image34,
                R.drawable.drawing_stamp_animals_image35, R.drawable.drawing_stamp_animals_image36, R.drawable.drawing_stamp_animals_image37, R.drawable.drawing_stamp_animals_image38, R.drawable.drawing_stamp_animals_image39,
                R.drawable.drawing_stamp_animals_image50, R.drawable.drawing_stamp_animals_image51, R.drawable.drawing_stamp_animals_image52, R.drawable.drawing_stamp_animals_image53, R.drawable.drawing_stamp_animals_image54,
                R.drawable.drawing_stamp_animals_image55, R.drawable.drawing_stamp_animals_image56, R.drawable.drawing_stamp_animals_image57, R.drawable.drawing_stamp_animals_image58, R.drawable.drawing_stamp_animals_image59,
                R.drawable.drawing_stamp_animals_image70, R.drawable.drawing_stamp_animals_image71, R.drawable.drawing_stamp_animals_image72, R.drawable.drawing_stamp_animals_image73, R.drawable.drawing_stamp_animals_image74,
                R.drawable.drawing_stamp_animals_image75, R.drawable.drawing_stamp_animals_image76, R.drawable.drawing_stamp_animals_image77, R.drawable.drawing_stamp_animals_image78, R.drawable.drawing_stamp_animals_image79,
                R.drawable.drawing_stamp_animals_image91, R.drawable.drawing_stamp_animals_image92, R.drawable.drawing_stamp_animals_image93, R.drawable.drawing_stamp_animals_image94, R.drawable.drawing_stamp_animals_image95,
                R.drawable.drawing_stamp_animals_image96, R.drawable.drawing_stamp_animals_image97, R.drawable.drawing_stamp_animals_image98, R.drawable.drawing_stamp_animals_image99, R.drawable.drawing_stamp_animals_image100,
                R.drawable.drawing_stamp_animals_image101, R.drawable.drawing_stamp_animals_image102,

                R.drawable.drawing_stamp_clothes_image6, R.drawable.drawing_stamp_clothes_image7, R.drawable.drawing_stamp_clothes_image8, R.drawable.drawing_stamp_clothes_image9,
                R.drawable.drawing_stamp_clothes_image10, R.drawable.drawing_stamp_clothes_image11, R.drawable.drawing_stamp_clothes_image12,
                R.drawable.drawing_stamp_clothes_image13, R.drawable.drawing_stamp_clothes_image14, R.drawable.drawing_stamp_clothes_image15,
                R.drawable.drawing_stamp_clothes_image16, R.drawable.drawing_stamp_clothes_image17, R.drawable.drawing_stamp_clothes_image18,
                R.drawable.drawing_stamp_clothes_image19, R.drawable.drawing_stamp_clothes_image20, R.drawable.drawing_stamp_clothes_image21,
                R.drawable.drawing_stamp_clothes_image22, R.drawable.drawing_stamp_clothes_image23, R.drawable.drawing_stamp_clothes_image24,
                R.drawable.drawing_stamp_clothes_image25, R.drawable.drawing_stamp_clothes_image27, R.drawable.drawing_stamp_clothes_image28,
                R.drawable.drawing_stamp_clothes_image29, R.drawable.drawing_stamp_clothes_image30, R.drawable.drawing_stamp_clothes_image31,
                R.drawable.drawing_stamp_clothes_image32, R.drawable.drawing_stamp_clothes_image33, R.drawable.drawing_stamp_clothes_image34,
                R.drawable.drawing_stamp_clothes_image35, R.drawable.drawing_stamp_clothes_image36, R.drawable.drawing_stamp_clothes_image37,
                R.drawable.drawing_stamp_clothes_image38, R.drawable.drawing_stamp_clothes_image39, R.drawable.drawing_stamp_clothes_image40,
                R.drawable.drawing_stamp_clothes_image41, R.drawable.drawing_stamp_clothes_image43, R.drawable.drawing_stamp_clothes_image45,
                R.drawable.drawing_stamp_clothes_image46, R.drawable.drawing_stamp_clothes_image48, R.drawable.drawing_stamp_clothes_image49,
                R.drawable.drawing_stamp_clothes_image50, R.drawable.drawing_stamp_clothes_image51, R.drawable.drawing_stamp_clothes_image52,
                R.drawable.drawing_stamp_clothes_image53, R.drawable.drawing_stamp_clothes_image54, R.drawable.drawing_stamp_clothes_image55,
                R.drawable.drawing_stamp_clothes_image56,
        };
    }

     /**
      * Returns the view id R.id.paidMarker. This getter uses the short imported R name, which
      * resolves to the same class as the fully qualified form in the other getters.
      */
     @Override
     public int get_id_paidMarker() {
          return R.id.paidMarker;
     }
     /**
      * Returns 14 filter names in a new array on each call. Unlike getDrawersPaidResources, these
      * are literal names, not resource ids, so spelling, capitals and spaces, as in Dark Neon, are
      * part of each value.
      */
     @Override
     public String[] getDrawersPaidFilters() {
          // The order runs from B&W to Ink, and the array is rebuilt per call, so a caller's edits
          // affect only its own copy.
          return new String[] { "B&W", "Watercolor", "Oil",
               "Dark Neon", "Neon", "Emboss", "Posterize", "Sunlight", "Vignette",
               "Lookup", "Sketch", "Toon", "Haze", "Ink" };
     }

     // Both toolbar layouts are built once and cached in static fields.
     @Override
     public DrawerToolButtonInfo[] getToolbarInfo(boolean forAvatar) {
          // Selects which cached tree to use. Each branch builds its array the first time it is
          // requested and returns the stored array on later calls.
          if (forAvatar) {
               // The null test limits the build to one run: after assignment the field stays
               // non-null, because nothing in this class clears it. Every stamp array in the tree
               // is therefore created on this first call and kept for the life of the class.
               if (sToolbarInfoAvatar == null) {
                    // The avatar toolbar has thirteen top-level buttons: filter, a face stamp
                    // button, a clothes stamp button, the eraser group, color, pencil, brush,
                    // letters, the print group, fill, camera, gallery and undo. Compared with the
                    // other toolbar, it adds face and clothes at the top level and has no paper
                    // group. The second constructor argument is -1 where a button has no second
                    // drawable, and a _color drawable for color, pencil, brush, letters and fill.
                    sToolbarInfoAvatar = new DrawerToolButtonInfo[] {
                         new DrawerToolButtonInfo(R.drawable.drawing_filter, -1, ButtonType.BUTTON, Tool.filter),
                         new DrawerToolButtonInfo(R.drawable.drawing_stamp_face, -1, ButtonType.BUTTON, Tool.face,
                              new ToolButtonParam(getDrawerStampFace(), "StampFace")),
                         new DrawerToolButtonInfo(R.drawable.box_clothes, -1, ButtonType.BUTTON, Tool.clothes,
                              new ToolButtonParam(getDrawerStampClothes(), "StampClothes")),
                         new DrawerToolButtonInfo(R.drawable.box_eraser, -1, ButtonType.GROUP, Tool.eraser, new DrawerToolButtonInfo[] {
                              new DrawerToolButtonInfo(R.drawable.box_back, -1, ButtonType.BUTTON, Tool.eraser, ToolAction.BACK),
                              new DrawerToolButtonInfo(R.drawable.eraser1, -1, ButtonType.RADIO, Tool.eraser,
                                   new ToolButtonParam(1)),
                              new DrawerToolButtonInfo(R.drawable.eraser2, -1, ButtonType.RADIO, Tool.eraser,
                                   new ToolButtonParam(2)),
                              new DrawerToolButtonInfo(R.drawable.eraser3, -1, ButtonType.RADIO, Tool.eraser,
                                   new ToolButtonParam(3)),
                              new DrawerToolButtonInfo(R.drawable.eraser4, -1, ButtonType.BUTTON, Tool.eraser, ToolAction.CLEAR_ALL),
                         }),
                         new DrawerToolButtonInfo(R.drawable.box_color, R.drawable.box_color_color, ButtonType.BUTTON, Tool.color),
                         new DrawerToolButtonInfo(R.drawable.box_pencil, R.drawable.box_pencil_color, ButtonType.RADIO, Tool.pencil),
                         new DrawerToolButtonInfo(R.drawable.box_brush, R.drawable.box_brush_color, ButtonType.RADIO, Tool.brush),
                         new DrawerToolButtonInfo(R.drawable.box_letters, R.drawable.box_letters_color, ButtonType.BUTTON, Tool.letters),
                         new DrawerToolButtonInfo(R.drawable.box_print, -1, ButtonType.GROUP, Tool.print, new DrawerToolButtonInfo[] {
                              new DrawerToolButtonInfo(R.drawable.box_back, -1, ButtonType.BUTTON, Tool.print, ToolAction.BACK),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_face, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampFace(), "StampFace")),
                              new DrawerToolButtonInfo(R.drawable.box_clothes, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampClothes(), "StampClothes")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_war, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampWar(), "StampWar")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_transport, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampTransport(), "StampTransport")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_vegetables, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampVegetables(), "StampVegetables")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_kingdom, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampKingdom(), "StampKingdom")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_buildings, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampBuildings(), "StampBuildings")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_geo, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampGeo(), "StampGeo")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_space, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampSpace(), "StampSpace")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_animals, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampAnimals(), "StampAnimals")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_figures, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampFigures(), "StampFigures")),
                         }),
                         new DrawerToolButtonInfo(R.drawable.box_fill, R.drawable.box_fill_color, ButtonType.RADIO, Tool.fill),

                         new DrawerToolButtonInfo(R.drawable.box_camera, -1, ButtonType.BUTTON, Tool.camera),
                         new DrawerToolButtonInfo(R.drawable.box_gallery, -1, ButtonType.BUTTON, Tool.gallery),
                         new DrawerToolButtonInfo(R.drawable.box_undo, -1, ButtonType.ACTION_NOW, Tool.undo),
                    };
               }
               // Returns the cached array itself. All callers share this one instance, so
               // modifying an element would change the avatar toolbar seen by every later caller.
               return sToolbarInfoAvatar;
          } else {
               // Non-avatar branch, built and cached independently of the avatar tree, so
               // requesting one kind never fills the other field.
               if (sToolbarInfo == null) {
                    // Twelve top-level buttons: filter, the eraser group, color, pencil, brush,
                    // letters, the print group, the paper group, fill, camera, gallery and undo.
                    // Each GROUP entry carries a child array whose first element is a BACK action
                    // for the same Tool. The eraser group holds three RADIO buttons with integer
                    // parameters 1, 2 and 3 and a CLEAR_ALL button. The print group has eleven
                    // stamp category buttons. The paper group has PAPER_CAMERA, PAPER_GALLERY and
                    // nine clip-art buttons, each given a full-size array and its matching
                    // thumbnail array.
                    sToolbarInfo = new DrawerToolButtonInfo[] {
                         new DrawerToolButtonInfo(R.drawable.drawing_filter, -1, ButtonType.BUTTON, Tool.filter),
                         new DrawerToolButtonInfo(R.drawable.box_eraser, -1, ButtonType.GROUP, Tool.eraser, new DrawerToolButtonInfo[] {
                              new DrawerToolButtonInfo(R.drawable.box_back, -1, ButtonType.BUTTON, Tool.eraser, ToolAction.BACK),
                              new DrawerToolButtonInfo(R.drawable.eraser1, -1, ButtonType.RADIO, Tool.eraser,
                                   new ToolButtonParam(1)),
                              new DrawerToolButtonInfo(R.drawable.eraser2, -1, ButtonType.RADIO, Tool.eraser,
                                   new ToolButtonParam(2)),
                              new DrawerToolButtonInfo(R.drawable.eraser3, -1, ButtonType.RADIO, Tool.eraser,
                                   new ToolButtonParam(3)),
                              new DrawerToolButtonInfo(R.drawable.eraser4, -1, ButtonType.BUTTON, Tool.eraser, ToolAction.CLEAR_ALL),
                         }),
                         new DrawerToolButtonInfo(R.drawable.box_color, R.drawable.box_color_color, ButtonType.BUTTON, Tool.color),
                         new DrawerToolButtonInfo(R.drawable.box_pencil, R.drawable.box_pencil_color, ButtonType.RADIO, Tool.pencil),
                         new DrawerToolButtonInfo(R.drawable.box_brush, R.drawable.box_brush_color, ButtonType.RADIO, Tool.brush),
                         new DrawerToolButtonInfo(R.drawable.box_letters, R.drawable.box_letters_color, ButtonType.BUTTON, Tool.letters),
                         new DrawerToolButtonInfo(R.drawable.box_print, -1, ButtonType.GROUP, Tool.print, new DrawerToolButtonInfo[] {
                              new DrawerToolButtonInfo(R.drawable.box_back, -1, ButtonType.BUTTON, Tool.print, ToolAction.BACK),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_face, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampFace(), "StampFace")),
                              new DrawerToolButtonInfo(R.drawable.box_clothes, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampClothes(), "StampClothes")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_war, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampWar(), "StampWar")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_transport, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampTransport(), "StampTransport")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_vegetables, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampVegetables(), "StampVegetables")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_kingdom, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampKingdom(), "StampKingdom")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_buildings, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampBuildings(), "StampBuildings")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_geo, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampGeo(), "StampGeo")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_space, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampSpace(), "StampSpace")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_animals, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampAnimals(), "StampAnimals")),
                              new DrawerToolButtonInfo(R.drawable.drawing_stamp_figures, -1, ButtonType.BUTTON, Tool.print,
                                   new ToolButtonParam(getDrawerStampFigures(), "StampFigures")),
                         }),
                         new DrawerToolButtonInfo(R.drawable.box_paper, -1, ButtonType.GROUP, Tool.paper, new DrawerToolButtonInfo[] {
                              new DrawerToolButtonInfo(R.drawable.box_back, -1, ButtonType.BUTTON, Tool.paper, ToolAction.BACK),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_camera, -1, ButtonType.BUTTON, Tool.paper, ToolAction.PAPER_CAMERA),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_galery, -1, ButtonType.BUTTON, Tool.paper, ToolAction.PAPER_GALLERY),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_nature, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundNatureClipArt(), getBackgroundNatureClipArtThumb(), "NatureClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_holidays, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundHolidaysClipArt(), getBackgroundHolidaysClipArtThumb(), "HolidaysClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_playground, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundPlaygroundClipArt(), getBackgroundPlaygroundClipArtThumb(), "PlaygroundClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_interiors, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundInteriorsClipArt(), getBackgroundInteriorsClipArtThumb(), "InteriorsClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_castles, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundCastlesClipArt(), getBackgroundCastlesClipArtThumb(), "CastlesClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_travel, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundTravelClipArt(), getBackgroundTravelClipArtThumb(), "TravelClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_sports, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundSportsClipArt(), getBackgroundSportsClipArtThumb(), "SportsClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_cities, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundCitiesClipArt(), getBackgroundCitiesClipArtThumb(), "CitiesClipArt")),
                              new DrawerToolButtonInfo(R.drawable.drawing_background_space, -1, ButtonType.BUTTON, Tool.paper,
                                   new ToolButtonParam(getBackgroundSpaceClipArt(), getBackgroundSpaceClipArtThumb(), "SpaceClipArt")),
                         }),
                         new DrawerToolButtonInfo(R.drawable.box_fill, R.drawable.box_fill_color, ButtonType.RADIO, Tool.fill),

                         new DrawerToolButtonInfo(R.drawable.box_camera, -1, ButtonType.BUTTON, Tool.camera),
                         new DrawerToolButtonInfo(R.drawable.box_gallery, -1, ButtonType.BUTTON, Tool.gallery),
                         new DrawerToolButtonInfo(R.drawable.box_undo, -1, ButtonType.ACTION_NOW, Tool.undo),
                    };
               }
               // Returned by reference, like the avatar array. Undo is the only ACTION_NOW button
               // in both trees, and eraser, print and paper are the only GROUP buttons in this
               // one.
               return sToolbarInfo;
          }
     }
    /**
     * Drawable id for the audio recorder background, taken from the fully qualified R class like
     * the other concrete getters.
     */
    @Override
    public int get_drawable_audio_recorder_background() {
        return com.brinenia.tocomailmain.R.drawable.audio_recorder_background;
    }

    /**
     * Unlike the get_color_* getters, this returns a packed ARGB color value. Color.rgb(0, 123,
     * 255) sets alpha to 255, giving 0xFF007BFF, so the result needs no resource lookup before
     * use.
     */
    @Override
    public int getHelpLayerTextColor() {
        return Color.rgb(0, 123, 255);
    }

    /**
     * Delegates to FontManager.getFont() on each call. The Typeface comes from that helper, so
     * whether the same object is returned each time depends on FontManager, not on this method.
     */
    @Override
    public Typeface getHelpLayerFont() {
        return FontManager.getFont();
    }

    /**
     * Returns Color.WHITE, the opaque ARGB value 0xFFFFFFFF. It is a color value of the same kind
     * as getHelpLayerTextColor, not a resource id.
     */
    @Override
    public int getHelpLayerTextShadowColor() {
        return Color.WHITE;
    }

    /**
     * Abstract, so each concrete subclass decides the answer; nothing in this class calls it.
     */
    public abstract boolean isContactPickerVisible();

    @Override
    public int get_color_brinenia_blue() {
        // Like the other get_color_brinenia_* getters, this returns a color resource id that
        // callers must resolve before drawing. getHelpLayerTextColor is different because it
        // returns the color itself.
        return com.brinenia.tocomailmain.R.color.brinenia_blue;
    }

    /**
     * Returns a color resource id, not an ARGB value, matching the convention noted on the blue
     * getter above.
     */
    @Override
    public int get_color_brinenia_light_blue() {
        return com.brinenia.tocomailmain.R.color.brinenia_light_blue;
    }

    /**
     * Color resource id; resolve it through Resources before passing it to anything that expects a
     * color value.
     */
    @Override
    public int get_color_brinenia_light_gray() {
        return com.brinenia.tocomailmain.R.color.brinenia_light_gray;
    }

    /**
     * Returns Color.WHITE as a color value, while the neighbouring get_color_* methods return
     * resource ids. A resource id is not an ARGB value, so the two kinds cannot be swapped without
     * resolving the id first.
     */
    @Override
    public int get_drawer_background_color() {
        return Color.WHITE;
    }

    /**
     * Color resource id. It is resolved separately from get_drawer_background_color, which returns
     * white directly.
     */
    @Override
    public int get_color_brinenia_white() {
        return com.brinenia.tocomailmain.R.color.brinenia_white;
    }

    /**
     * Color resource id from R.color, like the other get_color_* getters.
     */
    @Override
    public int get_color_brinenia_green() {
        return com.brinenia.tocomailmain.R.color.brinenia_green;
    }

    /**
     * Color resource id; the actual shade lives in the color resources, not in code.
     */
    @Override
    public int get_color_brinenia_orange() {
        return com.brinenia.tocomailmain.R.color.brinenia_orange;
    }

    /**
     * Color resource id from R.color.
     */
    @Override
    public int get_color_brinenia_red() {
        return com.brinenia.tocomailmain.R.color.brinenia_red;
    }

    /**
     * Color resource id from R.color; it is a resource id, not a ColorStateList or an ARGB value.
     */
    @Override
    public int get_color_brinenia_link() {
        return com.brinenia.tocomailmain.R.color.brinenia_link;
    }

    // The empty avatar doubles as the placeholder while an avatar loads
    @Override
    public int get_drawable_avatar_loading() {
        // Returns the same id as getDefaultAvatarResId, so the loading image and the default
        // avatar are the same drawable.
        return com.brinenia.tocomailmain.R.drawable.avatar_m_empty;
    }

    /**
     * Drawable id for general image loading, separate from the avatar placeholder above.
     */
    @Override
    public int get_drawable_image_loading() {
        return com.brinenia.tocomailmain.R.drawable.image_loading;
    }

    /**
     * View id R.id.separator, resolved against the same R class as the other id getters.
     */
    @Override
    public int get_id_separator() {
        return com.brinenia.tocomailmain.R.id.separator;
    }

    /**
     * Returns the constant true. A subclass may override it, since the method is not final.
     */
    @Override
    public boolean isAvatarCircleEnabled() {
        return true;
    }

    /**
     * Abstract switch with no default here; each concrete subclass must supply it to be
     * instantiable.
     */
    public abstract boolean isPushEnabled();

    /**
     * Six abstract getters return String arrays named as monthly and yearly subscription SKUs: one
     * unsuffixed pair and two pairs with suffixes. Nothing in this class chooses among them, so
     * the selection happens outside it.
     */
    public abstract String[] getSubscribe_SKU_month();

    /**
     * Yearly counterpart of the unsuffixed monthly array, also supplied by the subclass.
     */
    public abstract String[] getSubscribe_SKU_year();

    /**
     * Suffixed monthly variant; like the others it returns an array, so a plan can map to several
     * ids.
     */
    public abstract String[] getSubscribe_SKU_month_GOOGLE();

    public abstract String[] getSubscribe_SKU_year_GOOGLE();

    /**
     * Second suffixed pair of monthly and yearly arrays, left abstract like the first.
     */
    public abstract String[] getSubscribe_SKU_month_AMAZON();

    public abstract String[] getSubscribe_SKU_year_AMAZON();

    /**
     * Abstract getter for a public key string. The subclass supplies the value; this class holds
     * no key of its own.
     */
    public abstract String get_YANDEX_PUBLIC_KEY();

    /**
     * Abstract layout id for the user profile fragment, supplied per subclass rather than fixed to
     * the shared R class.
     */
    public abstract int get_layout_user_fragment_profile();

    /**
     * Returns the constant false, so this base class reports shake-to-undo as off unless a
     * subclass overrides the method.
     */
    @Override
    public boolean isShakeUndoEnabled() {
        return false;
    }

    /**
     * From here to get_id_btnLogout, the abstract getters return view ids named after profile,
     * settings and list controls. A subclass that omits any of them cannot be instantiated, and
     * none of them has a default here.
     */
    public abstract int get_id_pager();

    public abstract int get_id_btnTotalLogout();

    public abstract int get_id_twUserName();

    public abstract int get_id_twUserEmail();

    public abstract int get_id_btnChangeEmail();

    public abstract int get_id_btnChangePassword();

    /**
     * Abstract view id for the avatar image. It sits among the profile ids above and below, with
     * no link in this class to the avatar drawable getters.
     */
    public abstract int get_id_imgAvatar();

    public abstract int get_id_btnChangePasswordMargin();

    /**
     * This getter and the two below return abstract ids for the password protection text, checkbox
     * and change-password layout.
     */
    public abstract int get_id_txtPasswordProtect();

    public abstract int get_id_chkPasswordProtect();

    public abstract int get_id_layoutChangePassword();

    public abstract int get_id_btnInviteFriends();

    public abstract int get_id_btnShare();

    public abstract int get_id_btnFeedback();

    public abstract int get_id_btnNotifications();

    public abstract int get_id_txtSignatureName();

    /**
     * Abstract id for a list switcher; this class never calls it.
     */
    public abstract int get_id_listswitcher();

    public abstract int get_id_chkSignature();

    public abstract int get_id_listHeader();

    public abstract int get_id_txtSignature();

    /**
     * Abstract view id for the contacts list, supplied by the subclass like the other list ids.
     */
    public abstract int get_id_listContacts();

    public abstract int get_id_btnLogout();

    /**
     * Drawable id for the plain avatar rectangle. The three getters below add the from, to and
     * admin variants, each a separate drawable resource.
     */
    @Override
    public int get_drawable_avatar_rect() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect;
    }

    /**
     * Variant of the avatar rectangle drawable with the from suffix.
     */
    @Override
    public int get_drawable_avatar_rect_from() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect_from;
    }

    /**
     * Variant of the avatar rectangle drawable with the to suffix.
     */
    @Override
    public int get_drawable_avatar_rect_to() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect_to;
    }

    /**
     * Variant of the avatar rectangle drawable with the admin suffix.
     */
    @Override
    public int get_drawable_avatar_rect_admin() {
        return com.brinenia.tocomailmain.R.drawable.avatar_rect_admin;
    }

    /**
     * Returns the enum constant DrawCanvas.RectMode.ROUND as the default avatar shape mode, not a
     * resource id.
     */
    @Override
    public DrawCanvas.RectMode getDefaultAvatarRectMode() {
        return DrawCanvas.RectMode.ROUND;
    }

    /**
     * Same drawable as get_drawable_avatar_loading, so callers showing a default avatar and a
     * loading avatar display the same image.
     */
    @Override
    public int getDefaultAvatarResId() {
        return com.brinenia.tocomailmain.R.drawable.avatar_m_empty;
    }

    /**
     * Abstract layout id; the abstract getters from here to get_layout_admin_tab_myaccount cover
     * admin tab layouts and the view ids inside them.
     */
    public abstract int get_layout_admin_tab_children();

    /**
     * These four abstract getters return list view ids for the deleted, rejected, spam and
     * quarantine lists.
     */
    public abstract int get_id_listDeleted();

    public abstract int get_id_listRejected();

    public abstract int get_id_listSpam();

    public abstract int get_id_listQuarantine();

    /**
     * Abstract view id getters for invite, sounds, signature and placeholder views follow; each
     * must be supplied by the subclass.
     */
    public abstract int get_id_btnInviteParent();

    public abstract int get_id_txtSoundsName();

    public abstract int get_id_chkSounds();

    public abstract int get_id_layoutSignature();

    public abstract int get_id_sidePlaceHolder();

    /**
     * Abstract ids for terms, privacy, help, date and about views, none with a default here.
     */
    public abstract int get_id_btnTerms();

    public abstract int get_id_btnPrivacy();

    public abstract int get_id_btnHelp();

    public abstract int get_id_date();

    public abstract int get_id_btnAbout();

    /**
     * Abstract ids for the delete family button, the password protect info button and the two
     * action bar views.
     */
    public abstract int get_id_btnDeleteFamily();

    public abstract int get_id_btnPasswordProtectInfo();

    public abstract int get_id_action_bar_children();

    public abstract int get_id_action_bar_scroll();

    /**
     * Abstract layout ids for the admin tabs. They mirror the list ids above, one tab layout per
     * list plus a my-account tab.
     */
    public abstract int get_layout_admin_tab_deleted();

    public abstract int get_layout_admin_tab_rejected();

    public abstract int get_layout_admin_tab_spam();

    public abstract int get_layout_admin_tab_quarantine();

    public abstract int get_layout_admin_tab_myaccount();

    /**
     * Concrete layout id for the footer of a list that loads more items, taken from the shared R
     * class.
     */
    @Override
    public int get_layout_load_more_footer() {
        return com.brinenia.tocomailmain.R.layout.load_more_footer;
    }

    /**
     * View id for a progress bar, taken from the shared R class.
     */
    @Override
    public int get_id_progressBar() {
        return com.brinenia.tocomailmain.R.id.progressBar;
    }

    @Override
    public int getDrawerStartColor() {
        // This is an ARGB value (0xFF0000FF), not a resource id like the get_color_brinenia_*
        // getters.
        return Color.BLUE;
    }

    /**
     * Returns the fixed integer 230. It is a plain number, neither a color nor a resource id.
     */
    @Override
    public int getDrawerStartColorDarkness() {
        return 230;
    }

    /**
     * Constant float 0.25f; the Y companion below returns 0.875f.
     */
    @Override
    public float getDrawerStartColorX() {
        return 0.25f;
    }

    /**
     * Returns the constant 0.875f, the counterpart of getDrawerStartColorX.
     */
    @Override
    public float getDrawerStartColorY() {
        return 0.875f;
    }



}
