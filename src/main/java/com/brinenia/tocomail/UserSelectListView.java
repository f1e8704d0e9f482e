/*
 * Lays out the adapter's item views as a grid inside this ScrollView: a vertical LinearLayout
 * holds horizontal row layouts, and the number of columns depends on the item count and the screen
 * orientation. Any free space is spread as row padding and item margins. Layout runs in
 * onDataChange, which the adapter triggers through the observer interface and which also runs on
 * every non-zero size change. Rows are cached by row index and reused unless the count or
 * orientation changed. The debug count methods and setDebugUserCountTextView read the adapter, so
 * setAdapter must come first.
 */
package com.brinenia.tocomail;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.brinenia.core.android.debugtools.DebugUtils;
import com.brinenia.core.android.logging.Logger;
import com.brinenia.tocoboxcommon.ui.list.BrineniaListAdapter;
import com.brinenia.tocoboxcommon.ui.list.BrineniaObserver;
import com.brinenia.tocoboxcommon.utils.DinamicDimensions;
import com.brinenia.tocomailmain.R;

public class UserSelectListView extends ScrollView implements BrineniaObserver {

    /**
     * Row layouts keyed by row index, kept in step with the children of list so rows can be reused
     * between passes.
     */
    private SparseArray<LinearLayout> views = new SparseArray();
    /**
     * Item count and orientation from the previous pass; if either differs, every cached row is
     * dropped before rebuilding.
     */
    private int mLastCount;
    private int mLastOrient;
    private LinearLayout list;


    public UserSelectListView(Context context) {
        super(context);
        init(context, null);
    }

