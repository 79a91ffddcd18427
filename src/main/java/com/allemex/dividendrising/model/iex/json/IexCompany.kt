/*
 * Holds the three fields that requestCompany's filter asks for.
 */
package com.allemex.dividendrising.model.iex.json

data class IexCompany(
    val website: String,
    val industry: String,
    val sector: String
)
