package app.lorveto

/** Posted by the cloud-gaming genre list's view-all item. */
class CloudGamingViewAllClickEvent
