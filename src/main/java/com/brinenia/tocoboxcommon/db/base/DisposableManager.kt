/*
 * Collects RxJava subscriptions in one CompositeDisposable, skipping null ones. clearDisposables
 * disposes all of them but keeps the container usable for later additions.
 */
package com.brinenia.tocoboxcommon.db.base

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

interface DisposableManager {

	fun manage(disposable: Disposable?)

	class DisposableDelegate : DisposableManager {
		private val compositeDisposable: CompositeDisposable = CompositeDisposable()

		override fun manage(disposable: Disposable?) {
			disposable?.addTo(compositeDisposable)
		}

		fun clearDisposables() {
			compositeDisposable.clear()
		}
	}
}
