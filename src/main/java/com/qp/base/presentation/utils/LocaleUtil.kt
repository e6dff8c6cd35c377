/*
 * Turns a stored language preference into a Locale and applies it to the JVM default, the platform
 * locale list and a fresh Configuration. Both methods resolve the preference the same way: the
 * code sys_def means the system's first locale when its language is in supportedLocales, otherwise
 * Arabic; any other code is used as given, so a system language of fr resolves to ar while en
 * stays en.
 */
package com.qp.base.presentation.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import androidx.core.os.ConfigurationCompat
import java.util.Locale

internal object LocaleUtil {
    val supportedLocales = listOf("en", "ar")

    /**
     * Sets the process default locale on every call, and builds a configuration for the preferred
     * locale only when the context's current locale string differs, compared case-insensitively;
     * for example a current en_US against a preference of en differs and triggers it. A context
     * built from that configuration is then returned; otherwise the context passed in is returned.
     */
    fun getLocalizedContext(baseContext: Context, prefLocaleCode: String): Context {
        // "sys_def" follows the system language when supported, otherwise falls back to Arabic
        val prefLocaleStr = if (prefLocaleCode != "sys_def") {
            prefLocaleCode
        } else {
            val sysLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            if (supportedLocales.contains(sysLocale?.language)) sysLocale?.language else "ar"
        }

        val prefLocale = Locale(prefLocaleStr ?: "en")
        val currentConfig = baseContext.resources.configuration
        val currentLocale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            currentConfig.locales[0]!!
        } else {
            currentConfig.locale!!
        }

        Locale.setDefault(prefLocale)

        if (!currentLocale.toString().equals(prefLocale.toString(), ignoreCase = true)) {
            val configuration = Configuration()
            configuration.setLayoutDirection(prefLocale)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                configuration.setLocale(prefLocale)
                val localeList = LocaleList(prefLocale)
                LocaleList.setDefault(localeList)
                configuration.setLocales(localeList)
            } else {
                configuration.setLocale(prefLocale)
            }
            return baseContext.createConfigurationContext(configuration)
        }

        return baseContext
    }

    fun setLocalizedConfiguration(prefLocaleCode: String): Configuration {
        val prefLocaleStr = if (prefLocaleCode != "sys_def") {
            prefLocaleCode
        } else {
            val sysLocale = ConfigurationCompat.getLocales(Resources.getSystem().configuration)[0]
            if (supportedLocales.contains(sysLocale?.language)) sysLocale?.language else "ar"
        }
        val prefLocale = Locale(prefLocaleStr ?: "en")
        val configuration = Configuration()
        // Layout direction follows the locale, so ar yields right-to-left; the Configuration
        // starts empty, so it carries only the locale and direction for a caller to apply.
        configuration.setLayoutDirection(prefLocale)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            configuration.setLocale(prefLocale)
            val localeList = LocaleList(prefLocale)
            LocaleList.setDefault(localeList)
            configuration.setLocales(localeList)
        } else {
            configuration.setLocale(prefLocale)
        }

        return configuration
    }
}
