/*
 * Empty marker interface with no members, implemented by Author.
 */
package id.co.obrolia.data.model.remote.video

interface AuthorItemResponseMapper
