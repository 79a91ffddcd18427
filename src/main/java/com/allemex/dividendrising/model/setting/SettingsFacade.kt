/*
 * Groups one filter manager and one preference manager, both built from the given context.
 */
package com.allemex.dividendrising.model.setting

import android.content.Context
import java.io.Serializable

class SettingsFacade(context: Context) : Serializable {
    val filterManager = FilterManager(context)
    val preferenceManager = PreferenceManager(context)
}
