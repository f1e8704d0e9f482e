/*
 * Makes radio buttons nested inside row layouts behave as one exclusive group. When a ViewGroup is
 * added as a direct child, each RadioButton found in it is given an id if needed and a listener
 * that routes its checking to check(). Removing the row detaches those listeners. The overridden
 * check() uses the checking flag so state changes made inside super.check cannot re-enter it.
 * Buttons added to a row after the row itself joins the group are not wired.
 */
package com.brinenia.tocoboxcommon.ui;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.ArrayList;

public class MultiRowsRadioGroup extends RadioGroup {
    private boolean checking = false;

    public interface MultiRowsOnCheckedChangeListener extends CompoundButton.OnCheckedChangeListener {
    }

    public MultiRowsRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MultiRowsRadioGroup(Context context) {
        super(context);
        init();
    }

    private void init() {
        setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewRemoved(View parent, View child) {
                if (parent != MultiRowsRadioGroup.this) return;
                if (child instanceof ViewGroup) {
                    ArrayList<RadioButton> rbs = getRadioButtonFromGroup((ViewGroup) child);
                    for (RadioButton rb : rbs) {
                        // Detaches listeners so buttons in a removed row no longer change this
                        // group's selection.
                        rb.setOnCheckedChangeListener(null);
                    }
                }
            }

            @Override
            public void onChildViewAdded(View parent, View child) {
                if (parent != MultiRowsRadioGroup.this) return;
                if (child instanceof ViewGroup) {
                    ArrayList<RadioButton> rbs = getRadioButtonFromGroup((ViewGroup) child);
                    for (final RadioButton radioButton : rbs) {
                        final int id;
                        // Buttons without an id get one, since check() works by id; below API 17
                        // the hash code is used instead of generateViewId.
                        if (radioButton.getId() == View.NO_ID) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                                id = View.generateViewId();
                            } else {
                                id = radioButton.hashCode();
                            }
                            radioButton.setId(id);
                        } else {
                            id = radioButton.getId();
                        }
                        // A button already checked when its row is added becomes the group's
                        // selection.
                        if (radioButton.isChecked()) {
                            check(id);
                        }
                        radioButton.setOnCheckedChangeListener(new MultiRowsOnCheckedChangeListener() {
                            @Override
                            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                                // Only a button turning on drives the group; turning off happens
                                // as a result of check().
                                if (isChecked) {
                                    radioButton.setOnCheckedChangeListener(null); // prevent recursion
                                    check(buttonView.getId());
                                    radioButton.setOnCheckedChangeListener(this);
                                }
                            }
                        });
                    }

                }
            }
        });
    }

    @Override
    public void check(int id) {
        // Changing button states inside super.check can fire the row listeners, which call check
        // again; such nested calls return at once.
        if (checking) return;
        checking = true;
        super.check(id);
        checking = false;
    }

    private ArrayList<RadioButton> getRadioButtonFromGroup(ViewGroup rg) {
        // A null group gives an empty list.
        if (rg == null) return new ArrayList<>();
        ArrayList<RadioButton> rbs = new ArrayList<>();
        getRadioButtonFromGroup(rg, rbs);
        return rbs;
    }

    /**
     * Depth-first walk in child order: RadioButtons are collected and any other ViewGroup is
     * searched, so buttons in nested layouts of any depth are found.
     */
    private void getRadioButtonFromGroup(ViewGroup rg, ArrayList<RadioButton> rbs) {
        int n = rg.getChildCount();
        for (int i = 0; i < n; i++) {
            View v = rg.getChildAt(i);
            if (v instanceof RadioButton) {
                rbs.add((RadioButton) v);
            } else {
                if (v instanceof ViewGroup || v instanceof LinearLayout) {
                    getRadioButtonFromGroup((ViewGroup) v, rbs);
                }
            }
        }
    }
}
