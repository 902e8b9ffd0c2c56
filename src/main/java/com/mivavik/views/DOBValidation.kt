/*
 * Reshapes and checks a typed date of birth for a day/month/year text field. handleDateInput
 * strips the separator from the raw text, pads or trims the day via validateday, joins day and
 * month via validateMonth, then lays the digits over the XX/XX/XXXX mask. The Boolean validators
 * each set or clear the error on the given TextInputLayout, request focus when they reject, and
 * return true for an error. validateDays checks the day against its month's length through
 * validateDay and validateLeafYear, while validateDOBYear compares a four-digit year with the
 * current calendar year and month. The object keeps no state between calls.
 */
package com.mivavik.views

import android.util.Log
import com.google.android.material.textfield.TextInputLayout
import java.util.Calendar

object DOBValidation {

    /**
     * Mask used by handleDateInput: each X takes the next digit and any other character is copied
     * as is, so eight digits fill it completely.
     */
    const val DATE_FORMAT = "XX/XX/XXXX"
    private const val MIN_LENGTH = 2
    private const val MAX_LENGTH = 8
    /**
     * Default separator stripped from the input in handleDateInput; the mask itself always writes
     * '/'.
     */
    const val SLASH_SEPERATOR = "/"

    /**
     * Do the date length validation - the full date has length 10.
     *
     * @param dob        Date of birth.
     * @param errorField error field need to incorpated.
     * @return true if the date is shorter than 10 characters.
     */

    fun validateDateLength(dob: String, errorField: TextInputLayout): Boolean {
        val isTooShort: Boolean
        // Any shorter text, including an empty one, sets the error and moves focus to the field; a
        // complete entry clears an earlier error.
        if (dob.length < 10) {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            isTooShort = true
        } else {
            errorField.error = null
            isTooShort = false
        }
        return isTooShort
    }




        /**
         * Do the day validation - available date should be from 01 - 31.
         * Single digits from 4 to 9 get a leading 0, greater than 31 keeps only the first digit.
         *
         * @param day        Date of birth.
         * @return format of typed day.
         */
    fun validateday(day: String): String {
        var typedDay = day
        // A lone digit 4–9 cannot begin a valid day, so it becomes 04–09; a lone 0–3 is left to
        // wait for a second digit. The input must be digits only for toInt.
        if (typedDay.length == 1 && (4 <= typedDay.toInt() && typedDay.toInt() < 10 )) {
            typedDay = "0$typedDay"
        }
        // Example: "45" is over 31, so only "4" is kept. Strings longer than two characters pass
        // through unchanged.
        if (typedDay.length == 2) {
            if (typedDay.toInt() > 31) {
                typedDay = typedDay.substring(0, 1)
            }
        }
        return typedDay
    }

    /**
     * Do the year validation - typed year should start with 19 or 20.
     *
     * @param year  Date of birth.
     * @return format of typed year.
     */
    fun validateYear(year: String):String {
        var typedYear = year
        val currentYear = Calendar.getInstance()[Calendar.YEAR]
        // A first digit 3–9 or 0 cannot start a year in the accepted 19xx/20xx range, so the entry
        // is cleared.
        if (typedYear.length == 1){
            if (3 <= typedYear.toInt() && typedYear.toInt() < 10 || typedYear.toInt() == 0 ){
                typedYear = ""
            }
        }
        // Two digits are kept only for 19 or 20; "21" drops back to "2" so the user can retype the
        // second digit. Longer strings pass through unchanged.
        if(typedYear.length == 2) {
            if (19 <= typedYear.toInt() && typedYear.toInt() < 21){

            }
            else{
                typedYear = typedYear.substring(0, 1)
            }
        }
        return typedYear
    }

