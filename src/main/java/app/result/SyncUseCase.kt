package app.result

/** A use case that answers at once, with no input. */
interface SyncUseCase<T> {
    fun build(): Result<T>
}
