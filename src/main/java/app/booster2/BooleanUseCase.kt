/*
 * ObservableUseCase contract narrowed to Boolean results, adding no members.
 */
package app.booster2

import app.result.ObservableUseCase

interface BooleanUseCase : ObservableUseCase<Boolean>
