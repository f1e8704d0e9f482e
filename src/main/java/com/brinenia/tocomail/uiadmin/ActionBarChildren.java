/*
 * Horizontal bar with one button per page of an IUserPageAdapter, kept in step with it as an
 * observer. setAdapter does the first sync and registers for changes, and each onDataChange runs
 * updateData. updateData renames and re-avatars existing buttons, trims or adds buttons to match
 * getCount, then restores the checked button by its text. The bar hides itself while the adapter
 * has one page or none, and can scroll a HorizontalScrollView to center the selected button.
 */
package com.brinenia.tocomail.uiadmin;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.HorizontalScrollView;
import android.widget.RadioGroup;

import com.brinenia.core.android.data.fields.Avatar;
import com.brinenia.tocoboxcommon.logging.LogUtils;
import com.brinenia.tocoboxcommon.ui.IBrineniaActionBarButton;
import com.brinenia.tocoboxcommon.ui.BrineniaActionBar;
import com.brinenia.tocoboxcommon.ui.list.BrineniaObserver;
import com.brinenia.tocomail.localstore.IUserPageAdapter;
import com.brinenia.tocomailmain.R;

import java.util.ArrayList;

public class ActionBarChildren extends BrineniaActionBar implements BrineniaObserver {

    private static final String LOG_TAG = "ActionBarChildren";

    /**
     * List index matches both adapter position and child view index; updateData removes list
     * entries and child views by the same index, so the two must stay in the same order.
     */
    private ArrayList<ActionBarChildrenButton> buttons = new ArrayList<>();
    private IUserPageAdapter mAdapter = null;

    private HorizontalScrollView mScroll;

    public ActionBarChildren(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ActionBarChildren(Context context) {
        this(context, null);
        init(context, null);

    }

    private void init(Context context, AttributeSet attrs) {
    }

    private void addButton(String text, Avatar p) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching so it can receive RadioGroup layout params before addView.
        ActionBarChildrenButton button = (ActionBarChildrenButton) inflater.inflate(R.layout.action_bar_children_button, this, false);
        setOnCheckedChangeListener(button);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.textsize_medium));
        button.setText(text);
        button.setAvatar(p);
        // New buttons copy the bar's enabled state, which setClickable below also sets; existing
        // buttons are not updated there.
        button.setClickable(isEnabled());
        buttons.add(button);
        button.setLayoutParams(new RadioGroup.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        this.addView(button);
        // setVisibility() reads mAdapter, which is set whenever updateData reaches this method.
        setVisibility();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        for (int i = 0; i < buttons.size(); i++) {
            IBrineniaActionBarButton button = buttons.get(i);
            if (button == buttonView) {
                // As in ActionBarBottom, a button losing its check is ignored unless it is a
                // CheckBox.
                if ((isChecked) || (button instanceof CheckBox)) {
                    setCurrentView(i, isChecked);
                    notifyOnCheckedChangeListener(button, i, isChecked);
                }
            }
        }
    }

    public void setScroll(HorizontalScrollView scroll) {
        mScroll = scroll;
    }

    @Override
    public void setCurrentView(int index, boolean aChecked) {
        if (index < buttons.size() && index >= 0) {
            setCurrentView(buttons.get(index), aChecked);

            if (mScroll != null) {
                // Centers the button in the scroll view: left 400, button width 120 and scroll
                // width 600 give 400 - 300 + 60 = 160.
                int scrollTo = buttons.get(index).getLeft() - mScroll.getWidth() / 2 + buttons.get(index).getWidth() / 2;
                mScroll.scrollTo(scrollTo, 0);
            }
        } else {
            // An out-of-range index, such as 0 with no buttons, only logs and changes nothing.
            LogUtils.e(LOG_TAG, "setCurrentView(" + index + ">=" + buttons.size() + ")");
        }

    }

    /**
     * Matches by displayed text, taking the first button with that name, and notifies the
     * listener; when no name matches it falls back to index 0 without notifying.
     */
    private void selectName(String name) {
        LogUtils.e(LOG_TAG, "selectName(" + name + ")");
        boolean found = false;
        for (int i = 0; i < buttons.size(); i++) {
            String key = buttons.get(i).getText().toString();
            if (key.equals(name)) {
                found = true;
                LogUtils.e(LOG_TAG, "selectName(" + name + ") found on " + i);
                setCurrentView(i, true);
                notifyOnCheckedChangeListener(buttons.get(i), i, true);
                break;
            }
        }
        if (!found) {
            setCurrentView(0, true);
        }
    }

    public void updateData() {
        if (mAdapter != null) {
            // The checked button's text is captured before renaming, so the selection follows the
            // name even if pages move to other positions.
            String wasChecked = null;
            for (int i = 0; i < buttons.size(); i++) {
                if (i < mAdapter.getCount()) {
                    if (buttons.get(i).isChecked()) {
                        wasChecked = buttons.get(i).getText().toString();
                        break;
                    }
                }
            }
            LogUtils.e(LOG_TAG, "updateData checkedName=" + wasChecked);
            boolean changeCount = false;
            for (int i = 0; i < buttons.size(); i++) {
                if (i < mAdapter.getCount()) {
                    buttons.get(i).setText(mAdapter.getName(getContext(), i));
                    buttons.get(i).setAvatar(mAdapter.getAvatar(i));
                }
            }
            // Removes from the end so lower indexes stay valid; five buttons with a count of three
            // remove index 4, then 3.
            if (buttons.size() > mAdapter.getCount()) {
                for (int i = buttons.size() - 1; i >= mAdapter.getCount(); i--) {
                    buttons.remove(i);
                    removeViewAt(i);
                }
                changeCount = true;
            } else if (getChildCount() < mAdapter.getCount()) {
                for (int i = buttons.size(); i < mAdapter.getCount(); i++) {
                    addButton(mAdapter.getName(getContext(), i).toString(), mAdapter.getAvatar(i));
                }
                changeCount = true;
            }
            // A remembered name is looked up again, falling back to index 0 if it is gone; with no
            // checked button, index 0 is selected only when the button count changed.
            if (wasChecked != null) {
                selectName(wasChecked);
            } else if (changeCount) {
                setCurrentView(0, true);
            }
        }
        // This also runs when no adapter is set, and setVisibility reads mAdapter, so updateData
        // must only be called after setAdapter.
        setVisibility();
    }

    private void setVisibility() {
        // Zero or one page hides the whole bar.
        if (mAdapter.getCount() <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    /**
     * Syncs and selects the first button before registering, so observer callbacks start only
     * after the initial state exists.
     */
    public void setAdapter(IUserPageAdapter adapter) {
        mAdapter = adapter;
        updateData();
        setCurrentView(0, true);
        mAdapter.registerBrineniaObserver(this);

    }

    @Override
    public void onDataChange() {
        updateData();
    }

    /**
     * Clickable and enabled are set together; addButton reads isEnabled, so buttons created later
     * follow this setting.
     */
    @Override
    public void setClickable(boolean clickable) {
        super.setClickable(clickable);
        super.setEnabled(clickable);
    }
}
