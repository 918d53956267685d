/*
 * Generic presenter contract in which a view of type V is attached and later detached.
 */
package id.co.obrolia.base

class BasePresenterContract {
    interface Presenter<V> {
        fun doAttachView(view: V)

        fun doDetachView()
    }
}
