/*
 * Holds a phone number that is set later. Call hasPhoneNumber before getPhoneNumber, which throws
 * if setPhoneNumber was never called.
 */
package id.co.obrolia.domain.model.entity.config.msisdn

class AppConfigMSISDNData {
    private lateinit var phoneNumber: String

    fun getPhoneNumber() = phoneNumber

    fun hasPhoneNumber() = this::phoneNumber.isInitialized

    fun setPhoneNumber(phoneNumber: String) {
        this.phoneNumber = phoneNumber
    }
}
