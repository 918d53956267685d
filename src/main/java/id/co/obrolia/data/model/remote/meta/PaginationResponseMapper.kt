/*
 * Empty marker interface; Pagination implements it without gaining any members.
 */
package id.co.obrolia.data.model.remote.meta

interface PaginationResponseMapper
