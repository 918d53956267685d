package belberel

/** Posted when the LinkAja payment page ends, aborted or finished. */
class BelbeRelEvent
