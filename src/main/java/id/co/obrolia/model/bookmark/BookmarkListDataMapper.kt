/*
 * An empty interface that BookmarkListData implements; it declares no members.
 */
package id.co.obrolia.model.bookmark

interface BookmarkListDataMapper
