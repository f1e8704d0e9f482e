package com.brinenia.tocomail;

import com.brinenia.tocoboxcommon.IResourceManager;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas.Tool;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo.ButtonType;
import com.brinenia.tocoboxcommon.drawer.toolbar.DrawerToolButtonInfo.ToolAction;
import com.brinenia.tocoboxcommon.drawer.toolbar.ToolButtonParam;
import com.brinenia.tocomailmain.R;

/**
 * Base resource manager for the mail app's drawer. Its toolbar layouts are static, so every
 * instance of every subclass shares the same two arrays.
 */
public abstract class IResourceManagerMain extends IResourceManager {

     /**
      * Returns an id from this module's R class, not from the common library's.
      */
     @Override
     public int get_id_paidMarker() {
          return R.id.paidMarker;
     }
     /**
      * Builds a new array on every call, so a caller may change it without affecting other
      * callers. The order and spelling of these names are kept exactly as written.
      */
     @Override
     public String[] getDrawersPaidFilters() {
          // Fourteen entries. Adding or renaming one changes what every caller receives.
          return new String[] { "B&W", "Watercolor", "Oil",
               "Dark Neon", "Neon", "Emboss", "Posterize", "Sunlight", "Vignette",
               "Lookup", "Sketch", "Toon", "Haze", "Ink" };
     }

     // Both toolbar layouts are built once and cached in static fields.
     @Override
     public DrawerToolButtonInfo[] getToolbarInfo(boolean forAvatar) {
          // The avatar layout puts the face and clothes stamp buttons at the top level and has no
          // paper group. The other layout has the paper group with camera, gallery and clip-art
          // backgrounds.
          if (forAvatar) {
               // The stamp getters called below run only on this first build, and only on
               // whichever instance reaches it first. Later calls, on any instance, get those
               // captured values even if the getters would now return something else.
               if (sToolbarInfoAvatar == null) {
                    // Each GROUP entry opens its child array with a BACK action on the group's own
                    // tool. The second drawable is -1 where the tool has no "_color" variant; only
                    // color, pencil, brush, letters and fill supply one. The eraser RADIO children
                    // carry sizes 1, 2 and 3, followed by a CLEAR_ALL button.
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
               // Returns the cached array itself, not a copy, so changing an element here changes
               // it for every later caller.
               return sToolbarInfoAvatar;
          } else {
               // Same lazy build as the avatar branch, but into a separate field. Building one
               // layout never fills the other.
               if (sToolbarInfo == null) {
                    // Paper clip-art entries pass both a full set and a thumbnail set, each from
                    // its own getter. Stamp entries pass only one set. The string after the data
                    // is the key each entry is given, and it matches the getter's name, for
                    // example "NatureClipArt" for getBackgroundNatureClipArt().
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
               // Shared cached array again, so callers should treat it as read-only.
               return sToolbarInfo;
          }
     }

     /**
      * Set once on the first non-avatar call, and never cleared or rebuilt in this class.
      */
     private static DrawerToolButtonInfo[] sToolbarInfo;
     /**
      * Set once on the first avatar call. It is independent of sToolbarInfo.
      */
     private static DrawerToolButtonInfo[] sToolbarInfoAvatar;
}
