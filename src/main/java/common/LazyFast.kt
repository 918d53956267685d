package common

/**
 * Written for this build: no file held it. A lazy value for single-thread use (the main thread),
 * computed once on first read without locking.
 */
fun <T> lazyFast(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
