/*
 * Stores payment option lists in a private SharedPreferences file as Gson JSON strings, under a
 * separate key for each group. The setters serialize a whole list and overwrite what was there.
 * The getters parse it back, returning an empty list when nothing usable is stored.
 */
package app.payment.config

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import id.co.obrolia.base.BasePreference
import id.co.obrolia.domain.model.entity.payment.config.PaymentConfigData
import javax.inject.Inject

class PaymentConfigPreference @Inject constructor(
    private val context: Context,
    private val gson: Gson
) : BasePreference(), PaymentConfigStore {

    /**
     * Every read and write goes to this one named file in private mode.
     */
    override fun getSharedPreference(): SharedPreferences {
        return context.getSharedPreferences("id.co.obrolia.payment", Context.MODE_PRIVATE)
    }

    override fun getNonTelco(): List<PaymentConfigData> {
        val json = getStringData(
            "payment_config_non_telco",
            ""
        )
        // A null or empty stored string returns an empty list instead of reaching Gson.
        return if (json == null || json.isEmpty()) emptyList() else {
            // The anonymous TypeToken keeps the generic element type, so Gson builds a list of
            // PaymentConfigData objects rather than raw maps.
            gson.fromJson(
                json,
                object : TypeToken<List<PaymentConfigData>>() {}.type
            )
        }
    }

    override fun getOther(): List<PaymentConfigData> {
        val json = getStringData(
            "payment_config_other",
            ""
        )
        return if (json == null || json.isEmpty()) emptyList() else {
            gson.fromJson(
                json,
                object : TypeToken<List<PaymentConfigData>>() {}.type
            )
        }
    }

    /**
     * Replaces the whole stored telco list with the JSON of the given list.
     */
    override fun setTelco(paymentConfigData: List<PaymentConfigData>) {
        putData(
            "payment_config_telco",
            gson.toJson(paymentConfigData)
        )
    }

    override fun setNonTelco(paymentConfigData: List<PaymentConfigData>) {
        putData(
            "payment_config_non_telco",
            gson.toJson(paymentConfigData)
        )
    }

    override fun setOther(paymentConfigData: List<PaymentConfigData>) {
        putData(
            "payment_config_other",
            gson.toJson(paymentConfigData)
        )
    }

}
