/*
 * Loads, caches and applies the app's regular, bold and thin typefaces. On first use, init picks
 * the three font names, each from the resource manager when it returns one and otherwise from
 * string resources, with the thin name falling back to the same main_font string as the regular
 * one. It also copies the bundled "fonts" assets into a matching folder under the app's files dir
 * and creates an empty cache. getFont then loads each face from that folder by name and caches it.
 * fontToAllTextView walks a view tree, and setFontToNavigationView wraps menu titles in a span
 * that draws with a given face.
 */
package com.brinenia.tocoboxcommon.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.TypefaceSpan;
import android.view.Menu;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import org.apache.commons.io.FilenameUtils;

public class FontManager {

    private static final String ASSETS_DIR = "fonts";
    /**
     * Keyed by the font name as passed, not by file name; null until init runs, and that null is
     * what triggers lazy initialisation.
     */
    private static HashMap<String, Typeface> s_fontCache;
    private static String MAIN_FONT_NAME;
    private static String MAIN_BOLD_FONT_NAME;
    private static String MAIN_THIN_FONT_NAME;

    public static File getFontsDir() {
        return new File(TheApp.getContext().getFilesDir(), ASSETS_DIR);
    }

    private static void init(){
        // getFont locks the same constant string, so initialisation and cache lookups are
        // serialised; Java monitors are reentrant, so getFont calling init while holding the lock
        // does not deadlock.
        synchronized (ASSETS_DIR) {
            if(MAIN_FONT_NAME == null) {
                if(TheApp.getResourceManager().getFontRegular() != null)
                    MAIN_FONT_NAME = TheApp.getResourceManager().getFontRegular();
                else
                    MAIN_FONT_NAME = TheApp.getStaticApplicationContext().getString(R.string.main_font);

                Logger.d("MAIN_FONT_NAME = " + MAIN_FONT_NAME);


            }
            if(MAIN_BOLD_FONT_NAME == null) {
                if(TheApp.getResourceManager().getFontBold() != null)
                    MAIN_BOLD_FONT_NAME = TheApp.getResourceManager().getFontBold();
                else
                    MAIN_BOLD_FONT_NAME = TheApp.getStaticApplicationContext().getString(R.string.main_bold_font);

                Logger.d("MAIN_BOLD_FONT_NAME = " + MAIN_BOLD_FONT_NAME);
            }
            if(MAIN_THIN_FONT_NAME == null) {
                if(TheApp.getResourceManager().getFontThin() != null)
                    MAIN_THIN_FONT_NAME = TheApp.getResourceManager().getFontThin();
                else
                    MAIN_THIN_FONT_NAME = TheApp.getStaticApplicationContext().getString(R.string.main_font);

                Logger.d("MAIN_THIN_FONT_NAME = " + MAIN_THIN_FONT_NAME);
            }

            // Replaces any existing cache with an empty one, so callers only invoke init while the
            // cache is still null.
            s_fontCache = new HashMap<>();
            AssetManager assetManager = TheApp.getContext().getAssets();

            File fontsDir = getFontsDir();

            File destDirFile = new File(getFontsDir().getAbsolutePath());
            // Creates the destination folder so the copies below have somewhere to go; the boolean
            // result is not checked.
            destDirFile.mkdirs();

            // Copy bundled font assets to the files dir so they can be loaded from disk
            try {
                String[] files = assetManager.list(ASSETS_DIR);
                for (String file : files) {
                    String srcFile = ASSETS_DIR + File.separatorChar + file;
                    File dstFile = new File(fontsDir, file);
                    // An existing file is left as it is, so a font already on disk keeps its
                    // contents across launches.
                    if (!dstFile.exists()) {
                        FileUtils.copyAssetFile(srcFile, dstFile, false);
                    }
                }
            } catch (IOException ignored) {
            }
        }
    }

