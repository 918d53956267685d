package app.config

import app.result.SyncUseCase

/**
 * Synchronous use case that yields a single Boolean status value.
 */
interface ConfigStatusSource : SyncUseCase<Boolean>
