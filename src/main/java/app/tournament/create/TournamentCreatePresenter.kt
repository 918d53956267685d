/*
 * Presenter contract whose attachView delegates straight to the AttachableView default.
 */
package app.tournament.create

import app.mvp.attach.AttachableView

interface TournamentCreatePresenter :
  AttachableView<TournamentCreateView> {
  override fun attachView(view: TournamentCreateView) = super.attachView(view)
}
