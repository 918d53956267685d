package booster

/** EventBus event: the user allowed the booster's permission request (the landing screen then checks location permission). */
class BoosterPermissionRequestedEvent
