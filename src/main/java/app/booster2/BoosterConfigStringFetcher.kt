/*
 * Synchronous use case that takes a String parameter and returns a String result.
 */
package app.booster2

import app.result.ParamSyncUseCase

interface BoosterConfigStringFetcher : ParamSyncUseCase<String, String>
