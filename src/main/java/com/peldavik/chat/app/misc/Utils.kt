/*
 * Static helpers for the chat screens, all in the companion object of Utils so callers use them
 * without an instance. They cover dates shown relative to now, join links, connectivity checks,
 * alert dialogs, picking bot payload text by language, and checks on received system comments.
 * Language choice comes from UserData's locale: getAppLocale is true only for "en", and both
 * getString overloads pick the en or id text from it. Join links go from
 * generateJoinLinkFromUniqueId, which reads its base URL from chat.properties via loadProperty and
 * picks it with mappingHost, to getUniqueIdFromJoinLink and isValidLinkJoinRoom. The only mutable
 * state is lastActionTime, which every debounce call shares, whatever action it guards.
 */
package com.peldavik.chat.app.misc

import android.content.Context
import android.content.DialogInterface
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.SystemClock
import androidx.appcompat.app.AlertDialog
import com.peldavik.chat.R
import com.peldavik.chat.domain.ContentPayload
import com.peldavik.chat.domain.Error
import com.peldavik.chat.domain.PayloadLanguage
import com.peldavik.sdk.chat.core.data.model.PeldavikComment
import com.peldavik.sdk.chat.core.event.PeldavikCommentReceivedEvent
import timber.log.Timber
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Properties
import java.util.concurrent.TimeUnit

