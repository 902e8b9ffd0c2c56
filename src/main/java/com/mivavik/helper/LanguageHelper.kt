package com.mivavik.helper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import com.mivavik.app.AppController
import java.util.Locale

object LanguageHelper {
    
    /**
     * Sets the application language based on the provided language code
     * @param context The application context
     * @param languageCode The language code (e.g., "en", "hi", "es")
     */
    fun setLanguage(context: Context, languageCode: String) {
        Log.e("LanguageHelper", "setLanguage called with: $languageCode")
        
        // Save the language preference
        AppController.storeStringPreference("language", languageCode)
        Log.e("LanguageHelper", "Language preference saved: $languageCode")
        
        // Create locale based on language code
        val locale = when (languageCode) {
            "en" -> java.util.Locale.ENGLISH
            "ar" -> java.util.Locale("ar") // Arabic
            else -> java.util.Locale(languageCode)
        }
        
        // Set as default locale
        Locale.setDefault(locale)
        Log.e("LanguageHelper", "Default locale set to: ${locale.language}_${locale.country}")
        
        // Get configuration and update it
        val config = Configuration(context.resources.configuration)
        // The configuration is copied so the context's live configuration is not edited in place.
        // The locale set here also drives the layout direction set next.
        config.setLocale(locale)
        
        // Set layout direction for RTL languages
        config.setLayoutDirection(locale)
        
        // Update AppController RTL status for Arabic
        if (languageCode == "ar") {
            // Only Arabic updates the AppController RTL flag. Other codes, including other RTL
            // ones, leave it as it was.
            AppController.setRtlSupportStatus(true)
        }
        
        Log.e("LanguageHelper", "Layout direction set for locale: $languageCode, RTL: ${isRTLLanguage(languageCode)}")
        
        // Update resources configuration
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        
        Log.e("LanguageHelper", "Configuration updated for: $languageCode")
        
        // Also update the application context to ensure consistency
        try {
            val appContext = context.applicationContext
            // Repeated on the application context, whose Resources can differ from an activity's.
            // A failure here is logged and does not undo the update above.
            appContext.resources.updateConfiguration(config, appContext.resources.displayMetrics)
            Log.e("LanguageHelper", "Application context also updated for: $languageCode")
        } catch (e: Exception) {
            Log.e("LanguageHelper", "Could not update app context: ${e.message}")
        }
    }
    
    /**
     * Gets the current language preference
     * @param context The application context
     * @return The current language code (defaults to "en")
     */
    fun getLanguage(context: Context): String {
        // Directly read from SharedPreferences
        val sharedPreferences = context.getSharedPreferences("app_data", Context.MODE_PRIVATE)
        // Falls back to "en" when no language has been saved.
        val savedLanguage = sharedPreferences.getString("language", "en") ?: "en"
        Log.e("LanguageHelper", "getLanguage returning: $savedLanguage (from direct SharedPreferences)")
        return savedLanguage
    }
    
    /**
     * Wraps the context with the current language configuration
     * @param context The application context
     * @param languageCode Optional language code. If null, uses current language preference
     * @return Context with updated language configuration
     */
    fun wrap(context: Context, languageCode: String? = null): Context {
        // An explicit code takes precedence. Null falls back to the saved preference.
        val targetLanguage = languageCode ?: getLanguage(context)
        Log.e("LanguageHelper", "wrap called with languageCode: $languageCode, resolved to: $targetLanguage")
        
        // Create locale based on target language
        val locale = when (targetLanguage) {
            "en" -> {
                Log.e("LanguageHelper", "Creating explicit English locale")
                // English becomes Locale.US here, but Locale.ENGLISH with no country in
                // setLanguage.
                java.util.Locale.US
            }
            "ar" -> {
                Log.e("LanguageHelper", "Creating Arabic locale")
                java.util.Locale("ar") // Arabic
            }
            else -> java.util.Locale(targetLanguage)
        }
        
        // Set as default locale
        Locale.setDefault(locale)
        Log.e("LanguageHelper", "Locale set to: ${locale.language}_${locale.country}, isRTL: ${isRTLLanguage(locale.language)}")
        
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        
        // Set layout direction for RTL languages
        config.setLayoutDirection(locale)
        Log.e("LanguageHelper", "Layout direction set for: ${locale.language} -> ${if (isRTLLanguage(locale.language)) "RTL" else "LTR"}")
        
        // The returned context carries the new locale. updateConfiguration below also changes the
        // passed-in context's resources, so both resolve the same language.
        val wrappedContext = context.createConfigurationContext(config)
        
        // Also update the original context's resources
        context.resources.updateConfiguration(config, context.resources.displayMetrics)
        
        // Test if the context is working by trying to load a string resource
        try {
            // android.R.string.ok is a framework string, so this checks only that the wrapped
            // context resolves resources, not that app translations load.
            val testString = wrappedContext.getString(android.R.string.ok)
            Log.e("LanguageHelper", "Context test successful for: $targetLanguage, test string: $testString")
        } catch (e: Exception) {
            Log.e("LanguageHelper", "Context test failed for: $targetLanguage, error: ${e.message}")
        }
        
        Log.e("LanguageHelper", "Context wrapped successfully for: $targetLanguage")
        return wrappedContext
    }
    
    /**
     * Applies the saved language preference to the context
     * @param context The application context
     * @return Context with the saved language configuration
     */
    fun applyLanguage(context: Context): Context {
        val language = getLanguage(context)
        Log.e("LanguageHelper", "Applying language: $language")
        
        // FOR TESTING: Force English to see if wrap() is working
        if (language == "en") {
            Log.e("LanguageHelper", "FORCING ENGLISH LOCALE FOR TESTING")
            return wrap(context, "en")
        }
        
        return wrap(context, language)
    }
    
    /**
     * Checks if a language is RTL (Right-to-Left)
     * @param languageCode The language code to check
     * @return true if the language is RTL, false otherwise
     */
    fun isRTLLanguage(languageCode: String): Boolean {
        // Decided by the exact language code only, so codes with a region or script suffix such as
        // "ar-EG" return false.
        return when (languageCode) {
            "ar", "he", "ur", "fa", "yi" -> true
            else -> false
        }
    }
    
    /**
     * Gets the current locale based on language preference
     * @param context The application context
     * @return Locale object for the current language
     */
    fun getCurrentLocale(context: Context): Locale {
        // Reads the first locale in the current configuration, which can differ from the saved
        // preference until setLanguage or wrap has run.
        return context.resources.configuration.locales[0]
    }
    
    /**
     * Restarts the activity to apply language changes
     * @param activity The activity to restart
     */
    fun restartActivity(activity: Activity) {
        // The intent is read before finish so the same activity, with its extras, is started
        // again.
        val intent = activity.intent
        activity.finish()
        activity.startActivity(intent)
        // Zero for both animations hides the transition between the old and new instance.
        activity.overridePendingTransition(0, 0) // No animation for smoother restart
    }
    
    /**
     * Sets language and automatically restarts the current activity
     * @param activity The AppCompatActivity instance
     * @param languageCode The language code to set
     */
    fun switchLanguage(activity: AppCompatActivity, languageCode: String) {
        // The preference and resources are updated before the restart so the new activity starts
        // in the chosen language.
        setLanguage(activity, languageCode)
        restartActivity(activity)
    }
    
    /**
     * Recreates the activity using the built-in recreate method
     * @param activity The Activity instance
     */
    fun recreateActivity(activity: Activity) {
        // Unlike restartActivity, this passes saved instance state to the new instance.
        activity.recreate()
    }
}
