package events

/** Posted when a permission the screen asked for is denied. */
class PermissionDeniedEvent
