/*
 * Asks the screen to report that a field's image limit was reached.
 */
package app.gameinfo.form

class ImageLimitEvent(val label: String, val limit: Int)
