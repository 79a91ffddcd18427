/*
 * Turns a raw IexNews list into at most three UnitNews items, keeping, in source order, only
 * English, non-paywalled articles whose headline, image, url, source and summary are all
 * non-empty.
 */
package com.allemex.dividendrising.analyzer

import com.allemex.dividendrising.model.iex.json.IexNews
import com.allemex.dividendrising.model.unit.UnitNews

class AnalyzerNews {

    fun analyze(srcNewsList: List<IexNews>?): List<UnitNews>? {
        if(srcNewsList == null || srcNewsList.isEmpty()) return null

        // Filtering
        val newsList = ArrayList<UnitNews>(3)
        var count = 0

        for(news in srcNewsList) {
            if(news.lang == "en"
                && !news.hasPaywall
                && news.headline != ""
                && news.image != ""
                && news.url != ""
                && news.source != ""
                && news.summary != ""
            ) {
                val unitNews = UnitNews(
                    dateTime = news.datetime,
                    headline = news.headline,
                    source = news.source,
                    url = news.url,
                    summary = news.summary,
                    image = news.image,
                    lang = news.lang
                )
                newsList.add(unitNews)
                count++
            }
            // Checked after each item, so scanning stops once the third match is added.
            if(count == 3) break
        }

        // Input where nothing passes the filter returns null, like null or empty input.
        return if(newsList.isNotEmpty()) newsList else null

    }
}
