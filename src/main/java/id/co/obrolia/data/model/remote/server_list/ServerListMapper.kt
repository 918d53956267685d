/*
 * Empty marker interface with no members, implemented by ServerList.
 */
package id.co.obrolia.data.model.remote.server_list

interface ServerListMapper
