package com.mivavik.extentions

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.snackbar.Snackbar
import com.solvofen.R
import com.mivavik.SnackbarActivity
import com.mivavik.views.customview.SimpleCustomSnackbar

/**
 * Shows the message through SnackbarActivity, so any context works, the application one too.
 * title is the snackbar type: "success", "private", or anything else for the error style. A null
 * context shows nothing.
 */
fun Context?.snackBarBuilder(title: String, message: String?) {
    if (this == null) return
    val intent = Intent(this, SnackbarActivity::class.java)
    intent.putExtra("type", title)
    intent.putExtra("message", message)
    // The context need not be an Activity, so the activity is started in a new task.
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    startActivity(intent)
}

@JvmName("snackBarBuilderWith")
fun snackBarBuilder(context: Context?, title: String, message: String?) {
    context.snackBarBuilder(title, message)
}

fun TextView.setTextView(textViewContent: String?) {
    text = textViewContent
}

@JvmName("setTextViewOf")
fun setTextView(textView: TextView, textViewContent: String?) {
    textView.setTextView(textViewContent)
}

/**
 * Puts the fragment in frameId and adds the change to the back stack under tag, so back returns to
 * the previous screen.
 */
fun AppCompatActivity.replaceFragment(frameId: Int, fragment: Fragment, tag: String) {
    supportFragmentManager.beginTransaction()
        .replace(frameId, fragment, tag)
        .addToBackStack(tag)
        .commitAllowingStateLoss()
}

@JvmName("replaceFragmentIn")
fun replaceFragment(activity: AppCompatActivity, frameId: Int, fragment: Fragment, tag: String) {
    activity.replaceFragment(frameId, fragment, tag)
}

/**
 * A short error snackbar on view. A null message shows an empty bar.
 */
fun addToastMessage(context: Context, message: String?, view: View) {
    val snackBar = SimpleCustomSnackbar.make(
        view, message ?: "", Snackbar.LENGTH_SHORT, null,
        R.drawable.ic_order_failed, null,
        ContextCompat.getColor(context, R.color.black_1)
    )
    snackBar?.show()
}

/**
 * Upper-cases the first letter of each space-separated word and leaves the rest as it is. null
 * gives "".
 */
fun String?.capitalizeWords(): String {
    return this?.split(" ")?.joinToString(" ") { it.replaceFirstChar { c -> c.uppercase() } } ?: ""
}

@JvmName("capitalizeWordsOf")
fun capitalizeWords(text: String?): String {
    return text.capitalizeWords()
}

/**
 * Loads the profile picture as a circle. The default avatar shows while it loads and when the URL
 * is empty or fails; the user's name describes the image.
 */
fun ImageView.loadUserProfileImage(context: Context, imageUrl: String?, userName: String?) {
    contentDescription = userName
    Glide.with(context)
        .load(imageUrl)
        .apply(RequestOptions.circleCropTransform())
        .placeholder(R.drawable.ic_profile_background).error(R.drawable.ic_profile_pic_menu)
        .into(this)
}
