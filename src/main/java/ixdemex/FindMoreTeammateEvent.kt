package ixdemex

/** EventBus event: asks for the next page of teammates. */
class FindMoreTeammateEvent
