/*
 * Attaching and detaching both go through setView, which receives the view or null.
 */
package app.mvp.attach

interface AttachableView<View> {
    fun setView(view: View?)

    fun attachView(view: View) {
        setView(view)
    }

    fun detachView() {
        setView(null)
    }
}
