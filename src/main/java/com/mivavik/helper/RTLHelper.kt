package com.mivavik.helper

import android.content.Context
import android.view.View

import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat

import java.util.Locale

/**
 * RTL (Right-to-Left) helper utilities
 */
object RTLHelper {
    
    /**
     * Check if current locale is RTL
     */
    fun isRTL(context: Context): Boolean {
        // The context is not consulted; the result follows the process default locale that
        // LocaleManager sets.
        return TextUtilsCompat.getLayoutDirectionFromLocale(Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL
    }
    
    /**
     * Force RTL layout for the app
     */
    fun forceRTL(context: Context, enable: Boolean) {
        // This changes the resources' own configuration object in place. Only the layout direction
        // changes; the locale stays as it is.
        val configuration = context.resources.configuration
        if (enable) {
            // Locale("ar") is used only for its right-to-left direction, whatever RTL language was
            // chosen.
            configuration.setLayoutDirection(Locale("ar"))
        } else {
            configuration.setLayoutDirection(Locale.ENGLISH)
        }
        // The direction is applied to the existing resources. LanguageSwitcher then restarts the
        // activity so its views pick it up.
        context.resources.updateConfiguration(configuration, context.resources.displayMetrics)
    }
    
    /**
     * Apply RTL layout direction to a view
     */
    fun setLayoutDirection(view: View, isRTL: Boolean) {
        ViewCompat.setLayoutDirection(view, if (isRTL) ViewCompat.LAYOUT_DIRECTION_RTL else ViewCompat.LAYOUT_DIRECTION_LTR)
    }
    
    /**
     * Get localized string based on current locale
     */
    fun getLocalizedString(context: Context, resourceId: Int): String {
        // The result follows the given context's configuration, so pass the context returned by
        // LocaleManager.setLocale to get the chosen language.
        return context.getString(resourceId)
    }

    /**
     * Apply the current locale's layout direction to a view
     * @param view The view to apply the direction to
     * @param context The context to check locale
     */
    fun setupViewForDirection(view: View?, context: Context) {
        val rtl = isRTL(context)
        // A null view is a no-op.
        if (view != null) {
            setLayoutDirection(view, rtl)
        }
    }
    
    /**
     * Currently does nothing
     * @param context Application context
     */
    fun initializeRTLForContext(context: Context) {
    }
}
