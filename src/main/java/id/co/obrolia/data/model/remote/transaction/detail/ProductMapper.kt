/*
 * Declares an empty interface that Product implements; it requires no members.
 */
package id.co.obrolia.data.model.remote.transaction.detail

interface ProductMapper
