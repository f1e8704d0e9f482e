/*
 * A list adapter that shows one preview per drawing filter, each rendered from a thumbnail cropped
 * to preview size. It builds the list of Filter instances and a map from list position to filter
 * index, leaving out paid filters in standalone-marker mode when the app is unpaid. In that mode
 * an extra "get more" tile can follow the filters. Previews are rendered on first display, cached
 * per position and freed by recycle. isPaidFilter builds a static set of paid titles from
 * resources on first use.
 */
package com.brinenia.tocoboxcommon.drawer;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.brinenia.tocoboxcommon.R;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.drawer.filters.Filter;
import com.brinenia.tocoboxcommon.localstore.attachments.ThumbSize;
import com.brinenia.tocoboxcommon.utils.FontManager;
import com.brinenia.tocoboxcommon.utils.ImageUtils;

import java.util.HashSet;
import java.util.Set;

public class FilterAdapter extends BaseAdapter {

    private Context mContext;
    private Bitmap mBmp;
    /**
     * Cached previews by position, sized to the full filter count so the array is always at least
     * as long as the list.
     */
    private Bitmap[] mBitmaps;
    private Filter[] mFilters;
    /**
     * Position to filter index; with five filters where 2 is paid this becomes [0, 1, 3, 4].
     */
    private int[] mFilterIndex;
    /**
     * Built once, by the first isPaidFilter call made while the app is unpaid.
     */
    private static Set<String> sPaidFilters;

    public static ThumbSize getThumbSize() {
        return ThumbSize.PREVIEW;
    }

    public FilterAdapter(Context context, Bitmap bmp) {
        mContext = context;
        // Works on a mutable copy of the caller's bitmap, cropped and scaled to preview size.
        mBmp = ImageUtils.scaleBitmapCrop(bmp.copy(bmp.getConfig(), true), getThumbSize().getWidth(), getThumbSize().getHeight());

        if (TheApp.getInstance().isPaidMarkerStandalone() && !TheApp.getInstance().isPaid()) {
            // paid filters are left out of the list
            isPaidFilter("dummy"); // call it once, so we make set of paid filters

            // These sizes count on each paid title matching exactly one filter title.
            mFilters = new Filter[Filter.getFilterCount() - sPaidFilters.size()];
            mFilterIndex = new int[Filter.getFilterCount() - sPaidFilters.size()];
            int j = 0;
            for (int i=0; i<Filter.getFilterCount(); i++) {
                Filter f = Filter.create(i, -1);
                if (!isPaidFilter(f.getTitle())) {
                    mFilters[j] = f;
                    mFilterIndex[j] = i;
                    j++;
                }
            }
        } else {
            mFilters = new Filter[Filter.getFilterCount()];
            mFilterIndex = new int[Filter.getFilterCount()];
            for (int i=0; i<Filter.getFilterCount(); i++) {
                mFilters[i] = Filter.create(i, -1);
                mFilterIndex[i] = i;
            }
        }

        mBitmaps = new Bitmap[Filter.getFilterCount()];
    }

    public int getFilterIndex(int position) {
        // Positions past the filter list, such as the extra tile, return -1.
        if (position >= mFilterIndex.length)
            return -1;

        return mFilterIndex[position];
    }

    /**
     * Frees every cached preview; getView renders them again on demand.
     */
    public void recycle() {
        for (int i=0; i<Filter.getFilterCount(); i++) {
            if (mBitmaps[i] != null) {
                mBitmaps[i].recycle();
            }
            mBitmaps[i] = null;
        }
    }

    @Override
    public int getCount() {
        // One extra slot for the "get more" tile, only when markers are standalone and visible,
        // the app is unpaid and at least one paid title exists.
        if (TheApp.getInstance().isPaidMarkerStandalone() && TheApp.getInstance().isPaidMarkerVisible() && !TheApp.getInstance().isPaid() && sPaidFilters.size() != 0) {
            return mFilters.length + 1;
        } else {
            return mFilters.length;
        }
    }

    @Override
    public Object getItem(int position) {
        // Valid only for filter positions; the extra tile's position lies past mFilters.
        return mFilters[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private static class ViewHolder {
        ImageView img;
        TextView text;
        View paidMarker;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater mLayoutInflaer = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A recycled view without a ViewHolder tag is inflated again. A marker id of -1 means the
        // layout has no paid marker.
        if (convertView == null || (convertView.getTag() == null)) {
            convertView = mLayoutInflaer.inflate(TheApp.getResourceManager().get_layout_filter_item(), parent, false);
            FontManager.fontToAllTextView(convertView);

            ViewHolder holder = new ViewHolder();
            convertView.setTag(holder);
            holder.img = (ImageView)convertView.findViewById(TheApp.getResourceManager().get_id_img());
            holder.text = (TextView)convertView.findViewById(TheApp.getResourceManager().get_id_text());
            if (TheApp.getResourceManager().get_id_paidMarker() == -1) {
                holder.paidMarker = null;
            } else {
                holder.paidMarker = convertView.findViewById(TheApp.getResourceManager().get_id_paidMarker());
            }
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        // The last slot shows the "get more" image with its text hidden.
        if (position == mFilters.length && TheApp.getInstance().isPaidMarkerStandalone() && !TheApp.getInstance().isPaid() && sPaidFilters.size() != 0) {
            holder.img.setImageResource(R.drawable.get_more);
            holder.text.setText(R.string.get_more);
            holder.text.setVisibility(View.GONE);
            if (holder.paidMarker != null) holder.paidMarker.setVisibility(View.GONE);
        } else {
            // Each filter draws on its own copy, so mBmp stays unfiltered for the other previews.
            if (mBitmaps[position] == null) {
                Filter f = mFilters[position];
                mBitmaps[position] = f.draw(mContext, mBmp.copy(mBmp.getConfig(), true));
            }

            holder.img.setImageBitmap(mBitmaps[position]);
            holder.text.setText(mFilters[position].getTitle());

            holder.text.setVisibility(View.VISIBLE);
            // The paid marker shows only when the app is unpaid and this title is in the paid set.
            if (holder.paidMarker != null) holder.paidMarker.setVisibility((!TheApp.getInstance().isPaid() && isPaidFilter(mFilters[position].getTitle())) ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }
    
    public static boolean isPaidFilter(String title) {
    	// Always false once the app is paid; otherwise the lookup is an exact title match, and a
    	// null resource list yields an empty set.
    	if (TheApp.getInstance().isPaid()) return false;
    	
        if (sPaidFilters == null) {
            sPaidFilters = new HashSet<String>();
            String[] map = TheApp.getResourceManager().getDrawersPaidFilters(); 
            if (map != null) {
            	for (String s : map) {
                    sPaidFilters.add(s);
            	}
            }
        }
        
        return sPaidFilters.contains(title);
    }
}
