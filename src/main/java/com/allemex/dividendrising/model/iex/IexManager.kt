/*
 * Builds a single Retrofit client for IEX and exposes the IexService it generates. The base URL is
 * the iex.url system property, falling back to the cloud host, with stable/ appended. Gson reads
 * Double values through IexNumberAdapter and writes nulls.
 */
package com.allemex.dividendrising.model.iex

import com.google.gson.GsonBuilder
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class IexManager{
    companion object {
        private const val sandbox = "https://sandbox.iexapis.com/"
        private const val release = "https://cloud.iexapis.com/"
        private const val postfix = "stable/"
        /**
         * A getter, so the system property is read when init builds the client. Any override must
         * end in a slash, as sandbox does, to join cleanly with postfix.
         */
        private val url get() = System.getProperty("iex.url", release) + postfix
    }

    val service : IexService

    init {
        val gsonBuilder = GsonBuilder()
        gsonBuilder.registerTypeAdapter(Double::class.java, IexNumberAdapter())
        gsonBuilder.serializeNulls()
        val gson = gsonBuilder.create()

        val iex = Retrofit.Builder()
            .baseUrl(url)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()

        service = iex.create(IexService::class.java)
    }
}
