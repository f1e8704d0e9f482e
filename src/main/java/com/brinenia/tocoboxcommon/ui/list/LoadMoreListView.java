/*
 * A categorized list that shows a tappable "load more" footer as its last row. It asks an
 * OnLoadMoreListener for more data when the footer is tapped, or when scrolling stops with the
 * footer in view. setAdapter wraps the caller's adapter in an inner adapter that adds one footer
 * row and passes everything else through. The view installs its own scroll listener, records the
 * visible range, and forwards each event to any listener set through setOnScrollListener.
 * mIsLoading blocks further requests until onLoadMoreComplete clears it on the UI thread.
 */
package com.brinenia.tocoboxcommon.ui.list;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.ui.OnLoadMoreListener;

public class LoadMoreListView extends CategorizedListView {
    /**
     * These hold the first visible position and the visible count from the last onScroll; together
     * with the adapter count they decide whether the footer is on screen.
     */
    private int mCurrentFirstVisibleItem;
    private int mCurrentVisibleItemCount;
    private int mCurrentScrollState;

    /**
     * This is set when a load is requested and stays set until onLoadMoreComplete runs, which
     * blocks a second request.
     */
    private boolean mIsLoading = false;
    private boolean mEnabledLoadMore = true;

    private OnLoadMoreListener mOnLoadMoreListener;
    /**
     * This is kept separately because the base listener slot holds mMyOnScrollListener.
     */
    private AbsListView.OnScrollListener mExternalOnScrollListener;
    private View mLoadMoreFooterView;
    private View mProgressBar;

    public LoadMoreListView(final Context context) {
        this(context, (AttributeSet) null);
    }

    public LoadMoreListView(Context context, AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public LoadMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // This calls the superclass method directly, because this class's setOnScrollListener only
        // stores an external listener.
        super.setOnScrollListener(mMyOnScrollListener);

        // The footer is inflated once with no parent and returned for every footer row, and its
        // progress indicator starts hidden.
        mLoadMoreFooterView = inflate(getContext(), TheApp.getResourceManager().get_layout_load_more_footer(), null);
        mProgressBar = mLoadMoreFooterView.findViewById(TheApp.getResourceManager().get_id_progressBar());
        mProgressBar.setVisibility(GONE);

        // mIsLoading is set before the listener is checked, so it becomes true even when no
        // listener is registered.
        View.OnClickListener onLoadMoreClick = (View v) -> {
            if (mIsLoading || !mEnabledLoadMore)
                return;
            mIsLoading = true;

            if (null != mOnLoadMoreListener) {
                mProgressBar.setVisibility(VISIBLE);
                mOnLoadMoreListener.OnLoadMore();
            }
        };

        mLoadMoreFooterView.setOnClickListener(onLoadMoreClick);
    }


    /**
     * Every adapter gets wrapped, so getAdapter returns the LoadMoreAdapter, whose count includes
     * the footer.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        // The adapter must be a BrineniaCategorizedListAdapter; any other type throws
        // ClassCastException.
        super.setAdapter(new LoadMoreAdapter((BrineniaCategorizedListAdapter)adapter));
    }

    /**
     * This returns the adapter that was passed to setAdapter, unwrapped, or null before any
     * adapter is set.
     */
    public BrineniaCategorizedListAdapter getOriginAdapter() {
        if (getAdapter() == null)
            return null;
        return ((LoadMoreAdapter)getAdapter()).mOrigAdapter;
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l) {
        // The listener is only stored; mMyOnScrollListener passes each event on to it after
        // updating its own state.
        mExternalOnScrollListener = l;
    }

