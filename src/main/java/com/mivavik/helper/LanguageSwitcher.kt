/*
 * Lets the user pick one of the two listed languages in a single-choice dialog and applies it.
 * LocaleManager stores the code and updates resources, RTLHelper sets the layout direction, and
 * then the activity is finished and relaunched with its own intent so its views are inflated
 * again. The read-only helpers look up the stored code through LocaleManager, so answers follow
 * the saved preference rather than the system locale.
 */
package com.mivavik.helper

import android.app.Activity

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity

/**
 * Language switcher utility for changing app language
 */
object LanguageSwitcher {
    
    /**
     * The code is what gets stored and compared with LocaleManager's value; name and nativeName
     * are used only in labels.
     */
    data class Language(
        val code: String,
        val name: String,
        val nativeName: String
    )
    
    /**
     * Dialog item indices map straight back into this list, so its order is the dialog's order,
     * and index 0 (English) is the fallback selection.
     */
    private val supportedLanguages = listOf(
        Language("en", "English", "English"),
        Language("ar", "Arabic", "العربية")
    )
    
    /**
     * Show language selection dialog
     */
    fun showLanguageSelectionDialog(activity: AppCompatActivity) {
        val currentLanguage = LocaleManager.getCurrentLanguage(activity)
        /**
         * A stored code not in the list gives -1, which becomes 0: a stored "fr" pre-checks
         * English.
         */
        val currentIndex = supportedLanguages.indexOfFirst { it.code == currentLanguage }.takeIf { it != -1 } ?: 0
        
        /**
         * Each label joins both names, for example "Arabic (العربية)".
         */
        val languageNames = supportedLanguages.map { "${it.name} (${it.nativeName})" }.toTypedArray()
        
        AlertDialog.Builder(activity)
            .setTitle("Select Language / اختر اللغة")
            .setSingleChoiceItems(languageNames, currentIndex) { dialog, which ->
                val selectedLanguage = supportedLanguages[which]
                // Tapping any item, even the one already checked, stores the language and restarts
                // the activity.
                changeLanguage(activity, selectedLanguage.code)
                dialog.dismiss()
            }
            .setNegativeButton("Cancel / إلغاء") { dialog, _ ->
                dialog.dismiss()
            }
            .show()
    }
    
    /**
     * Change app language and restart activity
     */
    fun changeLanguage(activity: AppCompatActivity, languageCode: String) {
        // Update locale
        LocaleManager.setNewLocale(activity, languageCode)
        
        // Force RTL if needed
        RTLHelper.forceRTL(activity, LocaleManager.isRTL(languageCode))
        
        // Restart activity to apply changes
        restartActivity(activity)
    }
    
    /**
     * Quick switch to Arabic
     */
    fun switchToArabic(activity: AppCompatActivity) {
        changeLanguage(activity, "ar")
    }
    
    /**
     * Quick switch to English
     */
    fun switchToEnglish(activity: AppCompatActivity) {
        changeLanguage(activity, "en")
    }
    
    /**
     * Restart activity to apply language changes
     */
    private fun restartActivity(activity: Activity) {
        // The intent is read before finish() so the relaunch opens the same screen with the same
        // extras.
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
    
    /**
     * Get current language name
     */
    fun getCurrentLanguageName(activity: Activity): String {
        val currentCode = LocaleManager.getCurrentLanguage(activity)
        // An unlisted code falls back to the "English" label, matching the dialog's default index.
        return supportedLanguages.find { it.code == currentCode }?.name ?: "English"
    }
    
    /**
     * Check if current language is RTL
     */
    fun isCurrentLanguageRTL(activity: Activity): Boolean {
        val currentCode = LocaleManager.getCurrentLanguage(activity)
        // Decided from the stored code, not from Locale.getDefault() as RTLHelper.isRTL does, so
        // the two can disagree until a restart.
        return LocaleManager.isRTL(currentCode)
    }
}
