package com.allemex.dividendrising.model.iex

/**
 * Holds the token sent with every IEX request. Init() reads it from the system property
 * "iex.token"; until then, or when the property is unset, the token is empty.
 */
object IexTokenManager {
    private var token = ""

    fun Init() {
        token = System.getProperty("iex.token") ?: ""
    }

    fun GetToken(): String = token
}
