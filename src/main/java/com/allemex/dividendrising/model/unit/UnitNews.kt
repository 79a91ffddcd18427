/*
 * Serializable record of one news item: a Long time plus headline, source, link, summary, image
 * and language strings.
 */
package com.allemex.dividendrising.model.unit

import java.io.Serializable

data class UnitNews(var dateTime: Long,
                    var headline: String,
                    var source: String,
                    var url: String,
                    var summary: String,
                    var image: String,
                    var lang: String) : Serializable
