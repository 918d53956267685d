/*
 * Shared empty array of waiting continuations, reused instead of allocating new ones.
 */
package app.flow.internal

import kotlin.coroutines.Continuation

@JvmField
val EMPTY_WAITERS: Array<Continuation<Unit>?> = emptyArray()
