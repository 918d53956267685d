/*
 * Carries the comment whose like icon was tapped while not yet liked.
 */
package comment

import id.co.obrolia.model.comment.CommentData

class LikeEvent(val data: CommentData)
