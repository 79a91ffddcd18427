package com.allemex.dividendrising.model.iex.json

/**
 * Body of the logo request: the image URL; a missing key arrives as null.
 */
data class IexLogo(
    val url: String
)
