package app.search2

/** Posted by the voucher search results' load-more row. */
class LoadMoreEvent
