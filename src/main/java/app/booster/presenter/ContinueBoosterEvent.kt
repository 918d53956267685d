package app.booster.presenter

/** EventBus event: the user chose to keep boosting in the still-connected sheet. */
class ContinueBoosterEvent
