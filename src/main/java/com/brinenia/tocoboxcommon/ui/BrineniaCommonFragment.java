/*
 * Base fragment that collects RxJava disposables through manage and clears them all in onDetach.
 * Subclasses that override onDetach must call super so the clearing still runs.
 */
package com.brinenia.tocoboxcommon.ui;

import androidx.annotation.CallSuper;
import androidx.fragment.app.Fragment;

import com.brinenia.tocoboxcommon.db.base.DisposableManager;

import io.reactivex.disposables.Disposable;

public abstract class BrineniaCommonFragment extends Fragment
        implements BrineniaViewContainer, DisposableManager {

    private DisposableDelegate compositeDisposable = new DisposableDelegate();

    @Override
    public void manage(Disposable disposable) {
        compositeDisposable.manage(disposable);
    }

    @CallSuper
    @Override
    public void onDetach() {
        super.onDetach();
        // Clears after the superclass detach.
        compositeDisposable.clearDisposables();
    }
}
