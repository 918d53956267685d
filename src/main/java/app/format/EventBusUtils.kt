/*
 * Registers or unregisters an EventBus subscriber only when its current state calls for it. Null
 * is ignored, and an EventBusException is logged through Timber instead of thrown.
 */
package app.format

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.EventBusException
import timber.log.Timber

fun EventBus.registerSafely(objs: Any?) {
    objs ?: return

    try {
        // Registering an object twice would throw, so the check comes first.
        if (!isRegistered(objs)) {
            register(objs)
        }
    } catch (e: EventBusException) {
        Timber.e(e)
    }
}

fun EventBus.unregisterSafely(objs: Any?) {
    objs ?: return

    try {
        if (isRegistered(objs)) {
            unregister(objs)
        }
    } catch (e: EventBusException) {
        Timber.e(e)
    }
}
