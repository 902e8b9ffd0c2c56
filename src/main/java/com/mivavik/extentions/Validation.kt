/*
 * Form-field validators and small view helpers; each validator returns true when the input fails
 * and false when it passes. The outcome is written onto a TextInputLayout, either as error text or
 * as replacement hint text with a red or grey hint color, and most failures also request focus.
 * Email checks use PatternsCompat.EMAIL_ADDRESS, phone checks use length rules or libphonenumber
 * parsing, and passwords need eight characters. The remaining functions toggle button state, hide
 * the soft keyboard and bind image resources from layouts.
 */
package com.mivavik.extentions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import androidx.core.util.PatternsCompat
import androidx.databinding.BindingAdapter
import androidx.fragment.app.Fragment

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.solvofen.R
import com.mivavik.app.AppController
import com.mivavik.app.Logger

/**
 * Emptiness is checked before the pattern, so "" shows empty_email rather than invalid_email. With
 * a null inputLayout, only the Boolean result remains.
 */
fun Context.validateEmail(inputLayout: TextInputLayout?,email:String): Boolean {
    val isInvalid = isInvalidEmail(email)

    if (validateEmpty(email)) {
        inputLayout?.error = getString(R.string.empty_email)
        inputLayout?.requestFocus()
        return true
    } else if (isInvalid) {
        inputLayout?.error = getString(R.string.invalid_email)
        inputLayout?.requestFocus()
        return true
    } else {
        inputLayout?.error = null
        return false
    }
}
/**
 * Needs a full match, not a substring match. isValidationEmail below is its exact negation.
 */
fun isInvalidEmail(email: String): Boolean {
    return !PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}
fun isValidationEmail(email: String): Boolean {
    return PatternsCompat.EMAIL_ADDRESS.matcher(email).matches()
}
/**
 * Failures are shown by replacing the hint and turning it red rather than setting error. The
 * passing branch therefore restores the grey color and the default mobile hint, so a later valid
 * call undoes an earlier failure.
 */
fun Context.validatePhone(inputLayout: TextInputLayout,phone:String): Boolean {

    // Colors come from the application resources through AppController, not from this Context.
    val red = AppController.getInstance().resources.getColor(R.color.red_txt)
    val grey = AppController.getInstance().resources.getColor(R.color.text_hint_color)

    if (validateEmpty(phone)) {
        inputLayout.hint= getString(R.string.empty_phone_number)
        inputLayout.hintTextColor= ColorStateList.valueOf(red)
        inputLayout.requestFocus()
        return true
    } else if (validatePhoneLength(phone)) {
        inputLayout.hint= getString(R.string.is_valid_phone_no)
        inputLayout.hintTextColor=  ColorStateList.valueOf(red)
        inputLayout.requestFocus()
        return true
    } else {
        inputLayout.hintTextColor=  ColorStateList.valueOf(grey)
        inputLayout.hint=getString(R.string.hint_mobile_number)
        inputLayout.error = null
        return false
    }
}
/**
 * True means too short: "12345" gives true, and "123456" gives false.
 */
fun validatePhoneLength(phone: String): Boolean = phone.length <=5
/**
 * True for any length other than exactly ten, so both 9 and 11 characters give true.
 */
fun phoneNoMaxlength(phone: String): Boolean = phone.length < 10 || phone.length > 10
/**
 * Whitespace counts as content, so " " has length 1 and is not empty.
 */
fun validateEmpty(text: String): Boolean {
    return text.length == 0
}

/**
 * Both this extension and the top-level validateEmpty(String) would compile to a static
 * validateEmpty(String) on the JVM. The rename avoids that signature clash.
 */
@JvmName("validateEmptyOf")
fun String.validateEmpty(): Boolean = validateEmpty(this)


/*checks that the number parses as a mobile number for the given country*/
fun Context.validateMobileNumberEditText(phoneNumber: String, inputLayout: TextInputLayout, editText: TextInputEditText, textView: TextView,countryCode:String): Boolean {
    // Non-empty input is parsed with countryCode as the default region, and only mobile-capable
    // types pass. Every other outcome, including a parse failure, shows the error in textView.
    if (phoneNumber.isNotEmpty()) {
        val phoneUtil = PhoneNumberUtil.getInstance()
        try {
          Logger().logInfo("COUNTRY_CODE:"+ countryCode+"")
            // Throws NumberParseException for text that cannot be read as a number; the catch
            // below treats that as invalid.
            val numberProto = phoneUtil.parse(phoneNumber, countryCode)
            val number_type = phoneUtil.getNumberType(numberProto)

            // FIXED_LINE_OR_MOBILE is accepted because libphonenumber returns it for regions where
            // the two cannot be told apart.
            if (number_type.toString().equals("MOBILE") || number_type.toString().equals("FIXED_LINE_OR_MOBILE")) {
                textView.visibility=View.INVISIBLE
                inputLayout.error=null

                return false
            }
            textView.visibility=View.VISIBLE
            textView.text=getString(R.string.is_valid_phone_no)
            inputLayout.requestFocus()
            // Places the cursor at the end so the user keeps typing after the existing digits.
            editText.setSelection(editText.length())
            return true
        } catch (e: NumberParseException) {
            System.err.println("NumberParseException was thrown: $e")
            textView.visibility=View.VISIBLE
            textView.text=getString(R.string.is_valid_phone_no)
            inputLayout.requestFocus()
            editText.setSelection(editText.length())
            return true
        }
    } else {
        // Only the empty case also sets inputLayout.error; the non-empty failures leave the layout
        // error as it was.
        textView.visibility=View.VISIBLE
        textView.text=getString(R.string.is_valid_phone_no)
        inputLayout.error = getString(R.string.empty_phone_number)
        inputLayout.requestFocus()
        return true
    }

}



