package app.ralmeto.team

import app.mvp.attach.AttachableView

/**
 * Fixes the attach/detach contract to TournamentJoinView, so detachView clears that view.
 */
interface TournamentJoinViewHost : AttachableView<TournamentJoinView>
