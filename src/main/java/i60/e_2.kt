/*
 * Sealed, so its subclasses must live in this package and module. Implementing `Delay` obliges
 * each subclass to provide timed resumption as well as dispatch.
 */
package i60

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Base of the [android.os.Handler]-backed main dispatchers.
 */
@OptIn(InternalCoroutinesApi::class)
public sealed class e_2 : MainCoroutineDispatcher(), Delay {
    /**
     * Narrows the return type so the immediate variant is still one of these dispatchers.
     */
    public abstract override val immediate: e_2
}
