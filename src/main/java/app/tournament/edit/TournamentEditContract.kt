/*
 * Declares the edit presenter contract as an AttachableView over TournamentEditView.
 */
package app.tournament.edit

import app.mvp.attach.AttachableView

interface TournamentEditContract : AttachableView<TournamentEditView>
