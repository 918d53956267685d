package id.co.obrolia.data.model.remote.dg_verse

/**
 * Marker interface with no members; implementing it adds no behavior.
 */
interface DgVerseMapper
