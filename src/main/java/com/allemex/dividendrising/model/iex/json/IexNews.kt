/*
 * Mirrors one news item; Gson fills each property from the JSON key of the same name.
 */
package com.allemex.dividendrising.model.iex.json

data class IexNews(val datetime: Long,
                   val headline: String,
                   val source: String,
                   val url: String,
                   val summary: String,
                   val related: String,
                   val image: String,
                   val lang: String,
                   val hasPaywall: Boolean)