class Utils {
    companion object {

        /**
         * Elapsed-realtime timestamp of the last action debounce ran, one value for the whole
         * process, so a call guarding one action can suppress a different action within the
         * interval.
         */
        private var lastActionTime: Long = 0

        /**
         * Works on a clone, so the caller's calendar is untouched; comparing two noons instead of
         * raw times keeps the day difference close to a whole number, which getFormattedDate then
         * rounds.
         */
        private fun atNoon(calendar: Calendar): Long {
            val noon = calendar.clone() as Calendar
            noon.set(Calendar.HOUR_OF_DAY, 12)
            noon.set(Calendar.MINUTE, 0)
            noon.set(Calendar.SECOND, 0)
            noon.set(Calendar.MILLISECOND, 0)
            return noon.timeInMillis
        }

        // parses a 'yyyy-MM-dd HH:mm:ss' date string using the user's language and the device country
        private fun formatStringToDate(dateFormat: String, dateString : String, localeUser : String): Date {
            // The pattern is fixed here, with the user's language and the country from
            // getDeviceLocale; a string that doesn't match makes parse throw a ParseException,
            // which is not caught here.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale(localeUser, getDeviceLocale()))

            return sdf.parse(dateString)
        }

        /**
         * Reads the country, not the language, of the system's first locale and returns "id" only
         * when that country is ID in any case; every other country gives "en".
         */
        private fun getDeviceLocale() : String {
            val languageCode = Resources.getSystem().configuration.locales.get(0).country

            return when (languageCode.lowercase(Locale.getDefault())) {
                "id" -> languageCode.lowercase(Locale.getDefault())
                else -> "en"
            }
        }

        /**
         * Prevent execute an action repeatedly
         * @param interval The minimum interval in millisecond
         * @param action The action to execute. If the action is already executed before
         * the interval, it won't be executed.
         */
        fun debounce(interval: Long = 300, action: () -> Unit) {
            val now = SystemClock.elapsedRealtime()
            // Example: interval 300, last action at 1000 ms, a call at 1250 gives 250 < 300 and is
            // skipped; a call at 1300 gives 300 and runs.
            val isTooFrequent = (now - lastActionTime < interval)

            if (isTooFrequent) {
                return
            }

            action()
            // The time is taken after action() returns, so a slow action's run time doesn't count
            // toward the interval; if action throws, the time is not updated.
            lastActionTime = SystemClock.elapsedRealtime()
        }

        /**
         * The hour is not padded but the minute is: 9:05 becomes "9:05" and 14:30 becomes "14:30",
         * in the device default time zone.
         */
        fun formatDateTo24H(date: Date): String {
            val calendar = Calendar.getInstance()
            calendar.time = date
            val hour = calendar.get(Calendar.HOUR_OF_DAY).toString()
            val minute = calendar.get(Calendar.MINUTE).toString().padStart(2, '0')

            return "$hour:$minute"
        }

        fun generateJoinLinkFromUniqueId(context: Context, uniqueId: String, host : String? = ""): String {

            // mappingHost gives 0 to 5 for the staging hosts, 6 for "room-chat" and -1 for any
            // other host, null or the default empty string, so only the six staging hosts get
            // join_url_stage_1.
            val baseUrlLink = if (mappingHost(host) != 6 && mappingHost(host) != -1) {
                loadProperty(context, "join_url_stage_1")
            }else{ //room chat
                loadProperty(context, "join_url_prod")
            }

            return "${baseUrlLink}${uniqueId}"
        }

        /**
         * Uses the device default locale and time zone; getIsExpired parses this text back with
         * the same pattern, which drops the milliseconds.
         */
        fun getCurrentDateTimeNow(): String {
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            return sdf.format(Date())
        }

        /**
         * Picks a label from the number of calendar days between the message and now: 0 gives the
         * capitalised today label, 1 yesterday, 2 to 5 the weekday name, and anything else,
         * including a future date, the full date.
         */
        fun getFormattedDate(context: Context, smsTimeInMillis: Date): String {
            val smsTime = Calendar.getInstance().apply {
                timeInMillis = smsTimeInMillis.time
            }

            val now = Calendar.getInstance()
            val timeFormatLocale = UserData.getInstance().locale;

            // The full date uses the user's locale from UserData, while the weekday names come
            // from DateFormatSymbols in the device default locale.
            val timeFormat = SimpleDateFormat("dd MMMM yyyy", Locale(timeFormatLocale))

            val dateTimeFormatString =
                when (Math.round((atNoon(now) - atNoon(smsTime)) / 86_400_000.0).toInt()) {
                    // Only the first character is upper-cased, so a resource text starting in
                    // lowercase gets a capital and one already capitalised stays as it is.
                    0 -> context.getString(R.string.label_today).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                    1 -> context.getString(R.string.label_yesterday).replaceFirstChar {
                        if (it.isLowerCase()) it.titlecase(
                            Locale.getDefault()
                        ) else it.toString()
                    }
                    in 2..5 -> DateFormatSymbols().weekdays[smsTime.get(Calendar.DAY_OF_WEEK)]
                    else -> timeFormat.format(smsTimeInMillis)
                }

            return dateTimeFormatString
        }


        /**
         * Every branch puts label_match and a space before a relative time, and the checks run in
         * order; a date in the future gives a negative difference and falls into the few-seconds
         * branch.
         */
        fun getFormattedDateMatchMaking(context: Context, date: String, localeUser: String): String {
            // The date must be in 'yyyy-MM-dd HH:mm:ss' form, or the ParseException reaches the
            // caller.
            val dateFiltered = formatStringToDate("yyyy-MM-dd HH:mm:ss",date, localeUser)
            val now = Date()
            val diffInMillies = now.time - dateFiltered.time
            val locale = Locale(localeUser, getDeviceLocale())

            val diff = diffInMillies
            val seconds = TimeUnit.MILLISECONDS.toSeconds(diff)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(diff)
            val hours = TimeUnit.MILLISECONDS.toHours(diff)
            val days = TimeUnit.MILLISECONDS.toDays(diff)

            val formatTimeStamp =
                when {

                    seconds < 60 ->
                        context.resources.getString(R.string.label_match) + " " + context.resources.getString(
                            R.string.label_a_few_seconds_ago
                        )

                    // Example: 90 seconds gives minutes 1, so label_minutes_ago filled with "1".
                    minutes in 1..59 ->
                        context.resources.getString(R.string.label_match) + " " + context.resources.getString(
                            R.string.label_minutes_ago,
                            minutes.toString()
                        )

                    // Reached only once minutes is 60 or more, so hours here is 1 to 23.
                    hours < 24 ->
                        context.resources.getString(R.string.label_match) + " " + context.resources.getString(
                            R.string.label_hours_ago, hours.toString()
                        )

                    // TimeUnit truncates: 30 hours gives days 1 and the yesterday label, 48 hours
                    // gives 2 and label_days_ago.
                    days <= 7 ->
                        if (days > 1) {
                            context.resources.getString(R.string.label_match) + " " + context.resources.getString(
                                R.string.label_days_ago, days.toString()
                            )
                        } else {
                            context.resources.getString(R.string.label_match) + " " + context.resources.getString(
                                R.string.label_yesterday
                            )
                        }

                    // Under 360 days the year is left out; from 360 days on it is shown.
                    days > 7 ->
                        if (days < 360)
                            context.resources.getString(R.string.label_match) + " " + SimpleDateFormat("dd MMM", locale).format(
                                dateFiltered
                            )
                        else {
                            context.resources.getString(R.string.label_match) + " " + SimpleDateFormat("dd MMM yyyy", locale).format(
                                dateFiltered
                            )
                        }
                    else -> ""
                }
            return formatTimeStamp

        }

        /**
         * True when now is at or past expiredAt. expiredAt is tried first as "yyyy-MM-dd'T'HH:mm"
         * and after any failure as "yyyy-MM-dd HH:mm:ss"; a null or unparsable value makes the
         * second parse throw to the caller.
         */
        fun getIsExpired(expiredAt: String?): Boolean {
            val formatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm", Locale.getDefault())
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

            // Going through getCurrentDateTimeNow truncates now to whole seconds before the
            // comparison.
            val now = sdf.parse(getCurrentDateTimeNow()).time
            val nextDate = try {
                formatter.parse(expiredAt).time
            } catch (e: Throwable) {
                sdf.parse(expiredAt).time
            }

            return !(now < nextDate)
        }

        /**
         * Prefixes, each ending just before the room id, that isValidLinkJoinRoom accepts once the
         * id is removed from a link.
         */
        fun getProdLinkJoinRoom(): List<String>{
           return listOf(
               "https://link.chatapp.example/chat/join?id=",
               "https://link.chatapp.example/chat?join=",
               "chatapp://room-chat/join?id="
           )

        }
        /**
         * Holds the prod prefixes plus the staging hosts; isValidLinkJoinRoom here checks only the
         * prod list.
         */
        fun getStageLinkJoinRoom(): List<String>{
            return listOf(
                "https://link.chatapp.example/chat/join?id=",
                "https://link.chatapp.example/chat?join=",
                "https://stage1.chatapp.example/chat/join?id=",
                "https://stage1.chatapp.example/chat?join=",
                "https://stage2.chatapp.example/chat/join?id=",
                "https://stage2.chatapp.example/chat?join=",
                "https://stage3.chatapp.example/chat/join?id=",
                "https://stage3.chatapp.example/chat?join=",
                "https://stage4.chatapp.example/chat/join?id=",
                "https://stage4.chatapp.example/chat?join=",
                "https://stage5.chatapp.example/chat/join?id=",
                "https://stage5.chatapp.example/chat?join=",
                "https://finalstage.chatapp.example/chat/join?id=",
                "https://finalstage.chatapp.example/chat?join=",
                "chatapp://room-chat/join?id="
            )

        }


        /**
         * Returns the id body unless the app locale is "en"; toString() on a null chain gives the
         * text "null", not an empty string.
         */
        fun getString(language: PayloadLanguage?): String {
            return if(!getAppLocale()){
                (language?.id?.body).toString()
            }else{
                (language?.en?.body).toString()
            }
        }

        fun getUniqueIdFromJoinLink(joinLink: String?): String {
            try {
                // replace swaps every "https" in the text, the query included; a null link makes
                // parsing throw, which the catch turns into "".
                val uri: Uri = Uri.parse(joinLink?.replace("https", "http"))
                val getId = uri.getQueryParameter("id")
                val getJoin = uri.getQueryParameter("join")

                // id wins over join when both are present; a link with neither gives "". Example:
                // ".../chat?join=abc" returns "abc".
                return when {
                    getId != null -> uri.getQueryParameter("id") ?: ""
                    getJoin != null -> uri.getQueryParameter("join") ?: ""
                    else -> ""
                }
            } catch (thr: Exception) {
                return  ""
            }
        }

        fun isConnected(context: Context): Boolean {
            try {
                val connectivityManager = context.getSystemService((Context.CONNECTIVITY_SERVICE)) as ConnectivityManager
                // From Android Q on, only an active network with cellular, Wi-Fi or Ethernet
                // transport counts, and null capabilities mean false; older versions use
                // activeNetworkInfo.isConnected.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val network = connectivityManager.activeNetwork
                    val activeNetwork = connectivityManager.getNetworkCapabilities(network) ?: return false
                    return when {
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                        activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                        else -> false
                    }
                } else {
                    try {
                        val networkInfo = connectivityManager.activeNetworkInfo
                        if (networkInfo != null && networkInfo.isConnected) {
                            return true
                        }
                    } catch (e: Exception) {}
                    return false
                }
            } catch (e: Exception) {
                // An exception from getting the service or the capabilities is treated as
                // connected, while the inner catch on older versions gives false.
                return true
            }
        }


