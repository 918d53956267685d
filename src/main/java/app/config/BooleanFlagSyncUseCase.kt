/*
 * Declares a synchronous use case that takes a Boolean and returns a Boolean result.
 */
package app.config

import app.result.ParamSyncUseCase

interface BooleanFlagSyncUseCase : ParamSyncUseCase<Boolean, Boolean>
