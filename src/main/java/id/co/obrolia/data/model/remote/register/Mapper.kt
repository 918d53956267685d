/*
 * Declares no members; RegisterEmailOtpResponse implements it without gaining any obligations.
 */
package id.co.obrolia.data.model.remote.register

interface Mapper
