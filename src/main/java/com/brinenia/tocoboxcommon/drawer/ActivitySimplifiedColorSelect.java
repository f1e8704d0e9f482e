/*
 * Simplified color picker that shows the fixed ImageUtils.indexed_colors palette in a grid.
 * Tapping a cell returns that color under ActivityColorSelect's extra key and request code, so
 * callers read the result exactly as they do for the full picker. Cancel finishes without a
 * result. The inner adapter draws one ColorCircle per palette entry and recycles cells through a
 * tagged ViewHolder.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;

import com.brinenia.core.android.sound.SoundManager;
import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.ui.BrineniaCommonActivity;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

import javax.inject.Inject;

public class ActivitySimplifiedColorSelect extends BrineniaCommonActivity {

    @Inject
    SoundManager soundManager;

    private GridView gvColors;
    private ColorAdapter mAdapter;

    /**
     * No starting color is passed, because the palette has no current selection. The request code
     * is shared with ActivityColorSelect.
     */
    public static void Show(Activity activity) {
        Intent intent = new Intent(activity, ActivitySimplifiedColorSelect.class);
        activity.startActivityForResult(intent, ActivityColorSelect.REQUEST_ID);
    }

    @Override
    protected boolean isOrientationLocked() {
        return false;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(TheApp.getResourceManager().getActivitySimplifiedColorSelectLayout());

        FontManager.fontToAllTextView(findViewById(TheApp.getResourceManager().get_id_rootview()));

        gvColors = (GridView) findViewById(TheApp.getResourceManager().getActivitySimplifiedColorSelectLayout_gvColors());
        // The adapter and the click handler index the same array, so grid position n always maps
        // to indexed_colors[n].
        mAdapter = new ColorAdapter(this, ImageUtils.indexed_colors);
        gvColors.setAdapter(mAdapter);
        gvColors.setOnItemClickListener((AdapterView<?> adapter, View view, int position, long id) -> {
            soundManager.playSound();

            Intent intent = new Intent();
            intent.putExtra(ActivityColorSelect.COLOR_RESOURCE_ID, ImageUtils.indexed_colors[position]);
            setResult(RESULT_OK, intent);

            finish();
        });

        findViewById(TheApp.getResourceManager().get_id_btnCancel()).setOnClickListener((View v) -> {
            soundManager.playSound();
            finish();
        });
    }

    @Override
    protected Dialog createProgressDialog(CharSequence progressMessage) {
        return null;
    }

    /**
     * Adapter over a fixed int array of colors. getItem boxes the color and getItemId is just the
     * position.
     */
    private static class ColorAdapter extends BaseAdapter {
        private int[] mData;
        private Context mContext;

        public ColorAdapter(Context context, int data[]) {
            this.mData = data;
            this.mContext = context;
        }

        @Override
        public int getCount() {
            return mData.length;
        }

        @Override
        public Object getItem(int position) {
            return mData[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            View view;

            ViewHolder holder;
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A recycled view is reused only if it carries a ViewHolder tag. Any other view, or
            // null, leads to a freshly inflated color_item layout.
            if ((convertView != null) && (convertView.getTag() != null)) {
                view = convertView;
                holder = (ViewHolder) view.getTag();
            } else {
                // This a new view we inflate the new layout
                view = inflater.inflate(R.layout.color_item, parent, false);
                FontManager.fontToAllTextView(view);

                // Now we can fill the layout with the right values
                holder = new ViewHolder();
                view.setTag(holder);

                holder.color = (ColorCircle) view.findViewById(R.id.color);
            }
            // The color is set on both paths, because a recycled cell would otherwise still show
            // the color of its previous position.
            holder.color.setColor(mData[position]);

            return view;
        }

        /**
         * Caches the ColorCircle lookup so recycled cells skip findViewById.
         */
        private static class ViewHolder {
            ColorCircle color;
        }
    }
}
