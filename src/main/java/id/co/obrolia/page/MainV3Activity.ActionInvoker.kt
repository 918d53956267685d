/*
 * Wraps a stored no-argument action as a zero-arity Kotlin lambda that runs it when invoked.
 */
package id.co.obrolia.page

import kotlin.jvm.internal.Lambda

internal class ActionInvoker(private val action: () -> Unit) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        invokeAction()
    }

    fun invokeAction() {
        action.invoke()
    }

}
