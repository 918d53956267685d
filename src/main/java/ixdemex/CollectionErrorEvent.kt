package ixdemex

/** EventBus event: the teammate collection failed to load (the waiting screen shows its retry). */
class CollectionErrorEvent
