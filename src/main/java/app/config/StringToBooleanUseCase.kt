package app.config

import app.result.ParamSyncUseCase

/**
 * Passes the given string to the app config repository and returns its boolean result.
 */
interface StringToBooleanUseCase : ParamSyncUseCase<String, Boolean>
