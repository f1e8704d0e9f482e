package com.brinenia.tocomail;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocomailmain.R;

/**
 * Supplies the drawable resource ids for drawing stamps and backgrounds, grouped by category.
 * Every getter builds a new array on each call, so a caller may sort or change the returned array
 * without affecting later calls.
 */
public abstract class IResourceManagerMain extends IResourceManager {

	/**
	 * Returns 102 animal stamp ids, image1 through image102 in order, so index i maps to image(i +
	 * 1).
	 */
	public int[] getDrawerStampAnimals() {
		// R.drawable values are int constants generated at build time. The position in this array,
		// not the raw id, is what ties an entry to its image in code.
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
	 * Returns 12 figure stamp ids, image1 through image12 in order.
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
	 * This list starts at clothes image40 and runs through image56, so it holds 17 ids and index i
	 * maps to image(40 + i), not image(i + 1) as in the other stamp lists. The comma after the
	 * last entry is legal in a Java array initializer and adds no element.
	 */
	public int[] getDrawerStampClothes() {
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
	 * The nature category is filled from the landscapes drawables. There are 4 entries, paired
	 * with getBackgroundNatureClipArtThumb.
	 */
	private int[] getBackgroundNatureClipArt() {
		return new int[]{
				R.drawable.drawing_background_landscapes_image1,
				R.drawable.drawing_background_landscapes_image2,
				R.drawable.drawing_background_landscapes_image3,
				R.drawable.drawing_background_landscapes_image4};	
	}
	
	/**
	 * Returns 8 holiday backgrounds, paired by index with getBackgroundHolidaysClipArtThumb.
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
	 * Returns 4 playground backgrounds, paired by index with getBackgroundPlaygroundClipArtThumb.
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
	 * Returns 7 interior backgrounds, paired by index with getBackgroundInteriorsClipArtThumb.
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
	 * Returns 6 castle backgrounds, paired by index with getBackgroundCastlesClipArtThumb.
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
	 * Returns 4 travel backgrounds, paired by index with getBackgroundTravelClipArtThumb.
	 */
	private int[] getBackgroundTravelClipArt() {
		return new int[]{
				R.drawable.drawing_background_travel_image1,
				R.drawable.drawing_background_travel_image2,
				R.drawable.drawing_background_travel_image3,
				R.drawable.drawing_background_travel_image4};
	}

	/**
	 * Returns 8 sports backgrounds, paired by index with getBackgroundSportsClipArtThumb.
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
	 * Returns 4 city backgrounds, paired by index with getBackgroundCitiesClipArtThumb.
	 */
	private int[] getBackgroundCitiesClipArt() {
		return new int[]{
				R.drawable.drawing_background_cities_image1,
				R.drawable.drawing_background_cities_image2,
				R.drawable.drawing_background_cities_image3,
				R.drawable.drawing_background_cities_image4};
	}
	
	/**
	 * Returns 4 space backgrounds, paired by index with getBackgroundSpaceClipArtThumb.
	 */
	private int[] getBackgroundSpaceClipArt() {
		return new int[]{
				R.drawable.drawing_background_space_image1,
				R.drawable.drawing_background_space_image2,
				R.drawable.drawing_background_space_image3,
				R.drawable.drawing_background_space_image4};
	}
	
	
	
	
	/**
	 * Each thumbnail list runs parallel to the full-size list of the same category. Entry i here
	 * is the thumbnail of entry i in the matching list above, and both have the same length. Add,
	 * remove or reorder entries in both lists together, or a thumbnail will open the wrong
	 * background.
	 */
	private int[] getBackgroundNatureClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_landscapes_image1_thumb,
				R.drawable.drawing_background_landscapes_image2_thumb,
				R.drawable.drawing_background_landscapes_image3_thumb,
				R.drawable.drawing_background_landscapes_image4_thumb};	
	}
	
	/**
	 * Must stay at 8 entries in the same order as getBackgroundHolidaysClipArt.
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
	 * Must stay at 4 entries in the same order as getBackgroundPlaygroundClipArt.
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
	 * Must stay at 7 entries in the same order as getBackgroundInteriorsClipArt.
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
	 * Must stay at 6 entries in the same order as getBackgroundCastlesClipArt.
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
	 * Must stay at 4 entries in the same order as getBackgroundTravelClipArt.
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
	 * Must stay at 8 entries in the same order as getBackgroundSportsClipArt.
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
	 * Must stay at 4 entries in the same order as getBackgroundCitiesClipArt.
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
	 * Must stay at 4 entries in the same order as getBackgroundSpaceClipArt.
	 */
	private int[] getBackgroundSpaceClipArtThumb() {
		return new int[]{
				R.drawable.drawing_background_space_image1_thumb,
				R.drawable.drawing_background_space_image2_thumb,
				R.drawable.drawing_background_space_image3_thumb,
				R.drawable.drawing_background_space_image4_thumb
		};
	}
	
}
