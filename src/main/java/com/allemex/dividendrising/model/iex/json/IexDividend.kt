/*
 * Holds one Serializable dividend entry, with a check for usable data.
 */
package com.allemex.dividendrising.model.iex.json

import java.io.Serializable

data class IexDividend (val exDate: String,
                        val paymentDate: String,
                        val amount: Double,
                        val frequency: String): Serializable{

    /**
     * False when the amount is zero or either date is empty or the literal text null.
     */
    fun isValid(): Boolean{
        return !(amount == 0.0 || exDate == "" || exDate == "null" || paymentDate == "null" || paymentDate == "")
    }

}