    /**
     * Do the month validation - available month should be from 01 - 12.
     *
     * @param month      Month of birth.
     * @param errorField error field need to incorpated.
     * @return true - month format is not proper else false.
     */
    fun validateDOBMonth(month: String, errorField: TextInputLayout): Boolean {
        // Only a complete two-digit month is checked; with fewer digits the error is cleared and
        // false returned so typing can continue.
        return if (month.length == 2) {
            val error: Boolean
            // Rejects "00" and anything from 13 to 99.
            if (month.toInt() > 12 || month.toInt() == 0) {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                error = true
            } else {
                errorField.error = null
                error = false
            }
            error
        } else {
            errorField.error = null
            false
        }
    }

    /**
     * Do the month validation - single digit months from 2 to 9 get a leading 0.
     *
     * @param month           Month of birth.
     * @param day             day of birth.
     * @param errorField      error field need to incorpated.
     * @return day followed by the month.
     */
    fun validateMonth(month: String, day: String,  errorField: TextInputLayout): String {
        var formatted = month

        // A single month digit 2–9 is padded, e.g. day "12" and month "5" give "1205"; 0 or 1 stay
        // unpadded because a second digit may follow.
        if (month.length == 1 && (2 <= month.toInt() &&  month.toInt() < 10)) {
            errorField.error = null
            formatted = "$day"+"0"+"$month"
        }
        else if (month.length == 2) {
            // Both branches give the same day-plus-month join; months over 12 are not altered
            // here.
            if (month.toInt() > 12) {
                    formatted = "$day"+month
                } else {
                    formatted = "$day"+month
                }
            }
        else{
            // This also covers strings longer than two, where year digits follow the month: day
            // "12" and "051990" give "12051990".
            formatted = "$day"+month
        }
        return formatted
    }



    /**
     * Handle the date field data after adding XX/ XX and YYYY accordingly.
     *
     * @param inputDate user typed data
     * @return formatter data to display.
     */
    @JvmOverloads
    fun handleDateInput(inputDate: String, editField: TextInputLayout, seperator: String? = SLASH_SEPERATOR): String {
        var digits = inputDate.replace(seperator!!, "")
        // day and month
        if (inputDate.length > 1) {
            // The day is fixed only while the digits are at most two long; see validateday.
            digits = validateday(digits.toString())
            if (inputDate.length >= 4){
                // Everything after the first two digits, year digits included, is passed on as the
                // month.
                val mm = digits.substring(2)
                val dd = digits.substring(0, 2)
                digits = validateMonth(mm,dd, editField)
            }
        }

        // apply the XX/XX/XXXX mask
        val dateForReturn = StringBuilder()
        var digitIndex = 0; var counter = 0
        // Stops when the mask or the digits run out, so a partial entry gets no trailing slash:
        // "1205" gives "12/05" and "12051990" gives "12/05/1990". Digits beyond eight are dropped.
        while (counter < DATE_FORMAT.length && digits.length > digitIndex) {
            if (DATE_FORMAT[counter] == 'X') {
                dateForReturn.append(digits[digitIndex++])
            } else {
                dateForReturn.append(DATE_FORMAT[counter])
            }
            ++counter
        }
        return dateForReturn.toString()
    }

    /**
     * Returns true and sets the error when the day exceeds its month's length; month, day and year
     * must all be digit strings.
     */
    fun validateDays(month: String, day: String, year: String, errorField : TextInputLayout) : Boolean{
        Log.e("month", month)
        Log.e("month", day)
        val monthsWith31Days = intArrayOf(1, 3, 5, 7, 8, 10, 12)
        val monthsWith30Days = intArrayOf(4, 6, 9, 11)
        val february = intArrayOf(2)
        // Parsing to Int already drops a leading zero, e.g. "05" becomes "5".
        val actualMonth = removeZeroForSingleDigit(month.toInt())
        // Checks run in order: 31-day months, then 30-day months, then February; a month in none
        // of the lists, such as 13, passes.
        if (validateDay(actualMonth, monthsWith31Days, day, 31)) {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            return true
        } else if (validateDay(actualMonth, monthsWith30Days, day, 30)) {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            return true
        } else if(validateLeafYear(actualMonth, year, february, day, 29)) {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            return true
        }
        else {
            errorField.error = null
            return false
        }
    }

