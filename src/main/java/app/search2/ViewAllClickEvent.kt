package app.search2

/** Posted by the article search results' "view all" row. */
class ViewAllClickEvent