        fun isValidLinkJoinRoom(url: String?): Boolean {
            if(url == null){
                return false
            }

            var listFilterCondition = emptyList<String>()
            val base = url.replace(getUniqueIdFromJoinLink(url),"")
            val validUrl = getProdLinkJoinRoom()


            // The rest must equal a prefix exactly, so an extra query parameter or a staging host
            // makes the link invalid.
            for (elem in validUrl) {
                if (elem == base) {
                    listFilterCondition = listFilterCondition.plus(elem)
                }
            }
            val isValid = listFilterCondition.isNotEmpty()


            return isValid

        }

        /**
         * Opens and parses chat.properties from the assets on every call with no caching, and use
         * closes the stream; any exception is logged through Timber and gives "".
         */
        fun loadProperty(context: Context, prop: String): String {
            val properties = Properties()
            val assetManager = context.assets

            return try {
                assetManager.open("chat.properties").use { properties.load(it) }
                properties.getProperty(prop)
            } catch (e: Exception) {
                Timber.e(e)
                ""
            }
        }

        fun mappingHost(host: String?): Int {
            val mappingHost = listOf(
                "stage1.chatapp.example",
                "stage2.chatapp.example",
                "stage3.chatapp.example",
                "stage4.chatapp.example",
                "stage5.chatapp.example",
                "finalstage.chatapp.example",
                "room-chat"

            )
            // indexOf gives the position in this list, or -1 for null or any host not listed.
            return mappingHost.indexOf(host)
        }

