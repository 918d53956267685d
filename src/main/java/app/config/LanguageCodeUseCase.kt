/*
 * Declares a synchronous use case that yields a language code as a string result.
 */
package app.config

import app.result.SyncUseCase

interface LanguageCodeUseCase : SyncUseCase<String>
