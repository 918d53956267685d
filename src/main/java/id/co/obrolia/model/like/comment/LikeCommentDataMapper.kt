/*
 * Declares an empty marker interface implemented by LikeCommentData, with no members.
 */
package id.co.obrolia.model.like.comment

interface LikeCommentDataMapper
