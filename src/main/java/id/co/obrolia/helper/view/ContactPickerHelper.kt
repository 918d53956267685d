/*
 * Builds an intent for picking a phone contact, and reads the chosen number back from a result
 * intent. The second method expects the intent returned by the picker that the first one starts,
 * because it queries the content URI in that intent's data.
 */
package id.co.obrolia.helper.view

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.provider.ContactsContract
import android.telephony.PhoneNumberUtils

object ContactPickerHelper {

    @JvmStatic
    fun createPickContactIntent() : Intent {
        val pickContactIntent = Intent(Intent.ACTION_PICK)
        // The phone content type limits the picker to phone-number rows, so the returned URI
        // points at a single number rather than a whole contact.
        pickContactIntent.type = ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE

        return pickContactIntent
    }

    @JvmStatic
    fun getPhoneNumberFromIntent(context: Context?, intent: Intent?) : String {
        var cursor: Cursor? = null
        var phoneNo = ""
        val contactUri = intent?.data

        // If the context, the intent or its data is null, the cursor stays null and the method
        // returns an empty string.
        cursor = if(context!=null && intent!=null && contactUri!=null) {
            context?.contentResolver?.query(contactUri, null, null, null, null)
        } else {
            null
        }

        // Only the first row is read; if the query found no rows, phoneNo stays empty.
        if(cursor!=null && cursor!!.moveToFirst()) {
            val phoneIndex = cursor!!.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
            phoneNo = cursor!!.getString(phoneIndex)
        }
        cursor?.close()

        // normalizeNumber strips formatting characters, so for example "0812-345 678" becomes
        // "0812345678".
        return PhoneNumberUtils.normalizeNumber(phoneNo)
    }
}
