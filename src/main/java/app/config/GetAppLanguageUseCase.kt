/*
 * Declares a synchronous use case that yields the app language as a string result.
 */
package app.config

import app.result.SyncUseCase

interface GetAppLanguageUseCase : SyncUseCase<String>
