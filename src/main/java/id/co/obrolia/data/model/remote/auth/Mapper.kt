/*
 * Declares an interface with no members, implemented by AuthCallbackResponse.
 */
package id.co.obrolia.data.model.remote.auth

interface Mapper
