package app.result

/** A use case that answers at once, on the caller's thread. */
interface SyncUseCase<T> {
    fun build(): Result<T>

    fun execute(): Result<T> = build()
}
