/*
 * Clip-art picker base: each static Show* method stores resource-id arrays, a folder name and
 * sometimes a tint color in static fields, then starts a concrete subclass for result with its own
 * request code. onCreate reads those statics, or restores them from the saved Bundle when they are
 * null, and wraps them in ResourceAdapter, which reorders or hides paid items for unpaid users. A
 * tap on an allowed item returns its full-size resource id under CLIPART_AVATAR_RESOURCE_ID with
 * RESULT_OK. A tap on a paid item or the "get more" tile starts a purchase, and its callback
 * rebuilds the adapter. Purchase results reach the app's purchase handler before the base class.
 */
package com.brinenia.tocoboxcommon.ui;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.core.extensions.AnyExtKt;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.drawer.DrawCanvas;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

import java.util.HashSet;
import java.util.Set;

import javax.inject.Inject;

public abstract class ActivityClipArt extends BrineniaCommonActivity {

    /**
     * Extra key in the result intent; its value is the full-size drawable id taken from the
     * adapter's getItem.
     */
    public static final String CLIPART_AVATAR_RESOURCE_ID = "clipart_avatar_resource_id";

    /**
     * One request code per Show* method, so the caller's onActivityResult can tell which picker
     * returned.
     */
    public static final int ActivityAvatarClipArt_Avatar_REQUEST_ID = 2204;
    public static final int ActivityAvatarClipArt_Stamp_REQUEST_ID = 2205;
    public static final int ActivityAvatarClipArt_Background_REQUEST_ID = 2206;


    public static final String LOG_TAG = "ActivityClipArt";

    @Inject
    SoundManager soundManager;

    //region ShowAvatarClipart
    private static final int sAvatarClipArt[] = {
        R.drawable.clip_art_avatar1,
        R.drawable.clip_art_avatar2,
        R.drawable.clip_art_avatar3,
        R.drawable.clip_art_avatar4,
        R.drawable.clip_art_avatar5,
        R.drawable.clip_art_avatar6,
        R.drawable.clip_art_avatar7,
        R.drawable.clip_art_avatar8,
        R.drawable.clip_art_avatar9,
        R.drawable.clip_art_avatar10,
        R.drawable.clip_art_avatar11,
        R.drawable.clip_art_avatar12,
        R.drawable.clip_art_avatar13,
        R.drawable.clip_art_avatar14,
        R.drawable.clip_art_avatar15,
        R.drawable.clip_art_avatar16,
        R.drawable.clip_art_avatar17,
        R.drawable.clip_art_avatar18,
        R.drawable.clip_art_avatar19,
        R.drawable.clip_art_avatar20,
        R.drawable.clip_art_avatar21,
        R.drawable.clip_art_avatar22,
        R.drawable.clip_art_avatar23,
        R.drawable.clip_art_avatar24,
        R.drawable.clip_art_avatar25,
        R.drawable.clip_art_avatar26,
        R.drawable.clip_art_avatar27,
        R.drawable.clip_art_avatar28,
        R.drawable.clip_art_avatar29,
        R.drawable.clip_art_avatar30,
        R.drawable.clip_art_avatar31,
        R.drawable.clip_art_avatar32,
        R.drawable.clip_art_avatar33,
        R.drawable.clip_art_avatar34,
        R.drawable.clip_art_avatar35,
        R.drawable.comic_avatar_1,
        R.drawable.comic_avatar_2,
        R.drawable.comic_avatar_3,
        R.drawable.comic_avatar_4,
        R.drawable.comic_avatar_5,
        R.drawable.comic_avatar_6,
        R.drawable.comic_avatar_7,
        R.drawable.comic_avatar_8,
        R.drawable.comic_avatar_9,
        R.drawable.comic_avatar_10,
        R.drawable.comic_avatar_11,
        R.drawable.comic_avatar_12,
        R.drawable.comic_avatar_13,
        R.drawable.comic_avatar_14,
        R.drawable.comic_avatar_15,
        R.drawable.comic_avatar_16,
        R.drawable.comic_avatar_17,
        R.drawable.comic_avatar_18,
        R.drawable.comic_avatar_19,
        R.drawable.comic_avatar_20,
        R.drawable.comic_avatar_21,
        R.drawable.comic_avatar_22,
        R.drawable.comic_avatar_23,
        R.drawable.comic_avatar_24,
        R.drawable.comic_avatar_25,
        R.drawable.comic_avatar_36,
        R.drawable.comic_avatar_37,
        R.drawable.comic_avatar_38,
        R.drawable.comic_avatar_39,
        R.drawable.comic_avatar_40,
        R.drawable.comic_avatar_41,
        R.drawable.comic_avatar_42,
        R.drawable.comic_avatar_26,
        R.drawable.comic_avatar_27,
        R.drawable.comic_avatar_28,
        R.drawable.comic_avatar_29,
        R.drawable.comic_avatar_30,
        R.drawable.comic_avatar_31,
        R.drawable.comic_avatar_32,
        R.drawable.comic_avatar_33,
        R.drawable.comic_avatar_34,
        R.drawable.comic_avatar_35,
    };

