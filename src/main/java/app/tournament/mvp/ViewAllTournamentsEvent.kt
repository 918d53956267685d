/*
 * Payload-free bus event posted when the view-all tournaments card is tapped.
 */
package app.tournament.mvp

class ViewAllTournamentsEvent()
