package app.gameinfo.add

/**
 * Posted by AddGameInfoFragment when the game info was saved; AddGameInfoActivity then finishes
 * with RESULT_OK.
 */
class GameInfoAddSuccessEvent
