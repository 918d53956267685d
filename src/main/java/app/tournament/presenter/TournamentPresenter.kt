/*
 * Declares the tournament presenter as an AttachableView that takes a TournamentView.
 */
package app.tournament.presenter

import app.mvp.attach.AttachableView

interface TournamentPresenter : AttachableView<TournamentView>
