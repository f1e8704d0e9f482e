package com.brinenia.tocomail;
import android.util.Pair;

import com.brinenia.tocoboxcommon.IResourceManager;

import java.util.ArrayList;

/**
 * This is an abstract base that binds the resource hooks declared by IResourceManager to ids from
 * the com.brinenia.tocomailmain R class. Because it is abstract, it cannot be created directly; a
 * concrete subclass must exist. Every id is written fully qualified, so an R class in this package
 * or one that is imported is never picked up by mistake. The ids are compile-time constants of the
 * module that owns them, so they are only valid against that module's resources.
 */
public abstract class IResourceManagerMain extends IResourceManager {

    /**
     * This returns every stamp that is drawn with a texture, each paired with the texture to fill
     * it with. The content is fixed at compile time and does not depend on any state or argument.
     * Callers always get the same 167 entries in the same order.
     */
    @Override
    public ArrayList<Pair<Integer, Integer>> getDrawerTexturedColoredStamps() {
        // A fresh list is built on every call and nothing keeps a reference to it, so a caller may
        // sort, filter or append to the result without affecting any later call. The cost is about
        // 167 boxed pairs allocated each time, so a caller that needs the list repeatedly may want
        // to hold on to one copy instead of calling again.
        ArrayList<Pair<Integer, Integer>> textured_colored_stamps = new ArrayList<>();
        // Each pair is (stamp drawable, texture drawable): first is the shape, second is the fill
        // drawn into it. Swapping the two arguments still compiles, because both are plain int
        // resource ids boxed to Integer, but it would pair a texture image with a stamp image.
        // List position follows the order of the add calls. This face image is at index 0, beard_1
        // at index 1, and hair_1 at index 23.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_face_image36, com.brinenia.tocomailmain.R.drawable.texture_fur));
        // The beard block runs from beard_1 to beard_22 with no gaps, and all three textures occur
        // in it. For example, beard_1–4 use texture_fur_curly (except beard_5, which uses
        // texture_fur), and beard_6–10 use texture_fur_curly_small. The texture is chosen per
        // stamp, not per block, so each line has to be read on its own.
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
        // The hair block runs from hair_1 to hair_88 with no gaps, and every hair stamp is paired
        // with exactly one of the three fur textures. The last run, hair_82 through hair_88, all
        // use texture_fur.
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
        // The whisker block runs from whisker_1 to whisker_55. Whiskers default to
        // texture_fur_curly_small. Only whisker_11, 18, 19, 30, 44 and 45 take texture_fur_curly,
        // and no whisker uses plain texture_fur. A new whisker stamp copied from a neighbouring
        // line inherits that line's texture, so check it against this rule.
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
        // This is one of only two face images in the list, and it is added last, after the
        // whiskers, so it sits at index 166. The two face images bracket the beard, hair and
        // whisker blocks rather than forming a block of their own.
        textured_colored_stamps.add(Pair.create(com.brinenia.tocomailmain.R.drawable.drawing_stamp_face_image56, com.brinenia.tocomailmain.R.drawable.texture_fur));
        // Size is 1 + 22 + 88 + 55 + 1 = 167. The indices run 0 for face_image36, 1–22 for beards,
        // 23–110 for hair (hair_n at 22 + n), 111–165 for whiskers (whisker_n at 110 + n) and 166
        // for face_image56. Inserting or removing a line shifts every later index, so anything
        // that stores a position instead of a drawable id would point at a different stamp. The
        // list is never empty, and no stamp id appears twice.
        return textured_colored_stamps;
    }

    /**
     * This returns a view id, meant for findViewById on a view whose layout declares color_layer.
     * If the inflated view does not contain that id, the lookup returns null rather than throwing,
     * so callers should not assume a non-null result.
     */
    @Override
    public int get_id_color_layer() {
        return com.brinenia.tocomailmain.R.id.color_layer;
    }

    /**
     * This returns a drawable resource id for button backgrounds. It must be resolved or applied
     * through the platform, for example setBackgroundResource, and not treated as a colour value.
     */
    @Override
    public int get_drawable_button_background() {
        return com.brinenia.tocomailmain.R.drawable.button_background;
    }

    /**
     * This returns the id of a dimension resource, not a size in pixels. The caller must resolve
     * it through Resources, for example getDimensionPixelSize. Using the int directly as a width
     * would give a meaningless value, because resource ids are large generated numbers.
     */
    @Override
    public int get_dimen_drawer_actionbar_button_width() {
        return com.brinenia.tocomailmain.R.dimen.drawer_actionbar_button_width;
    }

    /**
     * This returns a drawable resource id for the drawer background. Like the other getters, it is
     * an id to resolve, not the drawable itself, so each caller loads its own instance through
     * Resources.
     */
    @Override
    public int get_drawable_drawer_background() {
        return com.brinenia.tocomailmain.R.drawable.drawer_background;
    }

    /**
     * This returns the view id of rootview. It only matches views inflated from layouts of the
     * module that declares this id.
     */
    @Override
    public int get_id_rootview() {
        return com.brinenia.tocomailmain.R.id.rootview;
    }

    /**
     * This returns the view id btnCancel. A lookup with it finds a view only inside a hierarchy
     * that contains that id; elsewhere it yields null.
     */
    @Override
    public int get_id_btnCancel() {
        return com.brinenia.tocomailmain.R.id.btnCancel;
    }

    /**
     * This returns a layout resource id, meant to be passed to a LayoutInflater. The views it
     * inflates are expected to carry the img and text ids returned below, which callers look up
     * inside each inflated item.
     */
    @Override
    public int get_layout_filter_item() {
        return com.brinenia.tocomailmain.R.layout.filter_item;
    }

    /**
     * This returns the view id img, looked up inside an item inflated from filter_item. Searching
     * from a different root may find nothing, or may find an unrelated view that reuses the same
     * id.
     */
    @Override
    public int get_id_img() {
        return com.brinenia.tocomailmain.R.id.img;
    }

    /**
     * This returns the view id text, which pairs with img inside the filter_item layout. As with
     * img, the lookup should start from the inflated item view, so that each item's own text view
     * is found rather than another item's.
     */
    @Override
    public int get_id_text() {
        return com.brinenia.tocomailmain.R.id.text;
    }
}
