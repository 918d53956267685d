/*
 * Carries how many games are selected, so continue is enabled above zero.
 */
package app.gameselect2

data class SelectedGameEvent(val selectedCount: Int)
