/*
 * Presenter base holding a nullable view; detaching clears the inherited disposables, then drops
 * the view.
 */
package id.co.obrolia.base

open class BasePresenterImpl<V> : BasePresenter(), BasePresenterContract.Presenter<V> {
    protected var view: V? = null

    override fun doDetachView() {
        clearDisposables()
        view = null
    }

    override fun doAttachView(view: V) {
        this.view = view
    }
}
