/*
 * Wraps lazy with no synchronization, for values touched from one thread.
 */
package app.dialog2

public fun <T : Any> createUnsafeLazy(operation: () -> T): Lazy<T> =
    lazy(LazyThreadSafetyMode.NONE) { operation.invoke() }
