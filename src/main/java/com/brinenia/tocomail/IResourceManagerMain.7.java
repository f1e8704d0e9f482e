package com.brinenia.tocomail;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocomailmain.R;

/**
 * Abstract, so only a subclass can be instantiated. This layer fixes the paid drawer list to
 * drawables from com.brinenia.tocomailmain.R, not from a resource class in this class's own
 * package. The IDs are resolved against that module's resources at build time. Renaming or
 * deleting any listed drawable file breaks compilation here, rather than failing at run time.
 */
public abstract class IResourceManagerMain extends IResourceManager {

    /**
     * Returns the drawable resource IDs for the paid drawer items.
     */
    @Override
    public int[] getDrawersPaidResources() {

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
}
