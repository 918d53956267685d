/*
 * Declares an empty class in the feed package, with no members or behavior.
 */
package app.feed

class FeedPlaceholder
