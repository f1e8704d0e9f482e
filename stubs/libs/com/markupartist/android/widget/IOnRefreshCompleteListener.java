// Stand-in for com.markupartist.android.widget.IOnRefreshCompleteListener, the "refresh finished"
// callback that goes with PullToRefreshListView (not served by Maven Central). Called members only.
package com.markupartist.android.widget;

public interface IOnRefreshCompleteListener {
    /** The refresh that was asked for has finished. */
    void onRefreshComplete();
}
