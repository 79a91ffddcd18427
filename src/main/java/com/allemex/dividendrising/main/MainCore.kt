/*
 * Keeps one shared settings facade and an engine built on those same settings, created lazily
 * through getInstance.
 */
package com.allemex.dividendrising.main

import android.content.Context
import com.allemex.dividendrising.engine.Engine
import com.allemex.dividendrising.model.setting.SettingsFacade

/**
 * Main core - manager of engine
 *
 */
class MainCore(context: Context) {
    companion object {
        private var instance: MainCore? = null

        /**
         * Later calls ignore their context; the first one stays bound.
         */
        fun getInstance(context: Context): MainCore =
            instance ?: MainCore(context).also { instance = it }
    }

    val settings = SettingsFacade(context)
    val engine = Engine(context, settings)
}
