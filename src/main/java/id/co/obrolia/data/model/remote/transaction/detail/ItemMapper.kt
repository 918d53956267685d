/*
 * Empty marker interface with no members, implemented by Item.
 */
package id.co.obrolia.data.model.remote.transaction.detail

interface ItemMapper
