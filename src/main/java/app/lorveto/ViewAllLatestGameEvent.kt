package app.lorveto

/** Posted by the latest cloud games row's "view all". */
class ViewAllLatestGameEvent
