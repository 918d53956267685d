/*
 * Declares an empty marker interface implemented by DislikeCommentData, with no members.
 */
package id.co.obrolia.model.like.comment

interface DisLikeCommentDataMapper