    /**
     * The same array serves as thumbnails and full images, so the returned id is the drawable
     * shown. mColor is not set here, so it keeps whatever the last call or restore left in it.
     */
    public static void ShowAvatarClipart(Activity parent) {
        mClipArtThumb = mClipArt = sAvatarClipArt;
        mFolderName = "AvatarClipArt";
        Intent i = new Intent(parent, ActivityAvatarClipArt.class);
        parent.startActivityForResult(i, ActivityAvatarClipArt_Avatar_REQUEST_ID);
    }
    //endregion

    //region ShowStampClipart
    public static void ShowStampClipart(Activity parent, int[] data, int color, String folderName) {
        // Thumbnails and full images share one array; color tints any drawable that ImageUtils
        // reports as colorable.
        mClipArtThumb = mClipArt = data;
        mColor = color;
        mFolderName = folderName;
        Intent i = new Intent(parent, ActivityDrawerClipArt.class);
        parent.startActivityForResult(i, ActivityAvatarClipArt_Stamp_REQUEST_ID);
    }
    //endregion

    //region ShowBackgroundClipart
    public static void ShowBackgroundClipart(Activity parent, int[] dataFull, int[] dataThumb, String folderName) {
        // dataFull and dataThumb are read in parallel by index in the adapter, so dataFull needs
        // at least as many entries as dataThumb. mColor is left as it was.
        mClipArt = dataFull;
        mClipArtThumb = dataThumb;
        mFolderName = folderName;
        Intent i = new Intent(parent, ActivityDrawerClipArt.class);
        parent.startActivityForResult(i, ActivityAvatarClipArt_Background_REQUEST_ID);
    }
    //endregion

    private static int[] mClipArt = null;
    /**
     * These statics are set by the Show* methods, and onCreate restores them from the saved state
     * when the process was recreated. onCreate reads whatever they hold at that moment.
     */
    private static int[] mClipArtThumb = null;
    private static String mFolderName = null;
    /**
     * Initial tint, read from the resource manager when the class is initialised.
     */
    private static int mColor = TheApp.getResourceManager().getDrawerStartColor();

