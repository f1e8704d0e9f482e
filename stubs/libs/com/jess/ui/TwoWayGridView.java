// Stand-in for com.jess.ui.TwoWayGridView of jess-anders' two-way-gridview (not served by Maven
// Central). Called members only: cells from a ListAdapter in a strip that scrolls horizontally or
// vertically, chosen separately for landscape and portrait, with item clicks.
package com.jess.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListAdapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows a ListAdapter's views through a RecyclerView with a LinearLayoutManager, so items line up
 * in one row or column. setAdapter registers a DataSetObserver that makes the inner CellAdapter
 * reload, and the CellAdapter puts each getView result in its own FrameLayout cell and sends
 * clicks on enabled positions to the listener. The scroll direction is picked again from the
 * landscape or portrait setting on each setter call and on every configuration change.
 */
public class TwoWayGridView extends FrameLayout {

    public static final int SCROLL_VERTICAL = 0;
    public static final int SCROLL_HORIZONTAL = 1;

    public interface OnItemClickListener {
        void onItemClick(TwoWayGridView parent, View view, int position, long id);
    }

    private int mScrollDirectionLandscape = SCROLL_VERTICAL;
    private int mScrollDirectionPortrait = SCROLL_VERTICAL;
    private ListAdapter mListAdapter;
    private OnItemClickListener mOnItemClickListener;
    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;

    private final DataSetObserver mObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            if (mRecyclerView.getAdapter() != null) {
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }

        @Override
        public void onInvalidated() {
            onChanged();
        }
    };

    public TwoWayGridView(@NonNull Context context) {
        this(context, null);
    }

    public TwoWayGridView(@NonNull Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context);
        mRecyclerView.setLayoutManager(mLayoutManager);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        applyScrollDirection(getResources().getConfiguration());
    }

    /** @param direction {@link #SCROLL_HORIZONTAL} or {@link #SCROLL_VERTICAL} */
    public void setScrollDirectionLandscape(int direction) {
        mScrollDirectionLandscape = direction;
        applyScrollDirection(getResources().getConfiguration());
    }

    /** @param direction {@link #SCROLL_HORIZONTAL} or {@link #SCROLL_VERTICAL} */
    public void setScrollDirectionPortrait(int direction) {
        mScrollDirectionPortrait = direction;
        applyScrollDirection(getResources().getConfiguration());
    }

    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyScrollDirection(newConfig);
    }

    private void applyScrollDirection(Configuration configuration) {
        final int direction = configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
                ? mScrollDirectionLandscape : mScrollDirectionPortrait;
        mLayoutManager.setOrientation(direction == SCROLL_HORIZONTAL ? RecyclerView.HORIZONTAL : RecyclerView.VERTICAL);
    }

    public void setAdapter(ListAdapter adapter) {
        if (mListAdapter != null) {
            mListAdapter.unregisterDataSetObserver(mObserver);
        }
        mListAdapter = adapter;
        if (adapter == null) {
            mRecyclerView.setAdapter(null);
            return;
        }
        adapter.registerDataSetObserver(mObserver);
        mRecyclerView.setAdapter(new CellAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    private static class CellHolder extends RecyclerView.ViewHolder {
        final FrameLayout cell;

        CellHolder(FrameLayout cell) {
            super(cell);
            this.cell = cell;
        }
    }

    /** Hands each cell to the ListAdapter's getView, reusing the view the cell held before. */
    private class CellAdapter extends RecyclerView.Adapter<CellHolder> {

        @NonNull
        @Override
        public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new CellHolder(cell);
        }

        @Override
        public void onBindViewHolder(@NonNull CellHolder holder, int position) {
            final View old = holder.cell.getChildCount() > 0 ? holder.cell.getChildAt(0) : null;
            final View view = mListAdapter.getView(position, old, holder.cell);
            if (view != old) {
                holder.cell.removeAllViews();
                holder.cell.addView(view);
            }
            holder.cell.setOnClickListener(v -> {
                final int pos = holder.getAdapterPosition();
                if (mOnItemClickListener != null && pos != RecyclerView.NO_POSITION && mListAdapter.isEnabled(pos)) {
                    mOnItemClickListener.onItemClick(TwoWayGridView.this, view, pos, mListAdapter.getItemId(pos));
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            return mListAdapter.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return mListAdapter.getCount();
        }
    }
}
