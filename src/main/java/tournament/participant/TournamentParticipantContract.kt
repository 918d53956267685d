/*
 * Binds the participant presenter to its view through AttachableView.
 */
package tournament.participant

import app.mvp.attach.AttachableView

interface TournamentParticipantContract : AttachableView<TournamentParticipantView>
