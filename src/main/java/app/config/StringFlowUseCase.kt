package app.config

import domain.usecase.UseCaseFlow

/**
 * Use case exposing a [kotlinx.coroutines.flow.Flow] of [String] values wrapped in [app.result.Result].
 */
interface StringFlowUseCase : UseCaseFlow<String>
