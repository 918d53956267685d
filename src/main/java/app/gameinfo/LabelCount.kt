/*
 * Event data posted when a tap would go over the selection limit, carrying the label and limit.
 */
package app.gameinfo

class LabelCount(
    val label: String,
    val count: Int
)
