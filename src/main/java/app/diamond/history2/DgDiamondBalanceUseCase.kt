package app.diamond.history2

import domain.usecase.UseCaseFlow

/**
 * Use case that emits the diamond balance as a Double wrapped in a Result.
 */
interface DgDiamondBalanceUseCase : UseCaseFlow<Double>
