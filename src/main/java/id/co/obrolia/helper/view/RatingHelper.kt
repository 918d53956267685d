/*
 * Turns a 0–10 score into a word label and into a star value from 0 to 5, using one-point bands.
 */
package id.co.obrolia.helper.view

object RatingHelper {

    @JvmStatic
    fun getRatingLabel(ratingValue: Float) : String {
        // Each band ends at x.9, so a value such as 8.95 matches no band and gets "". Negative
        // values and values above 10 also get "".
        return when {
            ratingValue == 10f -> "Legendary"
            9f<= ratingValue && ratingValue <= 9.9f -> "Masterpiece"
            8f<= ratingValue && ratingValue <= 8.9f -> "Awesome"
            7f<= ratingValue && ratingValue <= 7.9f -> "Good"
            6f<= ratingValue && ratingValue <= 6.9f -> "Oke"
            5f<= ratingValue && ratingValue <= 5.9f -> "Middling"
            4f<= ratingValue && ratingValue <= 4.9f -> "Bad"
            3f<= ratingValue && ratingValue <= 3.9f -> "Ugly"
            2f<= ratingValue && ratingValue <= 2.9f -> "Awful"
            1f<= ratingValue && ratingValue <= 1.9f -> "Unbearable"
            0f<= ratingValue && ratingValue <= 0.9f -> "Trash"
            else -> {
                ""
            }
        }
    }

    @JvmStatic
    fun getStarRating(ratingValue: Float) : Float {
        // For example, 9.5 gives 4.5 stars, and everything from 0 to 2.9 gives 1 star. Values
        // between bands, such as 8.95, or outside 0–10 give 0.
        return when {
            ratingValue == 10f -> 5f
            9f<= ratingValue && ratingValue <= 9.9f -> 4.5f
            8f<= ratingValue && ratingValue <= 8.9f -> 4f
            7f<= ratingValue && ratingValue <= 7.9f -> 3.5f
            6f<= ratingValue && ratingValue <= 6.9f -> 3f
            5f<= ratingValue && ratingValue <= 5.9f -> 2.5f
            4f<= ratingValue && ratingValue <= 4.9f -> 2f
            3f<= ratingValue && ratingValue <= 3.9f -> 1.5f
            0f<= ratingValue && ratingValue <= 2.9f -> 1f
            else -> {
                0f
            }
        }
    }
}
