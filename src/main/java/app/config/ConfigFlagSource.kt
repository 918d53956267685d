package app.config

import app.result.SyncUseCase

/**
 * Synchronous use case that yields a single Boolean flag.
 */
interface ConfigFlagSource : SyncUseCase<Boolean>
