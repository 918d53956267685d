/*
 * Presenter contract that attaches a TournamentView through AttachableView.
 */
package inject.view

import app.mvp.attach.AttachableView

interface TournamentPresenter : AttachableView<TournamentView>
