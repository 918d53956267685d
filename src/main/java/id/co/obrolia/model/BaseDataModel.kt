package id.co.obrolia.model

/**
 * Marker interface with no members.
 */
interface BaseDataModel
