package com.brinenia.tocomail;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocomailmain.R;

// Provides the drawable resource ID arrays for the stamp drawer categories: kingdom, buildings, geo and space.
public abstract class IResourceManagerMain extends IResourceManager {

    /**
     * Returns a new array of 25 kingdom stamp IDs on every call, so a caller may reorder or edit
     * its copy without affecting later calls or other callers. Index i holds image(i+1): index 0
     * is image1 and index 24 is image25.
     */
    public int[] getDrawerStampKingdom() {
        // Entries are R.drawable constants generated at build time, and their int values can
        // change between builds. A stamp kept across builds is better identified by its position
        // in this list than by the raw ID. Inserting or removing an entry shifts every later
        // position.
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
     * Returns a new array of 95 building stamp IDs on every call, from image1 at index 0 to
     * image95 at index 94. The method is not final, so a subclass can override it to supply a
     * different set.
     */
    public int[] getDrawerStampBuildings() {
        // Each name must match a drawable resource in the app, so a missing image fails the build
        // at this reference rather than at run time. The list runs in ascending numeric order,
        // which keeps each index one below its image number.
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
     * Returns a new array of 12 geo stamp IDs on every call, from image1 at index 0 to image12 at
     * index 11.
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
     * Returns a new array of 12 space stamp IDs on every call, from image1 at index 0 to image12
     * at index 11. It has the same length as the geo list, but nothing here ties the two together,
     * so changing one leaves the other unchanged.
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

}
