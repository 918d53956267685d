package booster

/** EventBus event: the game sheet found no accelerated game, so the landing screen starts boosting the selected game. */
class BoosterStartClickEvent
