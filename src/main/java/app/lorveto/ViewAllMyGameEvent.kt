package app.lorveto

/** Posted by the my cloud games row's "view all". */
class ViewAllMyGameEvent