    public void onLoadMoreComplete() {

        // This requires the context chain to contain an Activity, because the reset is posted to
        // that Activity's UI thread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Logger.d("LoadMore."+getClass().getSimpleName() +" OnLoadMoreComplete");
                mProgressBar.setVisibility(GONE);
                mIsLoading = false;
                resetAllDragging();
            }
        });

    }

    private Activity getActivity() {
        Context context = getContext();
        // Each ContextWrapper layer is unwrapped through getBaseContext until an Activity appears;
        // if the chain ends first, the result is null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }
        return null;
    }

    public void setOnLoadMoreListener(final OnLoadMoreListener onLoadMoreListener) {
        mOnLoadMoreListener = onLoadMoreListener;
    }

    /**
     * This is a hook for subclasses, called when a scroll-triggered load starts and when a load
     * completes; here it does nothing.
     */
    protected void resetAllDragging() {}

    private boolean isLoadMoreFooterOnScreen() {
        if (!mEnabledLoadMore)
            return false;
        // getAdapter().getCount() includes the footer. For example, 20 items give 21, and a first
        // visible position of 14 with 7 visible rows gives 21, so the footer counts as on screen.
        return (mCurrentFirstVisibleItem + mCurrentVisibleItemCount >= getAdapter().getCount());
    }

    @Override
    public int getCount() {
        // The result is one less than the superclass count, which leaves out the footer row.
        return super.getCount()-1;
    }

    public void OnScrollCompleted() {
        if (!mEnabledLoadMore)
            return;
        if (!mIsLoading) {
            // A load starts only when nothing is pending, the footer is visible and the list has
            // come to rest.
            if (isLoadMoreFooterOnScreen() && mCurrentScrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                Logger.d("LoadMore"+this.getClass().getSimpleName(),"OnScrollCompleted START");

                mIsLoading = true;

                if (null != mOnLoadMoreListener) {
                    mProgressBar.setVisibility(VISIBLE);
                    // The selected position is the full wrapped count, one past the footer's
                    // index, and it is set before the listener is called.
                    setSelection(getAdapter().getCount());
                    resetAllDragging();
                    mOnLoadMoreListener.OnLoadMore();
                }
            }
            else {
                isLoadMoreFooterOnScreen();
            }
        }

    }
    /**
     * The state is updated before forwarding, so the load check sees the new scroll state before
     * external listeners are told.
     */
    private AbsListView.OnScrollListener mMyOnScrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            Logger.d();
            mCurrentScrollState = scrollState;
            OnScrollCompleted();

            if (null != mExternalOnScrollListener) {
                mExternalOnScrollListener.onScrollStateChanged(view, scrollState);
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // The range is only recorded here; the load check runs on scroll-state changes, not on
            // every scroll frame.
            mCurrentFirstVisibleItem = firstVisibleItem;
            mCurrentVisibleItemCount = visibleItemCount;

            if (null != mExternalOnScrollListener) {
                mExternalOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
            }
        }
    };

    public void setEnabledLoadMore(boolean enabled) {
        mEnabledLoadMore = enabled;
    }

    /**
     * Positions below the wrapped count are passed to the wrapped adapter. The single position
     * equal to that count is the footer, with a null item, id -1, disabled, and view type -2.
     */
    private class LoadMoreAdapter extends BrineniaCategorizedListAdapter {
        private final BrineniaCategorizedListAdapter mOrigAdapter;

        protected LoadMoreAdapter(final BrineniaCategorizedListAdapter origAdapter) {
            mOrigAdapter = origAdapter;
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            // Observers are registered on the wrapped adapter, so its data-change notifications
            // reach the list directly.
            mOrigAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mOrigAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mOrigAdapter.getCount() + 1; // include 'Load More' footer
        }

        @Override
        public Object getItem(int position) {
            return position < mOrigAdapter.getCount() ? mOrigAdapter.getItem(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position < mOrigAdapter.getCount() ? mOrigAdapter.getItemId(position) : -1;
        }

        @Override
        public boolean hasStableIds() {
            return mOrigAdapter.hasStableIds();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // When the recycled view is the footer, null is passed instead, so the wrapped adapter
            // never rebinds the shared footer as an item row.
            return position < mOrigAdapter.getCount() ? mOrigAdapter.getView(position, mLoadMoreFooterView != convertView ? convertView : null, parent) : mLoadMoreFooterView;
        }
        @Override
        public View getItemView(int position, View convertView, ViewGroup parent) {
            return mOrigAdapter.getItemView(position, convertView, parent);
        }
        @Override
        public boolean isNextCategoryView(int position) {
            return mOrigAdapter.isNextCategoryView(position);
        }

        @Override
        public int getItemViewType(int position) {
            // -2 marks the footer as a header/footer view type
            return position < mOrigAdapter.getCount() ? mOrigAdapter.getItemViewType(position) : -2;
        }

        @Override
        public int getViewTypeCount() {
            // No type is added for the footer, because ListView recycles only types of 0 and
            // above, and the footer uses -2.
            return mOrigAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            // This ignores the footer, so the list reports empty whenever the wrapped adapter has
            // no rows.
            return mOrigAdapter.isEmpty();
        }

        @Override
        public boolean areAllItemsEnabled() {
            return mOrigAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return position < mOrigAdapter.getCount() ? mOrigAdapter.isEnabled(position) : false;
        }

        @Override
        public boolean takeData(LocalStore ls) {
            return mOrigAdapter.takeData(ls);
        }


        @Override
        public boolean isCategoryView(int position) {
            // The position is passed through unchanged, so this and the category and colour
            // lookups below apply only to positions below the wrapped count.
            return mOrigAdapter.isCategoryView(position);
        }

        @Override
        public String getCategoryForThis(int position) {
            return mOrigAdapter.getCategoryForThis(position);
        }

        @Override
        public int getBgColorForThis(int position) {
            return mOrigAdapter.getBgColorForThis(position);
        }
        @Override
        public TextView getDateTextView(View v) {
            return mOrigAdapter.getDateTextView(v);
        }
    }
}
