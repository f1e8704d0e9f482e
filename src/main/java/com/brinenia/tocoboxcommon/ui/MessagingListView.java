/*
 * Asks the owner for more items when the user reaches the top of the list. Tapping the view added
 * as the list's header, or scrolling coming to rest with position 0 first visible, calls the
 * OnLoadMoreListener. mIsLoading then blocks further requests until the owner calls
 * OnLoadMoreComplete. The list registers itself as its own scroll listener and forwards each
 * callback to the listener given through setOnScrollListener.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.brinenia.tocoboxcommon.TheApp;
import com.brinenia.tocoboxcommon.logging.LogUtils;

public class MessagingListView extends ListView implements AbsListView.OnScrollListener {
    private static final String LOG_TAG = "MessagingListView";
    private AbsListView.OnScrollListener mExternalOnScrollListener;
    private View mLoadMoreFooterView;
    private View mProgressBar;
    private int mCurrentFirstVisibleItem;
    private int mCurrentScrollState;
    /**
     * Cleared only by OnLoadMoreComplete, so idle states or taps during a load start nothing new.
     */
    private boolean mIsLoading = false;
    private OnLoadMoreListener mOnLoadMoreListener;

    public MessagingListView(Context context) {
        super(context, null);
        init(context, null);
    }

    public MessagingListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    @Override
    public void setOnScrollListener(AbsListView.OnScrollListener l)
    {
        // Only stores the caller's listener; this view stays registered so it can detect when the
        // top is reached.
        this.mExternalOnScrollListener = l;
    }

    private void init(Context context, AttributeSet attrs) {
        // Must call super: the overridden setter would merely store this view as its own external
        // listener.
        super.setOnScrollListener(this);
        mLoadMoreFooterView = inflate(context, TheApp.getResourceManager().get_layout_load_more_footer(), null);
        mProgressBar = mLoadMoreFooterView.findViewById(TheApp.getResourceManager().get_id_progressBar());
        mProgressBar.setVisibility(View.INVISIBLE);
        mLoadMoreFooterView.setOnClickListener((View v) -> {
                if(mIsLoading) return;
                mIsLoading = true;
                if(mOnLoadMoreListener != null) {
                    mProgressBar.setVisibility(View.VISIBLE);
                    mOnLoadMoreListener.OnLoadMore();
                }
        });

        // Added in the constructor, so it is position 0 before any adapter is set.
        addHeaderView(mLoadMoreFooterView);
    }

    public void OnLoadMoreComplete() {
        mProgressBar.setVisibility(View.INVISIBLE);
        mIsLoading = false;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener l)
    {
        this.mOnLoadMoreListener = l;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mCurrentFirstVisibleItem = firstVisibleItem;
        if (mExternalOnScrollListener != null) {
            mExternalOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
                    totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        LogUtils.e(LOG_TAG, "onScrollStateChanged");
        mCurrentScrollState = scrollState;
        // Runs before forwarding, so a load may already have started when the external listener
        // hears of the idle state.
        OnScrollCompleted();
        if (null != mExternalOnScrollListener) {
            mExternalOnScrollListener.onScrollStateChanged(view, scrollState);
        }
    }

    private void OnScrollCompleted() {
        if(mIsLoading) return;
        // Example: a fling up to the top ends with state SCROLL_STATE_IDLE and item 0 first
        // visible, so a load starts.
        if(mCurrentFirstVisibleItem == 0 && mCurrentScrollState == SCROLL_STATE_IDLE) {
            mIsLoading = true;
            if(mOnLoadMoreListener != null) {
                mProgressBar.setVisibility(View.VISIBLE);
                mOnLoadMoreListener.OnLoadMore();
            }
        }
    }

}
