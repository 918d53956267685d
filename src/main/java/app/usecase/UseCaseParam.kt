/*
 * Wraps a use-case payload with offline-data and reset-page flags, both false by default.
 */
package app.usecase

data class UseCaseParam<out P>(
    val isOfflineData: Boolean = false,
    val isResetPage: Boolean = false,
    val payload: P
)
