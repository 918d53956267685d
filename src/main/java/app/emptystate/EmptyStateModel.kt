/*
 * Holds the drawable resource id, title and message shown by EmptyStateFragment.
 */
package app.emptystate

import androidx.annotation.DrawableRes

data class EmptyStateModel(
    @DrawableRes val image: Int,
    val title: String,
    val message: String
){

}
