/*
 * Keeps the chosen language code in a private SharedPreferences file and turns it into Contexts
 * configured for that language. setLocale reapplies the stored code, while setNewLocale stores a
 * new code first and then applies it. Both also replace the process-wide default Locale. The new
 * configuration is carried only by the returned Context, not by the one passed in.
 */
package com.mivavik.helper

import android.content.Context
import android.content.res.Configuration

import java.util.Locale

object LocaleManager {
    /**
     * Every read and write uses this key within the file named below, so all of them must keep the
     * same pair.
     */
    private const val LANGUAGE_KEY = "Language"
    private const val LANGUAGE_PREFERENCE = "SelectedLanguage"
    
    fun setLocale(context: Context): Context {
        val language = getCurrentLanguage(context)
        return updateResources(context, language)
    }
    
    fun setNewLocale(context: Context, language: String): Context {
        persistLanguage(context, language)
        return updateResources(context, language)
    }
    
    fun getCurrentLanguage(context: Context): String {
        val preferences = context.getSharedPreferences(LANGUAGE_PREFERENCE, Context.MODE_PRIVATE)
        // Nothing stored yet, or a stored null, yields "en".
        return preferences.getString(LANGUAGE_KEY, "en") ?: "en"
    }
    
    private fun persistLanguage(context: Context, language: String) {
        val preferences = context.getSharedPreferences(LANGUAGE_PREFERENCE, Context.MODE_PRIVATE)
        // apply() writes to disk in the background but updates the in-memory values at once, so an
        // immediate getCurrentLanguage already sees the new code.
        preferences.edit().putString(LANGUAGE_KEY, language).apply()
    }
    
    private fun updateResources(context: Context, language: String): Context {
        // The code is used as given, so "ar" becomes a language-only Locale with no country.
        val locale = Locale(language)
        Locale.setDefault(locale)
        
        val configuration = Configuration(context.resources.configuration)
        configuration.setLocale(locale)
        
        // Callers must use this returned Context to get resources in the new language.
        return context.createConfigurationContext(configuration)
    }
    
    fun isRTL(language: String): Boolean {
        // Matches exactly, lowercase only, against five codes: "ar" is true, but "AR" or "ar-EG"
        // are false.
        return language == "ar" || language == "fa" || language == "he" || language == "ur" || language == "yi"
    }
    
    /**
     * Maps the same test to the View layout-direction constants.
     */
    fun getDirection(language: String): Int {
        return if (isRTL(language)) {
            android.view.View.LAYOUT_DIRECTION_RTL
        } else {
            android.view.View.LAYOUT_DIRECTION_LTR
        }
    }
}
