/*
 * Adds a Disposable to a composite, and disposes a composite only once.
 */
package app.format

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

fun Disposable.addTo(disposable: CompositeDisposable) {
    disposable.add(this)
}

fun CompositeDisposable.dispose() {
    // The member dispose() takes precedence over this extension, so the call does not recurse.
    if (!isDisposed) this.dispose()
}
