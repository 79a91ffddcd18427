package com.allemex.dividendrising.main

import android.content.Context
import android.graphics.Typeface
import android.util.Log

/**
 * Replaces one of Typeface's static default fonts with a font from the assets, so every view that
 * uses that default draws with the asset font.
 */
object MainTypeFaceFont {
    private const val LOG_TAG = "MainTypeFaceFont"

    /**
     * staticTypefaceFieldName names a static Typeface field, e.g. "DEFAULT_BOLD"; fontAssetName is
     * a path under assets/. A failure (missing asset, blocked reflection) is only logged and the
     * default font stays.
     */
    fun overrideFont(context: Context, staticTypefaceFieldName: String, fontAssetName: String) {
        try {
            val customFontTypeface = Typeface.createFromAsset(context.assets, fontAssetName)
            val defaultFontTypefaceField = Typeface::class.java.getDeclaredField(staticTypefaceFieldName)
            defaultFontTypefaceField.isAccessible = true
            defaultFontTypefaceField.set(null, customFontTypeface)
        } catch (e: Exception) {
            Log.e(LOG_TAG, "Can not set custom font $fontAssetName instead of $staticTypefaceFieldName", e)
        }
    }
}
