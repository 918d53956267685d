package booster

/** EventBus event: the user cancelled the booster game sheet. */
class BoosterDismissBottomSheetEvent
