/*
 * Declares a second synchronous use case that maps a Boolean input to a Boolean result.
 */
package app.config

import app.result.ParamSyncUseCase

interface BooleanFlagUseCase : ParamSyncUseCase<Boolean, Boolean>
