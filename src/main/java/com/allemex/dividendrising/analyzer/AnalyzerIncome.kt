/*
 * Simulates thirty years of monthly dividend reinvestment and logs each month.
 * seedList[year][month] holds the money added that month and yieldList its yield; analyze fills
 * both grids in row-major order, each new seed being the dividend from all earlier contributions
 * plus a fixed addition.
 */
package com.allemex.dividendrising.analyzer

import android.util.Log

class AnalyzerIncome {

    companion object {
        private const val LOG_TAG = "AnalyzerIncome"
    }

    /**
     * 초기 시드 설정하기.
     * 매월 혹은 매달 시드 올라감.
     * 월간 배당률 올라감.
     */

    private val seedList = ArrayList<Array<Double>>(30)
    private val yieldList = ArrayList<Array<Double>>(30)

    fun analyze() {
        // Refilling with zeros makes repeated calls start from the same state.
        seedList.clear()
        yieldList.clear()

        for(i in 0..29) {
            seedList.add(Array(12) {0.0})
            yieldList.add(Array(12) {0.0})
        }

        var dividend : Double = 0.0

        // 월별 시드 채우기
        seedList[0][0] = 11000.0
        // 월별 배당률 채우기
        yieldList[0][0] = 0.030

        // year loop
        for(i in 0..29) {
            // month loop
            for(j in 0..11) {
                if(i == 0 && j == 0) {
                    printDividend(year = i, month = j, dividend = 0.0)
                    continue
                }

                // 전 해와 동일한 금액을 추가하는데 배당률이 인상됨
                if(i > 0) {
                    for(k in 0 until i) {
                        // Earlier years' contributions in this month column gain 6.91% yield once
                        // per year, so 0.030 becomes about 0.0321.
                        yieldList[k][j] *= (1 + 0.0691)
                    }
                }

                dividend = 0.0
                var isExitLoop = false

                // Sums seed*yield/12 over every cell before (i, j); for year 0 month 1 that is
                // 11000*0.030/12 = 27.5.
                for(k in 0..i) {
                    for(l in 0..11) {

                        if(k == i && l == j) {
                            isExitLoop = true
                            break
                        }
                        dividend += (seedList[k][l] * yieldList[k][l]) / 12
                    }

                    if(isExitLoop) break
                }

                // 시드 채워넣기
                seedList[i][j] = dividend + 150.0
                if(j == 0) {
                    seedList[i][j] += 2000.0
                }
                // 월별 배당률 채워넣기
                yieldList[i][j] = 0.030

                printDividend(year = i, month = j, dividend = dividend)
            }
        }
    }

    private fun printDividend(year: Int, month: Int, dividend: Double) {
        var seed: Double = 0.0
        // Unfilled cells are still zero, so this is the running total.
        for(i in 0..29) {
            for(j in 0..11) {
                seed += seedList[i][j]
            }
        }
        Log.d(LOG_TAG, "${2020 + year}-${month + 1} : seed=$seed, dividend=$dividend}")
    }

}