    private static Typeface getFont(String fontName){
        synchronized (ASSETS_DIR) {
            if (s_fontCache == null) {
                init();
            }
            Typeface face = s_fontCache.get(fontName);
            if (face == null) {
                String fontFileName = fontName;
                // "Main" becomes "Main.ttf", while "Main.ttf" is used unchanged.
                if (!FilenameUtils.isExtension(fontName, "ttf")) {
                    fontFileName += ".ttf";
                }
                try {
                    File file = new File(getFontsDir(), fontFileName);
                    Logger.d("font = " + file.getAbsolutePath() + " exists = " + file.exists());
                    // Typeface.createFromFile throws a RuntimeException when the file cannot be
                    // read as a font, which sends control to the .otf attempt.
                    face = Typeface.createFromFile(file);

                } catch (Exception ex) {
                    // Fall back to an .otf file of the same name
                    Logger.w(ex);
                    File file = new File(getFontsDir(), fontName + ".otf");
                    Logger.d("font = " + file.getAbsolutePath() + " exists = " + file.exists());
                    // If this load also throws, the exception leaves getFont and nothing is cached
                    // for this name.
                    face = Typeface.createFromFile(file);
                }
                // Stored under the requested name, so later calls with that name skip the disk.
                s_fontCache.put(fontName, face);

            }
            return face;
        }
    }

    /**
     * Running init here matters because MAIN_FONT_NAME is evaluated as the argument before getFont
     * runs, and getFont's own init check would come too late to set it.
     */
    public static Typeface getFont() {
        if (s_fontCache == null){
            init();
        }
        return getFont(MAIN_FONT_NAME);
    }

    public static Typeface getFontBold() {
        if (s_fontCache == null){
            init();
        }
        return getFont(MAIN_BOLD_FONT_NAME);
    }

    public static Typeface getFontThin() {
        if (s_fontCache == null){
            init();
        }
        return getFont(MAIN_THIN_FONT_NAME);
    }

    private static class CustomTypefaceSpan extends TypefaceSpan {

        private final Typeface newType;

        public CustomTypefaceSpan(String family, Typeface type) {
            // The family string only reaches the parent span; drawing and measuring use newType
            // instead.
            super(family);
            newType = type;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            applyCustomTypeFace(ds, newType);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            applyCustomTypeFace(paint, newType);
        }

        /**
         * Fakes any style the paint had that the new face lacks. With an old face of BOLD_ITALIC
         * (3) and tf NORMAL (0), fake is 3, so fake bold and a -0.25 skew are both applied. With
         * tf BOLD (1), fake is 2, so only the skew is applied.
         */
        private static void applyCustomTypeFace(Paint paint, Typeface tf) {
            Typeface old = paint.getTypeface();
            // A paint with no typeface counts as plain style 0, so nothing is faked.
            int oldStyle = old == null ? 0 : old.getStyle();

            int fake = oldStyle & ~tf.getStyle();
            if ((fake & Typeface.BOLD) != 0) {
                paint.setFakeBoldText(true);
            }

            if ((fake & Typeface.ITALIC) != 0) {
                paint.setTextSkewX(-0.25f);
            }

            paint.setTypeface(tf);
        }
    }

    // To use this method on each TextView set the tag to "bold" to get bold font
    public static void fontToAllTextView(View v, Typeface tf) {
        if (v instanceof TextView) {
            // The tag must equal the string "bold" or "thin"; a null or any other tag gets tf.
            if (v.getTag() != null && v.getTag().equals("bold")){
                ((TextView) v).setTypeface(FontManager.getFontBold());
            } else if (v.getTag() != null && v.getTag().equals("thin")){
                ((TextView) v).setTypeface(FontManager.getFontThin());
            } else {
                ((TextView) v).setTypeface(tf);
            }
        }
        // Recurses depth-first into every child, so nested layouts are covered.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                fontToAllTextView(((ViewGroup) v).getChildAt(i), tf);
        }
    }

    public static void fontToAllTextView(View v){
        fontToAllTextView(v,getFont());
    }

    private static void applyFontToMenuItem(Context context, MenuItem mi, Typeface font) {
        SpannableString mNewTitle = new SpannableString(mi.getTitle());
        // The span covers the whole title and is inclusive at both ends, so text inserted at
        // either edge also takes the face.
        mNewTitle.setSpan(new CustomTypefaceSpan("", font), 0, mNewTitle.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mi.setTitle(mNewTitle);
    }

    public static void setFontToNavigationView(Context context, NavigationView navigationView, Typeface font) {
        Menu m = navigationView.getMenu();
        // Only top-level items and one level of submenu are styled, with each item's submenu
        // handled before the item itself.
        for (int i = 0; i < m.size(); i++) {
            MenuItem mi = m.getItem(i);

            //for applying a font to subMenu ...
            SubMenu subMenu = mi.getSubMenu();
            if (subMenu != null && subMenu.size() > 0) {
                for (int j = 0; j < subMenu.size(); j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    applyFontToMenuItem(context, subMenuItem, font);
                }
            }

            applyFontToMenuItem(context, mi, font);
        }
    }

}
