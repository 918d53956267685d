/*
 * Empty marker interface; CashBackConfig implements it without gaining any members.
 */
package id.co.obrolia.data.model.remote.payment

interface CashBackConfigMapper
