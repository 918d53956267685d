/*
 * Carries the comment whose reply label, reply count or reply icon was tapped.
 */
package comment

import id.co.obrolia.model.comment.CommentData

class ReplyEvent(val data: CommentData)
