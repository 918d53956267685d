package app.veldetec

import domain.usecase.UseCaseFlow

/**
 * Binds UseCaseFlow to a Double balance so it can be injected by interface.
 */
interface DgPointBalanceUseCase : UseCaseFlow<Double>
