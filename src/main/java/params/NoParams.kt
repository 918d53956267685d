package params

/** The parameter of a use case that takes none; callers pass Unit. */
typealias NoParams = Unit
