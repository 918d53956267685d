package injection

import errors.ErrorMapper

/**
 * The small graph that gives ErrorMapper its Gson.
 */
interface Injector {
    fun inject(errorMapper: ErrorMapper)

    fun component(): Injector = this

    companion object {
        /**
         * Built on first use and shared afterwards.
         */
        val instance: Injector by lazy { InjectorComponent.create() }
    }
}