    /**
     * Bundle keys used by onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_CLIPART = "state_clipart";
    private static final String STATE_CLIPART_THUMB = "state_clipart_thumb";
    private static final String STATE_FOLDER_NAME = "state_folder_name";
    private static final String STATE_COLOR = "state_color";

    //region ResourceAdapter
    private static class ResourceAdapter extends BaseAdapter {

        private Context mContext;
        private int mDataThumb[];
        private int mDataFull[];
        private int mColor = TheApp.getResourceManager().getDrawerStartColor();
        private int mCount;


        /**
         * Builds parallel thumb/full arrays and mCount. Paid users get the arrays as passed.
         * Otherwise free items are copied first, keeping their order. Then, with the paid marker
         * visible, either the paid items are appended (non-standalone) or one extra slot gets full
         * id -1 as a "get more" tile (standalone). With the marker hidden, mCount cuts off the
         * unused zero slots. Example: 5 items, 2 paid, standalone: arrays of 6, free items at
         * 0..2, mDataFull[3] = -1, mCount = 4.
         */
        public ResourceAdapter(Context context, int[] data, int []dataFull, int color) {
            // data must not be null, since its length is read at once; for paid users and
            // non-standalone marker mode the count stays the full length.
            mCount = data.length;
            if (TheApp.getInstance().isPaid()) {
                mDataThumb = data;
                mDataFull = dataFull;
            } else {
                if (TheApp.getInstance().isPaidMarkerStandalone()) {
                    mDataThumb = new int[data.length + 1];
                    mDataFull = new int[dataFull.length + 1];
                } else {
                    mDataThumb = new int[data.length];
                    mDataFull = new int[dataFull.length];
                }
                int destIndex = 0;
                for (int i = 0; i < data.length; ++i) {
                    int res = data[i];
                    int fullRes = dataFull[i];
                    if (!isPaidResource(res)) {
                        mDataThumb[destIndex] = res;
                        mDataFull[destIndex] = fullRes;
                        ++destIndex;
                    }
                }
                if (TheApp.getInstance().isPaidMarkerVisible()) {
                    if (!TheApp.getInstance().isPaidMarkerStandalone()) {
                        for (int i = 0; i < data.length; ++i) {
                            int res = data[i];
                            int fullRes = dataFull[i];
                            if (isPaidResource(res)) {
                                mDataThumb[destIndex] = res;
                                mDataFull[destIndex] = fullRes;
                                ++destIndex;
                            }
                        }
                    } else {
                        // -1 is the sentinel that the item click handler treats as a purchase
                        // request; the thumb slot stays 0 because getView draws the get_more image
                        // for it.
                        mDataFull[destIndex] = -1;
                        mCount = destIndex + 1;
                    }
                } else {
                    mCount = destIndex;
                }
            }

            mContext = context;
            mColor = color;
        }

        public int getCount() {
            return mCount;
        }

        /**
         * Returns the full-size id, boxed; the click handler casts it back to int.
         */
        public Object getItem(int position) {
            return mDataFull[position];
        }

        public long getItemId(int position) {
            return position;
        }

        private static class ViewHolder {
            ImageView img;
            View paidMarker;
        }

        // create a new ImageView for each item referenced by the Adapter
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

