/*
 * Declares an empty marker interface that the video info response implements.
 */
package id.co.obrolia.data.model.remote.video.info

interface VideoInfoResponseMapper
