/*
 * Turns timestamps, second counts and millisecond positions into display text. It reformats date
 * strings from one SimpleDateFormat pattern to another, renders durations as short "1h 3m" style
 * text or colon-separated clocks, shortens large counts with a k/M/G suffix and describes how long
 * ago a UTC timestamp was. TimerUtil keeps no state, and each call builds its own formatters, so
 * the methods can be called in any order. The date methods catch failures, log them through Logger
 * and return "-" or "" instead of throwing. Private helpers supply the seconds-only text and the
 * week, month and year buckets.
 */
package com.mivavik.common

import android.annotation.SuppressLint
import android.text.TextUtils
import com.mivavik.app.Logger
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.ln
import kotlin.math.pow

class TimerUtil {


    @SuppressLint("SimpleDateFormat")
    fun getConvertedSimpleDateFormat(utcDate: String?, requiredDateFormat: String?): String {
        // Reads an ISO-8601 instant with milliseconds and a literal Z, then writes it in
        // requiredDateFormat. Null input, an unparsable string or a bad pattern all end in the
        // catch block and give "-".
        return try {
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
            // The Z is quoted, so it is matched as plain text and gives no zone. Without this line
            // the time would be read as local time and shifted by the device's offset.
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            // This formatter keeps the device's default time zone, so the result shows the UTC
            // instant in local wall-clock time.
            val sdf = SimpleDateFormat(
                requiredDateFormat,
                Locale.getDefault()
            )
            sdf.format(simpleDateFormat.parse(utcDate))
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }


    @SuppressLint("SimpleDateFormat")
    fun getConvertedSimpleDateFormat(
        utcDate: String?,
        currentFormat: String?,
        requiredDateFormat: String?
    ): String {
        return try {
            // Neither formatter sets a time zone, so both use the device default, and the clock
            // fields pass through without any offset change.
            val simpleDateFormat = SimpleDateFormat(
                currentFormat,
                Locale.getDefault()
            )
            val sdf = SimpleDateFormat(
                requiredDateFormat,
                Locale.getDefault()
            )
            sdf.format(simpleDateFormat.parse(utcDate))
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }


    @SuppressLint("SimpleDateFormat")
    fun getConvertedScheduledDateFormat(
        utcDate: String?,
        requiredDateFormat: String?
    ): String {
        return try {
            // Input uses a 12-hour clock with an AM/PM marker, and the marker text is matched in
            // the default locale.
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd hh:mm aa",
                Locale.getDefault()
            )
            val sdf = SimpleDateFormat(
                requiredDateFormat,
                Locale.getDefault()
            )
            // Upper-casing makes month names and AM/PM markers print in capitals. ROOT keeps the
            // case mapping the same on every device locale.
            sdf.format(simpleDateFormat.parse(utcDate)).uppercase(Locale.ROOT)
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }


    @SuppressLint("SimpleDateFormat")
    fun getConvertedSimpleDateFormatYear(utcDate: String?, requiredDateFormat: String?): String {
        return try {
            // Same parse in UTC and local-time output as the two-argument
            // getConvertedSimpleDateFormat.
            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
            simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")
            val sdf = SimpleDateFormat(
                requiredDateFormat,
                Locale.getDefault()
            )
            sdf.format(simpleDateFormat.parse(utcDate))
        } catch (e: Exception) {
            Logger().logError(e)
            "-"
        }
    }


    /**
     * Splits seconds into hours, minutes and seconds, then shows hours plus minutes rounded up.
     * Trace for 3725: hours 1, minutes 2, seconds 5, so the result is "1h 3m". For 45 the helper
     * gives "45s". For 3600 there are no minutes or seconds, so the result is "1h " with a
     * trailing space.
     */
    fun convertDurationhrsmmWithLongPrimary(secNum: Long?): String {
        var timer = ""

        return try {
            // A null secNum makes !! throw, the catch returns the still-empty timer, and the smart
            // cast lets the next lines use secNum as non-null.
            var hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = (secNum % 3600).div(60).toInt()
            val seconds: Int = (secNum % 60).toInt()

            val mainAddPoint = if (hours > 0) "$hours" + "h" else ""

            timer = if (minutes > 0) {
                // Any leftover seconds push the minute count up by one. Both other branches print
                // the plain minute count.
                if (hours > 0 && seconds == 0) {
                    "$minutes" + "m"

                } else if (seconds > 0) {
                    "${minutes + 1}" + "m"
                } else {
                    "$minutes" + "m"
                }
            } else {
                conversionTimeRrsMmWithLong(minutes, seconds)
            }
            return "$mainAddPoint${if (hours > 0) " " else ""}$timer"

        } catch (e: Exception) {
            timer
        }
    }

    /**
     * Builds a zero-padded clock where the hour field appears only when hours > 0. 3725 gives
     * "01:02:05" and 125 gives "02:05".
     */
    fun convertDurationhrsmmWithColon(secNum: Long?): String {
        var timer = ""

        return try {
            val builder = StringBuilder("")
            val hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = (secNum % 3600).div(60).toInt()
            val seconds: Int = (secNum % 60).toInt()

            if (hours > 0) {
                val convertToZero = if (hours < 10) {
                    String.format("%02d", hours)
                } else {
                    "$hours"
                }
                builder.append("$convertToZero:")
            }

            // This holds for any non-negative input. Kotlin's % keeps the sign of the dividend, so
            // a negative secNum drops these fields.
            if (minutes >= 0) {
                val convertToZero = if (minutes < 10) {
                    String.format("%02d", minutes)
                } else {
                    "$minutes"
                }
                builder.append("$convertToZero:")
            }

            if (seconds >= 0) {
                val convertToZero = if (seconds < 10) {
                    String.format("%02d", seconds)
                } else {
                    "$seconds"
                }
                builder.append(convertToZero)
            }


            timer = builder.toString()

            timer
        } catch (e: Exception) {
            timer
        }
    }


    fun convertDurationMmWithLong(secNum: Long?): String {
        var timer = ""
        // Checks for null up front, so a null returns "" without going through the exception path.
        if (secNum != null)
            return try {
                val hours: Int = (secNum / 3600).toInt()
                val minutes: Int = ((secNum % 3600) / 60).toInt()
                val seconds: Int = (secNum % 60).toInt()

                val mainAddPoint = if (hours > 0) "$hours" + "h" else ""

                // Minutes round up whenever seconds remain, whether or not there are hours. 61
                // gives "2m" and 59 gives "59s".
                timer = if (minutes > 0) {
                    if (seconds == 0) {
                        "$minutes" + "m"
                    } else if (seconds > 0) {
                        "${minutes + 1}" + "m"
                    } else {
                        "$minutes" + "m"
                    }
                } else {
                    conversionTimeRrsMmWithLong(minutes, seconds)
                }
                return "$mainAddPoint${if (hours > 0) " " else ""}$timer"
            } catch (e: Exception) {
                timer
            }
        else return timer
    }

    fun convertDurationhrsmmWithLong(secNum: Long?): String {
        var timer = ""

        return try {
            val hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = (secNum % 3600).div(60).toInt()
            val seconds: Int = (secNum % 60).toInt()

            // The hour suffix has no space before it, so 3725 gives "1hours 3m".
            val mainAddPoint = if (hours > 0) "$hours" + "hours" else ""

            timer = if (minutes > 0) {
                if (hours > 0 && seconds == 0) {
                    "$minutes" + "m"
                } else if (seconds > 0) {
                    "${minutes + 1}" + "m"
                } else {
                    "$minutes" + "m"
                }
            } else {
                conversionTimeRrsMmWithLong(minutes, seconds)
            }
            return "$mainAddPoint${if (hours > 0) " " else ""}$timer"

        } catch (e: Exception) {
            timer
        }
    }

    /**
     * Gives seconds text only when no whole minute is present. A zero duration gives "", so an
     * input of 0 returns "".
     */
    private fun conversionTimeRrsMmWithLong(m: Int, s: Int): String {

        return if (m == 0 && s > 0) {
            "$s" + "s"
        } else {
            ""
        }
    }


    fun convertDurationhrsmmWithText(secNum: Long?): String {
        var timer = ""

        return try {
            val hours: Int = (secNum?.div(3600))!!.toInt()
            val minutes: Int = (secNum % 3600).div(60).toInt()
            val seconds: Int = (secNum % 60).toInt()

            // Uses the singular only for exactly one hour. 7380 seconds is 2 h, 3 m, 0 s and gives
            // "2hours 3mins".
            val mainAddPoint = if (hours == 1) {
                "$hours" + "hour"
            } else if (hours > 0) {
                "$hours" + "hours"
            } else {
                ""
            }

            timer = if (minutes > 0) {
                if (hours > 0 && seconds == 0) {
                    "$minutes" + "mins"
                } else if (seconds > 0) {
                    "${minutes + 1}" + "mins"
                } else {
                    "$minutes" + "mins"
                }
            } else {
                conversionTimeRrsMmWithText(minutes, seconds)
            }
            return "$mainAddPoint${if (hours > 0) " " else ""}$timer"

        } catch (e: Exception) {
            timer
        }
    }

    /**
     * Seconds-only form for durations under a minute, for example 30 gives "30sec".
     */
    private fun conversionTimeRrsMmWithText(m: Int, s: Int): String {

        return if (m == 0 && s > 0) {
            "$s" + "sec"
        } else {
            ""
        }
    }


    /**
     * The exponent is the whole part of log base 1000 and picks suffix exp-1. 1500 gives exp 1 and
     * "1.5k". 2,500,000 gives exp 2 and "2.5M". Long's maximum reaches exp 6, the last letter, E.
     * Negative counts are below 1000 and print unchanged.
     */
    fun getFormattedNumber(count: Long): String {
        if (count < 1000) return "" + count
        val exp = (ln(count.toDouble()) / ln(1000.0)).toInt()
        // %.1f rounds, so 999,999 stays at exp 1 and prints "1000.0k".
        return java.lang.String.format(
            "%.1f%c",
            count / 1000.0.pow(exp.toDouble()), "kMGTPE"[exp - 1]
        )
    }


    fun convertToSeconds(ms: Long?): Long? {
        return if (ms != null) {
            // Truncates toward zero, so 1999 ms becomes 1.
            TimeUnit.MILLISECONDS.toSeconds(ms)
        } else
            null
    }


    fun convertToMilliSeconds(ms: Long?): Long? {
        return if (ms != null) {
            // TimeUnit saturates at Long.MAX_VALUE or MIN_VALUE instead of overflowing.
            TimeUnit.SECONDS.toMillis(ms)
        } else
            null
    }

    /**
     * The layout is picked from total, not from the position. Once total reaches an hour, every
     * position shows hours, so 65,000 ms of a two-hour total shows "00:01:05".
     */
    fun getMilliSecondsToHHMMSSFormat(milliSeconds: Long, total: Long): String {
        val format: String =
            if (TimeUnit.MILLISECONDS.toHours(total) > 0) {
                java.lang.String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(milliSeconds),
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
                )
            } else {
                // Minutes are taken within the current hour by subtracting whole hours, and
                // seconds within the current minute the same way.
                java.lang.String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
                )
            }
        return format
    }

