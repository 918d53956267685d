package gameselect

/** Posted when a game that already has game info is picked (app/gameselect/GameSelectAdapter); SelectGameFragment shows a toast. */
class GameDuplicateEvent