/**
 * Only lengths above ten fail. Exactly ten or fewer characters clear the error.
 */
fun validatePhoneMaxLength(context: Context,phone:String,inputLayout: TextInputLayout, editText:TextInputEditText ):Boolean{
    if (phone.length>10){
        inputLayout.error = context.getString(R.string.is_valid_phone_no)
        inputLayout.requestFocus()
        editText.setSelection(editText.length())
        return true
    }else{
        inputLayout.error=null
        return false
    }

}
/**
 * Input without '@' always returns false, so it is treated as a possible phone number. Only
 * '@'-containing text that fails the email pattern returns true.
 */
fun validatePhoneorEmail(phoneEmail: String): Boolean {
    return phoneEmail.contains("@") && isInvalidEmail(phoneEmail)
}

/**
 * Accepts an optional leading minus and an optional fractional part: "-12.5" is true, while "12.",
 * "+1" and "" are false.
 */
fun isNumeric(str: String): Boolean {
    return Regex("-?\\d+(\\.\\d+)?").matches(str)
}

/**
 * Checks emptiness first, then length, so "abc" gets required_password_eight_characters.
 */
fun Context.validatePassword(inputLayout: TextInputLayout,password: String): Boolean {
    val password_length = validPasswordLength(password)
    if (validateEmpty(password)) {
         inputLayout.error = getString(R.string.empty_password)
        inputLayout.requestFocus()
        return true
    } else if (password_length) {
         inputLayout.error = getString(R.string.required_password_eight_characters)
        inputLayout.requestFocus()
        return true
    } else {
         inputLayout.error = null
        return false
    }

}

fun validPasswordLength(password: String): Boolean = password.length < 8

/**
 * An empty password always gives false whatever confirm holds. The comparison is case-sensitive,
 * so "abc" against "Abc" gives true.
 */
fun isPasswordDifferent(password: String,confirm:String): Boolean = password.isNotEmpty() && !password.equals(confirm)

/**
 * Assigns only when the new text differs by equals from the current error.
 */
fun TextInputLayout.setFixedError(errorTxt: CharSequence?) {
    if (error != errorTxt) error = errorTxt
}


/**
 * Checks emptiness only and, unlike the email and password checks, requests no focus.
 */
fun Context.validateDob(inputLayout: TextInputLayout,dob: String): Boolean {

    if (validateEmpty(dob)) {
        inputLayout.error = getString(R.string.dob_required)
        return true
    } else {

        inputLayout.error = null
        return false

    }

}

fun Context.validateGender(inputLayout: TextInputLayout,gender: String): Boolean {

    if (validateEmpty(gender)) {
        inputLayout.error = getString(R.string.gender_required)
        return true
    } else {

        inputLayout.error = null
        return false

    }

}
/**
 * Hint-based like validatePhone: "ab" fails the three-character minimum and "abc" passes. The
 * empty-name message is a literal string, not a resource.
 */
fun Context.validateFirstName(name: String, inputLayout: TextInputLayout): Boolean {
    val red = AppController.getInstance().resources.getColor(R.color.red_txt)
    if (validateEmpty(name)) {
        inputLayout.hint = "User Name is Required"
        inputLayout.hintTextColor=  ColorStateList.valueOf(red)
        inputLayout.requestFocus()
        return true
    } else if (name.length < 3) {
        inputLayout.requestFocus()
        inputLayout.hint = getString(R.string.min_name_length)
        inputLayout.hintTextColor=  ColorStateList.valueOf(red)
        return true
    } else {
        inputLayout.hintTextColor=  ColorStateList.valueOf(AppController.getInstance().resources.getColor(R.color.text_hint_color))
        inputLayout.hint = getString(R.string.your_name)
        inputLayout.error = null
        return false

    }


}


/**
 * Dims the button to 0.3 alpha; enableAppCompatButton restores full alpha.
 */
fun AppCompatButton.disableAppCompatButton(){
    this.isEnabled=false
    this.alpha = 0.3F
}

fun AppCompatButton.enableAppCompatButton(){
    this.isEnabled=true
    this.alpha = 1F
}
/**
 * Swaps the background drawable and leaves alpha unchanged, so a button dimmed by
 * disableAppCompatButton stays dim.
 */
fun AppCompatButton.buttonActiveState(context: Context){
    isEnabled=true
    this.background=ContextCompat.getDrawable(context,R.drawable.button_gradient_background)

}

fun AppCompatButton.buttonDeactiveState(context: Context){
    isEnabled=false
    this.background=ContextCompat.getDrawable(context,R.drawable.button_normal_background)


}


/**
 * Does nothing when no view has focus; otherwise it hides the keyboard using the focused view's
 * window token.
 */
fun AppCompatActivity.hideKeyBoard() {
    val view = this.currentFocus
    if (view != null) {
        val imm = this.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}

/**
 * Works on the Activity passed in, not on the Fragment receiver.
 */
fun Fragment.hideFragmentKeyBoard(context: Activity) {
    val view = context.currentFocus
    if (view != null) {
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

}





/**
 * Lets layouts bind an Int drawable resource id to an ImageView through the setImageResource
 * attribute.
 */
@BindingAdapter("setImageResource")
fun setImageResource(imageView: ImageView, drawable: Int) {
    imageView.setImageResource(drawable)
}
