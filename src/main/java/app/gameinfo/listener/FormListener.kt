package app.gameinfo.listener

/**
 * The screen hosting a game info form (AddGameInfoActivity), as AddGameInfoFragment.setListener
 * takes it. The form calls nothing on it.
 */
interface FormListener
