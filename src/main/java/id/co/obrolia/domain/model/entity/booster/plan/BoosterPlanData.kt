package id.co.obrolia.domain.model.entity.booster.plan

import app.datetime2.DateFormatterImpl
import bravetec.DigitalSizeConverter
import id.co.obrolia.common.utils.digital_size.DigitalSizeUnit
import java.util.concurrent.TimeUnit

class BoosterPlanData(
    private val name: String,
    private val totalQuota: Long,
    private val usedQuota: Long,
    private val remainingQuota: Long,
    private val serviceEnd: String,
) {
    // Whole days left until the service end date.
    fun getRemainingDays(): String {
        // Expects the 14-digit yyyyMMddHHmmss form stored in serviceEnd.
        val serviceEnd = DateFormatterImpl
            .create()
            .from(this.serviceEnd, "yyyyMMddHHmmss")
            .parse2()
        val now = DateFormatterImpl
            .create()
            .getNow()

        // TimeUnit.convert truncates toward zero, so 47 hours left gives "1", and a past end date
        // gives "0" or a negative count.
        return TimeUnit.DAYS.convert(serviceEnd.time - now.time, TimeUnit.MILLISECONDS).toString()
    }

    /**
     * Quota values are held in kilobytes; this reports them in gigabytes.
     */
    fun getRemainingQuotaGb(): Double {
        return DigitalSizeConverter
            .create(remainingQuota, DigitalSizeUnit.KILOBYTE)
            .withToUnit(DigitalSizeUnit.GIGABYTE)
            .convert()
    }

    fun getTotalQuotaGb(): Double {
        return DigitalSizeConverter
            .create(totalQuota, DigitalSizeUnit.KILOBYTE)
            .withToUnit(DigitalSizeUnit.GIGABYTE)
            .convert()
    }

    fun getName(): String {
        return name
    }
}