        fun runNullableBoolean(
            booleanNullable: Boolean?,
            ifTrue: () -> Unit,
            ifFalse: (() -> Unit)? = null,
            ifNull: (() -> Unit)? = null
        ) {
            // At most one callback runs: ifTrue for true, ifFalse for false, ifNull for null; an
            // optional callback left null means nothing runs in that case.
            when {
                booleanNullable == true -> ifTrue()
                booleanNullable == false && ifFalse != null -> ifFalse()
                booleanNullable == null && ifNull != null -> ifNull()
            }
        }

        fun showAlertPrompt(
            context: Context,
            title: CharSequence,
            buttonText: CharSequence? = "",
            buttonColor: Int?,
            isList: Boolean,
            items: Array<String>? = arrayOf(),
            showNegative: Boolean = true,
            cancelable: Boolean = true,
            onDismiss: (DialogInterface) -> Unit = {},
            onClickDialog: (DialogInterface, Int) -> Unit,
        ) {
            val builder = AlertDialog.Builder(context, R.style.AlertDialogTheme)
            builder.apply {
                setCancelable(cancelable)

                // In list mode title is the dialog title and onClickDialog gets the chosen item's
                // index; otherwise title becomes the message and the single positive button calls
                // onClickDialog.
                when {
                    isList -> {
                        setTitle(title)
                        setItems(items) { dialog, which ->
                            onClickDialog(dialog, which)
                        }
                    }
                    else -> {
                        setMessage(title)
                        setPositiveButton(buttonText) { dialog, which ->
                            onClickDialog(dialog, which)
                        }
                    }
                }
                setOnDismissListener {
                    onDismiss(it)
                }
                // The negative button only cancels, and a cancelled dialog is also dismissed, so
                // onDismiss still runs.
                if (showNegative) {
                    setNegativeButton(
                        context.getString(R.string.main_cancel_label)
                    ) { dialog, _ -> dialog.cancel() }
                }
            }
            val alertDialog = builder.create()
            alertDialog.show()
            // The positive button exists only after show(), so its colour is set here, and
            // buttonColor must be non-null whenever isList is false, because of the !!.
            if(!isList){
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(buttonColor!!)
            }
        }

        /**
         * Joins every error message with joinToString's default ", " separator; if the cast or the
         * join throws a RuntimeException, it is logged and "" is returned.
         */
        fun stringifyErrorMessage(error: Error): CharSequence {
            try {
                return error.errors.joinToString(transform = {it.message as CharSequence})
            } catch (e: RuntimeException) {
                Timber.e(e)
            }
            return ""
        }

