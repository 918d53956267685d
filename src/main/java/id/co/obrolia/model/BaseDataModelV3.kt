/*
 * Mutable loading, error and exception fields that V3 models inherit and mappers fill.
 */
package id.co.obrolia.model

open class BaseDataModelV3 {
    var isLoading: Boolean = false
    var errorMessage: String? = null
    var exception: Throwable? = null
}