            // A recycled view without a ViewHolder tag is inflated again rather than reused.
            if (convertView == null || convertView.getTag() == null) {
                convertView = inflater.inflate(R.layout.clipart_item, parent, false);
                //noinspection ConstantConditions
                FontManager.fontToAllTextView(convertView);
                holder = new ViewHolder();
                convertView.setTag(holder);
                holder.img = (ImageView) convertView.findViewById(R.id.img);
                holder.paidMarker = convertView.findViewById(R.id.paidMarker);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // The last position is the "get more" tile only in standalone marker mode for unpaid
            // users, matching the -1 slot set in the constructor.
            if (position == mCount - 1 && !TheApp.getInstance().isPaid() && TheApp.getInstance().isPaidMarkerStandalone()) {
                holder.img.setImageResource(R.drawable.get_more);
                holder.paidMarker.setVisibility(View.GONE);
            } else {
                // Colorable drawables are drawn as a bitmap tinted with mColor; others are set
                // directly from the resource.
                if (ImageUtils.isColoredDrawable(mDataThumb[position], false)) {
                    Bitmap bmp = ImageUtils.getColoredBitmap(mDataThumb[position], mColor);
                    holder.img.setImageBitmap(bmp);
                } else {
                    holder.img.setImageResource(mDataThumb[position]);
                }
                // The paid marker shows only for an unpaid user on a paid resource, which in
                // non-standalone mode are the items appended after the free ones.
                holder.paidMarker.setVisibility(TheApp.getInstance().isPaid() || !isPaidResource(mDataThumb[position])
                        ? View.GONE : View.VISIBLE);
            }

            return convertView;
        }
    }
    //endregion

    //region onCreate
    private GridView gvAvatars;
    private ResourceAdapter mAdapter;

    @SuppressWarnings({"ConstantConditions", "Convert2Lambda"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FontManager.fontToAllTextView(findViewById(TheApp.getResourceManager().get_id_rootview()));



        // The grid id comes from the resource manager, so each subclass layout must contain that
        // view.
        gvAvatars = (GridView) findViewById(TheApp.getResourceManager().getActivityAvatarClipArtLayout_gvAvatars());

        // Saved state is read only when the statics are empty, as in a new process. If statics are
        // set, they win over the Bundle. Both empty leaves null arrays for the adapter.
        if (mClipArtThumb == null && savedInstanceState != null) {
            mClipArt = savedInstanceState.getIntArray(STATE_CLIPART);
            mClipArtThumb = savedInstanceState.getIntArray(STATE_CLIPART_THUMB);
            mFolderName = savedInstanceState.getString(STATE_FOLDER_NAME);
            // Falls back to the current mColor when the Bundle has no color entry.
            mColor = savedInstanceState.getInt(STATE_COLOR, mColor);
        }

        mAdapter = new ResourceAdapter(this, mClipArtThumb, mClipArt, mColor);
        gvAvatars.setAdapter(mAdapter);

        gvAvatars.setOnItemClickListener((adapterView, view, pos, id) -> {
            soundManager.playSound();
            // Records class, folder and position as a crash-report key before the item is
            // resolved.
            Logger.addCrashlyticsKey("ClipArt_pos", AnyExtKt.classNameQ(this) + " folderName=" + mFolderName + " pos=" + pos);

            int res = (int) mAdapter.getItem(pos);

            // The sentinel -1 or a paid item for an unpaid user goes to purchase; anything else is
            // returned to the caller and ends this screen.
            if (res != -1 && (TheApp.getInstance().isPaid() || !isPaidResource(res))) {
                Intent intent = new Intent();
                intent.putExtra(CLIPART_AVATAR_RESOURCE_ID, res);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // After a purchase the adapter is rebuilt from the same statics so it reads the
                // new paid state and shows every item.
                TheApp.getInstance().buy(this, DrawCanvas.GetMore.stickers.name(), () -> {
                    mAdapter = new ResourceAdapter(ActivityClipArt.this, mClipArtThumb, mClipArt, mColor);
                    gvAvatars.setAdapter(mAdapter);
                });
            }
        });
    }

    /**
     * Builds the paid-resource set lazily on first call and keeps it for the life of the process.
     * A null array from the resource manager gives an empty set, so nothing counts as paid.
     */
    public static boolean isPaidResource(int res) {
        if (sPaidResources == null) {
            sPaidResources = new HashSet<>();
            int [] paidRes = TheApp.getResourceManager().getDrawersPaidResources();
            if (paidRes != null) {
                for (int iRes : paidRes) {
                    sPaidResources.add(iRes);
                }
            }
        }
        return sPaidResources.contains(res);
    }

    private static Set<Integer> sPaidResources = null;

    /**
     * Saves the statics so onCreate can restore them if the process is recreated while this screen
     * is open.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putIntArray(STATE_CLIPART, mClipArt);
        outState.putIntArray(STATE_CLIPART_THUMB, mClipArtThumb);
        outState.putString(STATE_FOLDER_NAME, mFolderName);
        outState.putInt(STATE_COLOR, mColor);
    }

    //endregion

    //region onActivityResult
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtils.d(LOG_TAG, "onActivityResult("+requestCode +","+resultCode+","+data);
        // The app's purchase handler sees the result first; only results it does not claim reach
        // the base class.
        if (!TheApp.getInstance().handlePurchaseActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            LogUtils.d(LOG_TAG, "onActivityResult handled by IABUtil.");
        }
    }
    //endregion

    @Override
    protected boolean isOrientationLocked() {
        return false;
    }

    @Override
    protected Dialog createProgressDialog(CharSequence message) {
        return null;
    }
}
