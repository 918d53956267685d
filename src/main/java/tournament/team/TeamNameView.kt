/*
 * Callbacks the team form screen implements for the palette, name check outcomes, empty fields and
 * image selection results.
 */
package tournament.team

import java.io.File

interface TeamNameView {
    fun showEmptyName()
    fun showNameInvalid()
    fun showColors(colors: ArrayList<Int>)
    fun showNameAvailability(available: Boolean)
    fun showNameAvailable()
    fun showNameSuggestion(suggestion: String)
    fun showImage(imageFile: File)
    fun showNameTaken()
    fun showEmptySlug()
    fun showFileTooLarge()
}
