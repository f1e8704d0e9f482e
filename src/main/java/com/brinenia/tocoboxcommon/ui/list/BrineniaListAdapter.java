package com.brinenia.tocoboxcommon.ui.list;

import android.widget.BaseAdapter;

import com.brinenia.tocoboxcommon.localstore.LocalStore;
import com.brinenia.tocoboxcommon.ui.list.base.IListAdapter;

import java.util.ArrayList;

/**
 * Adapter that takes its data from a LocalStore and also tells registered BrineniaObservers about
 * every data change.
 */
public abstract class BrineniaListAdapter extends BaseAdapter implements IListAdapter {

    /**
     * How rows can be checked: not at all, or several at once.
     */
    public enum CheckType {
        None, Multi
    }

    private final ArrayList<BrineniaObserver> mObservers = new ArrayList<>();

    public BrineniaListAdapter() {
        super();
    }

    @Override
    public abstract boolean takeData(LocalStore store);

    @Override
    public void registerBrineniaObserver(BrineniaObserver observer) {
        if (observer != null && !mObservers.contains(observer)) {
            mObservers.add(observer);
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        for (BrineniaObserver observer : new ArrayList<>(mObservers)) {
            observer.onDataChange();
        }
    }
}
