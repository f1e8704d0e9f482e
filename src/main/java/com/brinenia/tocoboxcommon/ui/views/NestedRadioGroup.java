/*
 * Collects every Checkable found in added children, searching into non-checkable ViewGroups. Each
 * collected view gets a click listener that checks it and unchecks every other collected view.
 */
package com.brinenia.tocoboxcommon.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * Keeps a single checked item among all Checkable views nested anywhere inside it.
 */
public class NestedRadioGroup extends LinearLayout {

    /**
     * Checkables in discovery order. Entries are only ever added, and a view parsed twice is
     * listed twice.
     */
    private ArrayList<View> mCheckables = new ArrayList<>();


    public NestedRadioGroup(Context context) {
        super(context);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NestedRadioGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every ViewGroup addView overload ends up here, so children added from XML inflation and
        // from code are both parsed. Views added later inside an already added child are not
        // found.
        super.addView(child, index, params);
        parseChild(child);
    }

    public void parseChild(View v){
        if (v instanceof Checkable) {
            mCheckables.add(v);
            // This replaces any click listener the checkable already had. The handler matches by
            // identity against the clicked view and sets every other collected checkable to false.
            v.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    for (int ik=0; ik< mCheckables.size(); ik++){
                        Checkable checkableView = (Checkable) mCheckables.get(ik);
                        if(checkableView==view)
                            checkableView.setChecked(true);
                        else
                            checkableView.setChecked(false);
                    }
                }
            });
        } else {
            // A ViewGroup that is itself Checkable is not searched, so checkables nested inside it
            // are not collected.
            if (v instanceof  ViewGroup) {
                parseChildren((ViewGroup) v);
            }
        }
    }

    public void parseChildren(ViewGroup viewTree){
        for(int ik=0; ik<viewTree.getChildCount(); ik++){
            View v = viewTree.getChildAt(ik);
            parseChild(v);
        }
    }

}
