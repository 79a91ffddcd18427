/*
 * Builds a newest-first list of UnitSplit dates and ratios from past IexSplit records plus an
 * optional upcoming split. Past records are sorted, filtered into tempList, the upcoming split
 * goes at its front, and each survivor is converted through BaseDate.
 */
package com.allemex.dividendrising.analyzer

import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.model.iex.json.IexSplit
import com.allemex.dividendrising.model.unit.UnitSplit

class AnalyzerSplit {

    fun analyze(_list: List<IexSplit>?, nextSplit: IexSplit?): List<UnitSplit>? {
        if((_list == null || _list.isEmpty()) && nextSplit == null) return null

        // Desc Order
        val list = _list?.sortedByDescending { it.exDate }

        // 추출한 List
        val newList = ArrayList<UnitSplit>(0)

        // 임시 리스트
        val tempList = ArrayList<IexSplit>(0)
        list?.also { l ->
            for(iexSplit in l) {
                if(iexSplit.ratio == 0.0) continue
                if(iexSplit.exDate == "null") continue

                if(tempList.size > 0) {
                    val lastAdded = tempList.last()
                    if(lastAdded.exDate == iexSplit.exDate) continue
                }

                tempList.add(iexSplit)
            }
        }
        // An upcoming split sharing the newest record's exDate is dropped.
        nextSplit?.also { nextSplit ->
            if(nextSplit.ratio == 0.0) return@also
            if(nextSplit.exDate == "null") return@also

            // 향후 스플릿이 내역의 첫번째와 일치하면 추가하지 않는다.
            if(tempList.isEmpty()) {
                tempList.add(nextSplit)
            } else if(tempList.first().exDate != nextSplit.exDate) {
                tempList.add(0, nextSplit)
            }
        }

        if(tempList.isEmpty()) return null

        // 정제한 List를 New List로 복사
        for(iexSplit in tempList) {
            // Unconvertible dates are skipped, so newList may end up empty and null is returned.
            val baseDate = BaseDate.convertIexDateToBaseDate(iexSplit.exDate) ?: continue

            val unitSplit = UnitSplit(
                year = baseDate.year,
                month = baseDate.month,
                day = baseDate.day,
                ratio = iexSplit.ratio
            )
            newList.add(unitSplit)
        }

        if(newList.isEmpty()) return null
        return newList

    }
}
