/*
 * Marker type for list models that carry the shared loading and error state.
 */
package id.co.obrolia.model

interface BaseListDataModel : BaseDataModel
