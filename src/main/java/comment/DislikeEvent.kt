/*
 * Carries the comment whose dislike icon was tapped while not yet disliked.
 */
package comment

import id.co.obrolia.model.comment.CommentData

class DislikeEvent(val data: CommentData)
