package id.co.obrolia.model

/**
 * Loading and error state shared by the models.
 */
interface BaseDataModel {
    val isLoading: Boolean
    val errorMessage: String?
    val exception: Throwable?
}
