/*
 * Declares a member-less interface that the callback fetching request implements.
 */
package id.co.obrolia.domain.model.request.authentication.callback

interface SocialMediaAuthCallbackFetchingRequestMapper
