package app.result

/** A use case that takes a parameter and answers at once, on the caller's thread. */
interface ParamSyncUseCase<in P, R> {
    fun execute(param: P): Result<R>
}
