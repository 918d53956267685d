/*
 * Sealed marker interface with no members, implemented by ContentCollectionResponse.
 */
package id.co.obrolia.data.model.remote.content

sealed interface ContentCollectionResponseMapper {

}
