package app.config

import domain.usecase.UseCaseFlow

/**
 * Use case contract based on UseCaseFlow and parameterized on Boolean.
 */
interface ScopedBooleanSource : UseCaseFlow<Boolean>
