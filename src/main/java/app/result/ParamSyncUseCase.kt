package app.result

/** A use case that answers at once for the given input. */
interface ParamSyncUseCase<P, R> {
    fun execute(param: P): Result<R>
}