    /**
     * The layout is picked from the value itself: 3,725,000 ms gives "01:02:05" and 65,000 ms
     * gives "01:05".
     */
    fun getMilliSecondsToHHMMFormat(milliSeconds: Long): String {
        val format: String =
            if (TimeUnit.MILLISECONDS.toHours(milliSeconds) > 0) {
                java.lang.String.format(
                    "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(milliSeconds),
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
                )
            } else {
                java.lang.String.format(
                    "%02d:%02d",
                    TimeUnit.MILLISECONDS.toMinutes(milliSeconds) -
                            TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(milliSeconds)),
                    TimeUnit.MILLISECONDS.toSeconds(milliSeconds) -
                            TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(milliSeconds))
                )
            }
        return format
    }

    /**
     * Measures the time from a UTC ISO-8601 timestamp to now and sorts it into the first bucket
     * that fits. A 90-minute gap gives hours 1 and "1 hour ago". A timestamp in the future gives a
     * negative gap and "Just Now".
     */
    fun getRequiredFormatAgo(date: String?): String {
        try {
            val timezone = TimeZone.getTimeZone("UTC")

            val simpleDateFormat = SimpleDateFormat(
                "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                Locale.getDefault()
            )
            simpleDateFormat.timeZone = timezone

            val difference: Long

            val parsedDate = simpleDateFormat.parse(date)
            val currentTime = Date().time
            // In Kotlin, parse returns a nullable Date. A null makes !! throw, and the general
            // Exception catch handles it.
            difference = currentTime - parsedDate!!.time
            val seconds = TimeUnit.MILLISECONDS.toSeconds(difference)
            val minutes = TimeUnit.MILLISECONDS.toMinutes(difference)
            val hours = TimeUnit.MILLISECONDS.toHours(difference)
            val days = TimeUnit.MILLISECONDS.toDays(difference)

            return when {
                seconds < 60 -> {
                    // Each return inside the when branches exits the method directly instead of
                    // yielding a value to the outer return.
                    return if (seconds <= 1L) "Just Now" else "$seconds" + " seconds ago"
                }
                minutes < 60 -> {
                    return if (minutes <= 1L) "1 minute ago" else "$minutes" + " minutes ago"
                }
                hours < 24 -> {
                    return if (hours <= 1L) "1 hour ago" else "$hours" + " hours ago"
                }
                // Gaps of 7 days or more go to coarse buckets. Only 1 to 6 days reach the day
                // branches below.
                days >= 7 -> {
                    requiredFormatDay(days)
                }
                days <= 1L -> {
                    "1 day ago"
                }
                else -> {
                    "$days" + " days ago"
                }
            }


        } catch (e: ParseException) {
            // Both catch blocks log and fall through, so any failure returns "".
            Logger().logError(e)
        } catch (e: Exception) {
            Logger().logError(e)
        }

        return ""
    }


    /**
     * Uses 360-day years and 30-day months. 400 days gives "1 year ago", 45 gives "1 month ago"
     * and 20 gives "2 weeks ago". Exactly 360 is not above 360, so it gives "12 months ago".
     */
    private fun requiredFormatDay(day: Long): String {
        return when {
            day > 360 -> {
                val longSamp = (day.div(360))
                if (longSamp <= 1L) "1 year ago" else "$longSamp" + " years ago"
            }
            day > 30 -> {
                val longSamp = (day.div(30))
                if (longSamp <= 1L) "1 month ago" else "$longSamp" + " months ago"
            }
            else -> {
                val longSamp = (day.div(7))
                if (longSamp <= 1L) "1 week ago" else "$longSamp" + " weeks ago"
            }
        }

    }


    /**
     * Only 30 or 31 days map to "monthly", so 60 gives "60 days". 365 gives "yearly", 730 gives "2
     * year", and zero or negative gives "daily". Null gives "".
     */
    fun convertDaysToMonths(day: Long?): String {
        return if (day != null) {
            when {
                day >= 365 -> {
                    val longSamp = (day.div(365))
                    getYearString(longSamp)
                }
                day == 30L || day == 31L -> {
                    // Both 30 and 31 divide to 1, so this branch always gives "monthly".
                    val longSamp = (day.div(30))
                    getMonthlyString(longSamp)
                }
                else -> {
                    if (day <= 1L) "daily" else "$day" + " days"
                }
            }
        } else ""
    }

    private fun getYearString(longSamp: Long): String {
        return if (longSamp <= 1L) "yearly" else "$longSamp" + " year"
    }

    private fun getMonthlyString(longSamp: Long): String {
        return if (longSamp <= 1L) "monthly" else "$longSamp" + " month"
    }

    fun isToday(date: String?): Boolean {
        val sdf = SimpleDateFormat("dd MMM yyyy", Locale.getDefault())
        // Reuses the scheduled-date parser, so date must match "yyyy-MM-dd hh:mm aa". An
        // unparsable value gives "-", which never matches today, so the result is false.
        val convertedScheduledDateFormat =
            TimerUtil().getConvertedScheduledDateFormat(date, "dd MMM yyyy")
        // Lower-casing both sides undoes the upper-casing applied by
        // getConvertedScheduledDateFormat, so month names compare equal. Both days are taken in
        // the default time zone.
        val formattedDateRecord = convertedScheduledDateFormat.lowercase(Locale.getDefault())
        val formattedDateCurrent = sdf.format(Calendar.getInstance().time).lowercase(Locale.getDefault())
        return TextUtils.equals(formattedDateRecord, formattedDateCurrent)
    }

    fun annotationDuration(duration: String?): Int? {

        // Null or empty input returns -1 rather than null.
        if(TextUtils.isEmpty(duration))
            return -1

        var totalDuration: Long? = null
        var min: Long? = 0
        var hr: Long? = 0

        // Parts are hours, minutes and seconds in that order
        val durationParts = duration?.split(",", " ")
        // The seconds field is parsed outside any try, so a missing third part or a non-numeric
        // value throws out of the method.
        val secDuration = durationParts?.get(2)?.toLong()
        try {
            // The minutes are converted to seconds. A missing or non-numeric field counts as 0.
            min = durationParts?.get(1)?.toLong()?.let {
                TimeUnit.SECONDS.convert(
                    it,
                    TimeUnit.MINUTES
                )
            }
        } catch (_: Exception) {
            min = 0
        }
        try {
            hr = durationParts?.get(0)?.toLong()?.let {
                TimeUnit.SECONDS.convert(
                    it,
                    TimeUnit.HOURS
                )
            }
        } catch (_: Exception) {
            hr = 0
        }

        // An input of "1,2,3" adds 3, 120 and 3600 to give 3723.
        totalDuration = if (secDuration != null && min != null && hr != null) {
            secDuration + min + hr
        } else {
            null
        }

        Logger().logInfo("DURATION_VIDEO_ANNOTATION:::$totalDuration")
        return totalDuration?.toInt()
    }

}