    private fun removeZeroForSingleDigit(month: Int): String {
        return if (month < 10) {
            month.toString().replace("^0*", "")
        } else month.toString()
    }
    /**
     * True only when the month is in arr and the day is above maxDay, e.g. month "4", day "31",
     * maxDay 30.
     */
    fun validateDay(month: String, arr: IntArray, day: String, maxDay: Int): Boolean {
        if (arr.contains(month.toInt()) ) {
            if(day.toInt() > maxDay ) return true
        }
        return false
    }
    /**
     * Returns false for a month not in arr. For a month in arr, a day above maxDay is an error;
     * otherwise a year divisible by 4 rejects only days "30" and "31", and any other year also
     * rejects "29".
     */
    fun validateLeafYear(month: String, year : String, arr : IntArray, day : String, maxDay: Int) : Boolean{
        if (arr.contains(month.toInt())) {
            if(day.toInt() > maxDay ) return true
        }
        else {
            return false
        }
        if(year.toInt() % 4 == 0 || year.toInt() % 400 == 0) {
            return (day == "30" || day == "31")
        }
        return (day == "29" || day == "30" || day == "31")
    }


    /**
     * Rejects a year shorter than four characters, one starting with 0, or one after the current
     * year; mm is the typed month as a digit string.
     */
    fun validateDOBYear(year: String, mm: String,  errorField: TextInputLayout): Boolean {
        Log.e("Year",year)
        Log.e("Yearmm",mm.toString())
        Log.e("Yearmm",year.length.toString())
        if (year.length >= 4) {
            val y = year.toInt()
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            Log.e("YearcurrentMonth",currentMonth.toString())
            Log.e("YearcurrentMonth",y.toString())
            // Rounds the current year down to the thousand, e.g. 2024 gives 2000.
            val currentCentury = currentYear / 1000 * 1000
            Log.e("YearcurrentMonth",currentCentury.toString())
            Log.e("YearcurrentMonth",currentYear.toString())
            // To accept, currentCentury + y must reach the current year, and for the current year
            // itself mm must not be after the current month: with 2024 and month 6, year 2024 with
            // mm "07" is rejected, while 1990 passes.
            return if (year.startsWith("0")){
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                true
            } else if (year.toInt() > currentYear)
            {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                true
            } else if (
                (currentCentury + y >= currentYear) && ((y != currentYear) || (mm.toInt() <= currentMonth))
            ){
                errorField.error = null

                false
            }
            else {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                true
            }
        } else {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            return true
        }
    }

    /**
     * Same error handling as validateDOBYear, but it returns the year text and accepts only years
     * from the current one onward.
     */
    fun validateYears(year: String, mm: Int,  errorField: TextInputLayout): String {
        var typedYear = year
        if (year.length >= 4) {
            val y = year.toInt()
            val calendar = Calendar.getInstance()
            val currentYear = calendar.get(Calendar.YEAR)
            val currentMonth = calendar.get(Calendar.MONTH) + 1
            val currentCentury = currentYear / 1000 * 1000
            if (year.length == 1){
                if (3 <= year.toInt() && year.toInt() < 10 || year.toInt() == 0 ){
                    typedYear = ""
                }
            }
            if(year.length == 2) {
                if (19 <= year.toInt() && year.toInt() < 21){

                }
                else{
                    typedYear = year.substring(0, 1)
                }
            }
            // With current year 2024 and month 6, 2025 passes, 2024 passes only with mm 6 or more,
            // and 2023 sets the error; the text is returned in either case.
            return if ((y >= currentYear) && ((y != currentYear) || (mm >= currentMonth))) {
                errorField.error = null
                typedYear
            } else {
                errorField.error = "Please enter a valid date"
                errorField.requestFocus()
                typedYear
            }
        } else {
            errorField.error = "Please enter a valid date"
            errorField.requestFocus()
            return typedYear
        }
    }



}
