package io.reactivex.rxkotlin

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds the [disposable] to this [CompositeDisposable].
 */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
  // Enables `composite += disposable`. If the composite is already disposed, the disposable is
  // disposed instead.
  add(disposable)
}

/**
 * Adds this disposable to the [compositeDisposable].
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable): Disposable =
    apply { compositeDisposable.add(this) }
