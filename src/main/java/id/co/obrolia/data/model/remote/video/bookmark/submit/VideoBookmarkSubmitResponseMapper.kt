/*
 * Declares an empty marker interface that the bookmark submit response implements.
 */
package id.co.obrolia.data.model.remote.video.bookmark.submit

interface VideoBookmarkSubmitResponseMapper
