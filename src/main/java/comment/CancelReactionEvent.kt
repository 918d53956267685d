/*
 * Carries the comment whose existing like or dislike a tap withdraws.
 */
package comment

import id.co.obrolia.model.comment.CommentData

class CancelReactionEvent(val data: CommentData)