        fun getString(payload: ContentPayload?, type:TypeBotMessage, content : String = "") : String {
            // Takes the first lang entry's id or en part and falls back to the second entry when
            // the first one's part is null.
            val idLang =  payload?.lang?.get(0)?.id ?:payload?.lang?.get(1)?.id
            val enLang =  payload?.lang?.get(0)?.en ?:payload?.lang?.get(1)?.en

            return if(!getAppLocale()){
                // TOURNAMENT and PRODUCT read message; other types read the field named by
                // content, and any other content, the default empty string included, reads desc.
                // Missing values become the text "null".
                when(type){
                    TypeBotMessage.TOURNAMENT, TypeBotMessage.PRODUCT -> idLang?.message.toString()
                    else -> {
                        when(content){
                            "title" -> idLang?.title.toString()
                            "video" -> idLang?.videoUrl.toString()
                            "category" -> idLang?.category.toString()
                            "link" -> idLang?.linkUrl.toString()
                            "thumbnail" -> idLang?.thumbnail.toString()
                            else -> idLang?.desc.toString()
                        }
                    }
                }
            }else{
                when(type){
                    TypeBotMessage.TOURNAMENT, TypeBotMessage.PRODUCT ->  payload?.lang?.get(0)?.en?.message ?: payload?.lang?.get(1)?.en?.message.toString()
                    else -> {
                        when(content){
                            "title" -> enLang?.title.toString()
                            "video" -> enLang?.videoUrl.toString()
                            "category" -> enLang?.category.toString()
                            "link" -> enLang?.linkUrl.toString()
                            "thumbnail" -> enLang?.thumbnail.toString()
                            else -> enLang?.desc.toString()
                        }
                    }
                }
            }
        }

        fun dpiAsPixel(context: Context, dpi: Int): Int {
            // Adding 0.5 before truncating rounds to the nearest pixel. Example: 10 dp at density
            // 2.625 is 26.25 + 0.5 = 26.75, giving 26.
            return (dpi * context.resources.displayMetrics.density + 0.5f).toInt()
        }

        fun getAppLocale() : Boolean{
            // True only for exactly "en"; any other value, "id" included, selects the non-English
            // text in both getString overloads.
            return UserData.getInstance().locale == "en"
        }

        fun getAppLocaleString() : String{
            return UserData.getInstance().locale
        }

        fun getDateTimeNow(): String {
            // HH is the 24-hour clock, as the room participant table stores ban and suspension times.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
            return sdf.format(Date())
        }

        fun getIsGooglePlayStore(): Boolean {
            val storeName = BaseConfig.storeName()
            // Any store name other than this exact text gives false.
            return storeName == "googleAppStore"
        }

        fun getTimeNowInMillis(): Long {
            return Date().time
        }

        fun getTimeRangeInMillis(type : String, day : Int = 1) : Long{
            // For type "day" returns that many days in millis, e.g. day 3 gives 259,200,000; any
            // other type gives one minute and ignores day. day * 24 * 60 * 60 is computed as an
            // Int before the Long multiply.
            return if(type == "day"){
                (day * 24 * 60 * 60 * 1000L)
            }else{
                (1 * 60 * 1000).toLong()
            }
        }

        /**
         * These extensions live in the companion, so callers must import them from Utils; each
         * matches only a SYSTEM_EVENT comment whose message is exactly the given text, so an
         * ordinary message with the same words doesn't count.
         */
        fun PeldavikCommentReceivedEvent.isBlockUser(): Boolean {
            return this.peldavikComment.type == PeldavikComment.Type.SYSTEM_EVENT
                    && this.peldavikComment.message == "block_user"
        }

        fun PeldavikCommentReceivedEvent.isInviteRoom(): Boolean {
            return this.peldavikComment.type == PeldavikComment.Type.SYSTEM_EVENT
                    && this.peldavikComment.message == "invite_room"
        }

        fun PeldavikCommentReceivedEvent.isUnblockUser(): Boolean {
            return this.peldavikComment.type == PeldavikComment.Type.SYSTEM_EVENT
                    && this.peldavikComment.message == "unblock_user"
        }

        fun isDebug(): Boolean {
            return "prod" == "debug"
        }

        /**
         * "id" and "in" map to "ID" and every other code to "US"; the match is case-sensitive, so
         * "ID" itself maps to "US".
         */
        fun String.setLocalCountryCode(): String {
            return when (this) {
                "id", "in" -> "ID"
                else -> "US"
            }
        }


        fun isDrop1()  : Boolean{
            return "3" == "1"
        }

        fun isDrop2()  : Boolean{
            return "3" == "2"
        }

        fun isDrop3()  : Boolean{
            return "3" == "3"
        }

        fun isDrop4()  : Boolean{
            return "3" == "4"
        }
    }
}
