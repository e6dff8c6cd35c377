/*
 * Turns epoch-millisecond timestamps into "time ago" labels and US-formatted dates, checks whether
 * a timestamp's day is before today, and parses "m:ss" strings into seconds. The date helpers
 * share DATE_FORMAT, and isExpiredDate builds on Long.convertToStandardDate so both use the same
 * day boundary.
 */
package com.qp.presentation.utils

import android.content.Context
import com.qp.presentation.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong

object TimeUtility {
    private const val DATE_FORMAT = "MMM dd, yyyy"
    private const val SECOND_MILLIS = 1000
    private const val MINUTE_MILLIS = 60 * SECOND_MILLIS
    private const val HOUR_MILLIS = 60 * MINUTE_MILLIS
    private const val DAY_MILLIS = 24 * HOUR_MILLIS

    /**
     * Expects timeAgo in epoch milliseconds; it and now are cut to whole seconds before
     * subtracting. Each unit count comes from that one difference by integer division, and the
     * first matching branch wins. For example, 7200 s gives min 120 and hour 2, so the hour branch
     * returns "2 " plus the hours-ago string.
     */
    fun getTimeAgo(timeAgo: Long, context: Context): String {
        val currentTime = Calendar.getInstance().timeInMillis / SECOND_MILLIS
        val timeDiff = (currentTime - timeAgo / SECOND_MILLIS)

        // Whole-unit counts (integer division) before rounding
        val min = (timeDiff / 60).toDouble().roundToInt()
        val hour = (timeDiff / 3600).toDouble().roundToInt()
        val day = (timeDiff / 86400).toDouble().roundToInt()
        val week = (timeDiff / 604800).toDouble().roundToLong()
        val month = (timeDiff / 2600640).toDouble().roundToInt()
        val year = (timeDiff / 31207680).toDouble().roundToInt()

        return when {
            // Covers up to 60 s inclusive, and also any future timestamp, since its difference is
            // negative.
            timeDiff <= 60 -> context.getString(R.string.qp_common_few_seconds_ago)
            min < 60 -> if (min == 1) context.getString(R.string.qp_common_one_minute_ago) else "$min ${context.getString(R.string.qp_common_minutes_ago)}"
            hour < 24 -> if (hour == 1) context.getString(R.string.qp_common_one_hour_ago) else "$hour ${context.getString(R.string.qp_common_hours_ago)}"
            // day is 1 for any age from 24 to 47 hours, so "yesterday" means elapsed time, not the
            // previous calendar day.
            day < 7 -> if (day == 1) context.getString(R.string.qp_common_yesterday) else "$day ${context.getString(R.string.qp_common_days_ago)}"
            // week is a Long compared with 4.3, so counts 1 to 4 pass: 30 days gives "4 weeks",
            // while 35 days (week 5) falls to the month branch.
            week < 4.3 -> if (week == 1L) context.getString(R.string.qp_common_one_week_ago) else "$week ${context.getString(R.string.qp_common_weeks_ago)}"
            month < 12 -> if (month == 1) context.getString(R.string.qp_common_one_month_ago) else "$month ${context.getString(R.string.qp_common_months_ago)}"
            else -> if (year == 1) context.getString(R.string.qp_common_one_year_ago) else "$year ${context.getString(R.string.qp_common_years_ago)}"
        }
    }

    /**
     * Reads the string as epoch milliseconds and formats it in the device's default time zone. An
     * empty string returns "", and a non-numeric one makes toLong throw NumberFormatException.
     */
    fun String.convertToStandardDate(): String {
        if(this.isNotEmpty()) {
            val timestamp = this.toLong()
            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = timestamp
            return dateFormat.format(calendar.time)
        }else {
            return ""
        }
    }
   fun Long.convertToStandardDate(): String {

            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
            val calendar = Calendar.getInstance()
            calendar.timeInMillis = this
            return dateFormat.format(calendar.time)

    }

    /**
     * Formats and re-parses both today and this timestamp through DATE_FORMAT, dropping the time
     * of day. Returns true only when the timestamp's day is strictly before today; a null parse
     * gives false.
     */
    @Throws(ParseException::class)
    fun Long.isExpiredDate(): Boolean  {

            val dateFormat = SimpleDateFormat(DATE_FORMAT, Locale.US)
            val todayDateStr = dateFormat.format(Date())
            val todayDate = dateFormat.parse(todayDateStr)
            val updatedOnDate = dateFormat.parse(this.convertToStandardDate())
           return updatedOnDate?.before(todayDate) ?: false

    }

    /**
     * Parses "minutes:seconds", so "3:25" gives 205. A non-numeric part counts as 0 ("x:10" gives
     * 10), and a string without exactly one colon returns 0.
     */
    fun convertToSeconds(timeString: String): Int {
        val parts = timeString.split(":")
        return if (parts.size == 2) {
            val minutes = parts[0].toIntOrNull() ?: 0
            val seconds = parts[1].toIntOrNull() ?: 0
            minutes * 60 + seconds
        } else 0
    }
}