    public UserSelectListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        setSoundEffectsEnabled(false);
        list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        // list is the only child of the ScrollView, and every row is added to it.
        addView(list);
    }

    public void setTopPadding(int padding) {
        // Returns early when nothing changed, to avoid a relayout; note that the padding set below
        // also zeroes the start, end and bottom padding.
        if (list.getPaddingTop() == padding) return;
        list.setPadding(0, padding, 0, 0);
        list.requestLayout();
    }

    private BrineniaListAdapter mAdapter = null;

    public void setAdapter(BrineniaListAdapter adapter) {
        mAdapter = adapter;
        mAdapter.registerBrineniaObserver(this);
    }

    private AdapterView.OnItemClickListener mOnItemClickListener = null;

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    /**
     * Reads the adapter position stored on the view by updateView and forwards it as both position
     * and id, with a null parent view.
     */
    private View.OnClickListener onItemClickListener = (v) -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(null, v, (int)v.getTag(R.id.TAG_POSITION_ID), (int)v.getTag(R.id.TAG_POSITION_ID));
            }
    };

    /**
     * One shared MATCH_PARENT params object is assigned to every new row.
     */
    private LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

    private View updateView(LinearLayout parent, int indInRow, int position) {
        // Passes the row's current child at this index, if any, to the adapter as the view to
        // recycle.
        View user = mAdapter.getView(position, parent.getChildAt(indInRow), parent);
        user.setTag(R.id.TAG_POSITION_ID, position);
        user.setOnClickListener(onItemClickListener);
        return user;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Column count and gaps depend on the view's size, so the layout is redone once both
        // dimensions are known.
        if (w > 0 && h > 0) {
            Logger.subLog("w=" + w + " h=" + h);
            onDataChange();
        }
    }

    private int getGlobalPaddingStart() {
        return getPaddingStart() + list.getPaddingStart();
    }
    private int getGlobalPaddingEnd() {
        return getPaddingEnd() + list.getPaddingEnd();
    }
    private int getGlobalPaddingTop() {
        return getPaddingTop() + list.getPaddingTop();
    }

    private int getGlobalPaddingBottom() {
        return getPaddingBottom() + list.getPaddingBottom();
    }

    private int getScreenWidth() {
        int w = getWidth();
        // Before the first layout the width is 0, so the display width minus a border margin on
        // each side is used instead.
        if (w == 0) {
            w = DinamicDimensions.getCurrentDisplayWidth(getContext()) - 2 * (int) getContext().getResources().getDimension(R.dimen.border_margin);
        }
        return w;
    }

    private int getScreenHeight() {
        int h = getHeight();
        if (h == 0) {
            h = DinamicDimensions.getCurrentDisplayHeight(getContext()) - 2 * (int) getContext().getResources().getDimension(R.dimen.border_margin);
        }
        return h;
    }

    @Override
    public void onDataChange() {
        Logger.d("--------------------------- onDataChange ---------------------------");
        int orient = getResources().getConfiguration().orientation;
        // With no adapter the existing rows are left untouched; with no items they are removed.
        if (mAdapter == null) return;
        int count = mAdapter.getCount();
        if (count == 0) {
            views.clear();
            list.removeAllViews();
            return;
        }
        // In the family-screen testing mode, a count set through debugUserCount replaces the real
        // item count.
        if (DebugUtils.isTestingFamilyScreen() && debugUserCount != null) {
            count = debugUserCount;
        }
        if (mLastCount != count || (mLastOrient != orient)) {
            views.clear();
            list.removeAllViews();
        }
        mLastCount = count;
        mLastOrient = orient;

        int screenWidth = getScreenWidth();
        int screenHeight = getScreenHeight();
        int paddingStart = getGlobalPaddingStart();
        int paddingEnd = getGlobalPaddingEnd();
        int paddingTop = getGlobalPaddingTop();
        int paddingBottom = getGlobalPaddingBottom();
        // The dimension itself is named doubleBorderMargin, and half of it is the smallest gap
        // allowed. Each avatar slot is its width plus two such dimensions.
        int doubleBorderMargin = (int) getContext().getResources().getDimension(R.dimen.border_margin);
        int borderMargin = doubleBorderMargin / 2;
        int requiredWidth = (int) (getContext().getResources().getDimension(R.dimen.avatar_user_select_width) + 2 * doubleBorderMargin);
        int requiredHeight = (int) getContext().getResources().getDimension(R.dimen.avatar_user_select_height);

        int columns = 0;
        if (orient == Configuration.ORIENTATION_PORTRAIT) {
            if (count <= 3) {
                //one per row
                columns = 1;
            } else {
                //chose max capable width
                columns = screenWidth / requiredWidth;
            }
        } else {
            //ORIENTATION_LANDSCAPE
            if (count <= 3) {
                //all in one row
                columns = count;
            } else {
                //chose max capable width
                columns = screenWidth / requiredWidth;
            }
        }
        // Rounds up: 7 items in 3 columns give 1 + 6/3 = 3 rows.
        int rows = (1 + (count - 1) / columns);
        //show how display division is defined
        Logger.v("count = " + count);
        Logger.v("[colCount X rowCount] = [" + columns + " X " + rows + "]");

        //vertical padding for each raw
        int vPadding = Math.max((screenHeight - requiredHeight * rows) / (rows + 1), borderMargin);
        // Example: height 1600, avatar height 400, 3 rows gives a gap of (1600 - 1200) / 4 = 100.
        // The list's own top padding already covers part of the first gap, so only the rest is
        // added to the row.
        int topPadding = vPadding - paddingTop;
        if (topPadding < 0) {
            // If the list's top padding exceeds the gap, the overshoot is spread over the rows: a
            // gap of 40 with padding 100 gives -60 / 3, so the gap shrinks by 20, but never below
            // borderMargin.
            int fix = (-topPadding) / rows;
            Logger.v("FIXING!!! rowPaddingTopFirst = " + topPadding + " vertGap(before) = " + vPadding + " fix = " + fix);
            vPadding = Math.max((vPadding - fix), borderMargin);
        }
        topPadding = Math.max(topPadding, 0);
        int bottomPadding = Math.max(vPadding - paddingBottom, 0);

        //get horisontal gap avalable. Default padding is hGap / 2
        int hGap = Math.max((screenWidth - requiredWidth * columns) / (columns + 1), borderMargin);
        // Example: width 1000, slot 300, 3 columns gives a gap of (1000 - 900) / 4 = 25. Each item
        // gets 12 on both sides, so neighbours sit about one gap apart.
        int horisontalDefaultPadding = hGap / 2;
        int hPaddingStart = Math.max(horisontalDefaultPadding - paddingStart, 0);
        int hPaddingEnd = Math.max(horisontalDefaultPadding - paddingEnd, 0);

        Logger.v("vertGap = " + vPadding + " horGap = " + hGap);
        Logger.v("rowPadding(LTRB) = (" + hPaddingStart + ", " + vPadding / 2 + ", " + hPaddingEnd + ", " + vPadding / 2 + ")");
        Logger.v("rowPaddingTopFirst = " + topPadding + " rowPaddingBottomLast = " + bottomPadding);

        LinearLayout row = null;
        int indInRow = 0;
        int indInList = 0;
        for (int i = 0; i < count; ++i) {
            int pos = i % columns;
            int margStart = horisontalDefaultPadding;
            int margEnd = horisontalDefaultPadding;
            // Column 0 starts a new row. A cached row is emptied and refilled; otherwise a new row
            // is created and appended.
            if (pos == 0) {
                row = views.get(indInList);
                if (row != null) {
                    row.removeAllViews();
                    indInRow = 0;
                } else {
                    row = new LinearLayout(getContext());
                    row.setLayoutParams(lp);
                    views.put(indInList, row);
                    list.addView(row);
                }
                // With exactly 3 items in portrait there is one item per row. With width 1000 and
                // slot 300, the margin unit is 175, so the margins are 175 and 525, and the side
                // they fall on alternates from row to row.
                if (count == 3 && orient == Configuration.ORIENTATION_PORTRAIT) {
                    //one avatar per row, alternating left and right,
                    //with side margins of one and three parts of the free width
                    int localMarg = (screenWidth - requiredWidth) / 4;
                    hPaddingStart = 0;
                    hPaddingEnd = 0;
                    int posLocal = i % 3;
                    if (posLocal == 0) {
                        margStart = localMarg;
                        margEnd = 3 * localMarg;
                        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    } else if (posLocal == 1) {
                        margStart = 3 * localMarg;
                        margEnd = localMarg;
                        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
                    } else {
                        margStart = localMarg;
                        margEnd = 3 * localMarg;
                        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                    }
                }
                // The first row gets the adjusted top gap and the last row the adjusted bottom
                // gap. Inner rows get half a gap above and below, so two neighbouring rows add up
                // to one full gap.
                row.setPadding(hPaddingStart, (indInList == 0 ? topPadding : vPadding / 2), hPaddingEnd, (indInList == rows - 1 ? bottomPadding : vPadding / 2));
            }
            View item = updateView(row, indInRow, i);

            // The adapter's views must already carry LinearLayout.LayoutParams, or this cast
            // fails.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) item.getLayoutParams();
            params.leftMargin = margStart;
            params.rightMargin = margEnd;
            item.setLayoutParams(params);
            row.addView(item);
            ++indInRow;
            if (pos == columns - 1) {
                //next row
                ++indInList;
            }

        }
        // Drops rows left over from an earlier pass with more rows, from both list and the cache.
        for (int i = list.getChildCount() - 1; i >= rows; --i) {
            list.removeViewAt(i);
            views.delete(i);
        }

        //measure
        post(() -> list.requestLayout());
    }

    //debug adapter operations
    private Integer debugUserCount = null;

    public void debugUserCount(int delta) {
        // The first adjustment starts from the adapter's real count, and a change is applied only
        // if the result stays above zero.
        if (debugUserCount == null) {
            debugUserCount = mAdapter.getCount();
        }
        if (debugUserCount + delta > 0) {
            debugUserCount += delta;
        }
        if (debugUserCountTextView != null) {
            debugUserCountTextView.setText(debugUserCount + "");
        }
        onDataChange();
    }

    public void debugUserCountReset() {
        // Clearing the override makes onDataChange use the adapter's count again.
        debugUserCount = null;
        if (debugUserCountTextView != null) {
            debugUserCountTextView.setText(mAdapter.getCount() + "");
        }
        onDataChange();
    }

    private TextView debugUserCountTextView = null;

    public void setDebugUserCountTextView(TextView debugUserCountTextView) {
        this.debugUserCountTextView = debugUserCountTextView;
        debugUserCountTextView.setText("" + ((debugUserCount != null) ? debugUserCount : mAdapter.getCount()));
    }
}
