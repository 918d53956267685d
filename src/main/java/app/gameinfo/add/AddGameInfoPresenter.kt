package app.gameinfo.add

/**
 * AddGameInfoActivity's presenter: keeps the view it drives (the screen makes no request of its own;
 * its form fragment saves through GameInfoAddPresenter).
 */
class AddGameInfoPresenter(val view: AddGameInfoView)
