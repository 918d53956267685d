package app.search2

/** Posted by the game search results' "view all" row. */
class ViewAllClickEvent2
