/*
 * Turns downloaded dividend records into five yearly past periods plus one estimated future
 * period, and checks whether a stored result still matches fresh data. Both public methods share
 * the same first steps: constructRawList merges the past and future lists,
 * constructUnitDividendList converts the records to UnitDividend, and calculateSplit scales the
 * amounts for splits. constructDividendInformationList then sets the per-frequency regular counts,
 * sorts dividends into periods, and calls calculateDividendGrowth before estimateFutureDividends.
 * That order matters because the growth step fills the period sums and resets the skip flags that
 * addEstToList reads. The sums, growth lists, regular counts and skip flags are fields, so their
 * values belong to the latest call on the instance.
 */
package com.allemex.dividendrising.analyzer.dividend

import android.util.Log
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising.base.BaseDate
import com.allemex.dividendrising.model.iex.IexDateConverter
import com.allemex.dividendrising.model.iex.json.IexDividend
import com.allemex.dividendrising.model.unit.UnitDividend
import com.allemex.dividendrising.model.unit.UnitSplit
import kotlin.math.pow

/**
 * Dividend Information Analyzer
 */

class DividendAnalyzer(private val newYorkDate: BaseDate) {

  companion object {
    const val VERSION = 14

    private const val LOG_TAG = "DividendAnalyzer"

    /**
     * Expected payments per yearly period for each frequency. calculateMultiplier may raise the
     * monthly, quarterly and semi-annual counts to two or three times these values, while
     * annualRegularCount is only ever assigned ANNUAL_DEFAULT_COUNT.
     */
    private const val MONTHLY_DEFAULT_COUNT = 12
    private const val QUARTERLY_DEFAULT_COUNT = 4
    private const val SEMI_ANNUAL_DEFAULT_COUNT = 2
    private const val ANNUAL_DEFAULT_COUNT = 1
  }

  /**
   * Parses the IEX date fields; when it returns null, constructUnitDividendList drops the record.
   */
  private val iexConverter = IexDateConverter()

  /**
   * constructUnitDividendList searches this in declaration order to map a raw frequency value to
   * its enum entry.
   */
  private val validFrequencyList = DividendFrequency.values()

  /**
   * Per-period sums of the regular amounts, one list per frequency; slot 0 is the oldest past
   * period and slot 4 the latest. calculateDividendGrowth clears and refills them, and afterwards
   * both the estimates and the period totals in constructDividendInformationList read them.
   */
  private val monthDividendList = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)
  private val quarterDividendList = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)
  private val semiAnnualDividendList = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)
  private val annualDividendList = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)

  /**
   * Growth of each period over the one before it: slot k holds sum[k] / sum[k - 1] - 1, set only
   * when both periods hold the regular count, and slot 0 stays 0.0. The quarterly list feeds the
   * decline count in estimateFutureDividends.
   */
  private val monthlyGrowthComparedToPrevMonth = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)
  private val quarterlyGrowthComparedToPrevQuarter = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)
  private val semiAnnualGrowthComparedToPrevSemiAnnual = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)
  private val annualGrowthComparedToPrevAnnual = mutableListOf(0.0, 0.0, 0.0, 0.0, 0.0)

  /**
   * Number of payments a full period must hold, set by calculateMultiplier. These keep their value
   * between calls, so when a count is too large for calculateMultiplier to match, the value from
   * an earlier call stays in force.
   */
  private var monthlyRegularCount = MONTHLY_DEFAULT_COUNT
  private var quarterlyRegularCount = QUARTERLY_DEFAULT_COUNT
  private var semiAnnualRegularCount = SEMI_ANNUAL_DEFAULT_COUNT
  private var annualRegularCount = ANNUAL_DEFAULT_COUNT

  /**
   * Classifies fresh data against a stored result without rebuilding it. The new list is built and
   * split-adjusted as in constructDividendInformationList, but without the period sorting, so it
   * keeps every converted record, newest payment first. VALID_NEWEST means each new record equals
   * the stored record at the same position. A stored history shorter than the new list, or any
   * mismatch, gives VALID_FULL_UPDATE.
   */
  fun checkNewest(original: List<DividendInformation>, _list: List<IexDividend>?, _futureList: List<IexDividend>?,
      splitList: List<UnitSplit>?): DividendAnalyzerType {
    if (_list == null && _futureList == null) {
      return DividendAnalyzerType.INVALID_IEX_EMPTY
    }

    // construct (reduced) raw list of IEX json
    val list = constructRawList(_list?.sortedByDescending { it.paymentDate },
        _futureList?.sortedByDescending { it.paymentDate })

    if (list.isEmpty()) {
      return DividendAnalyzerType.INVALID_IEX_EMPTY
    }

    // construct new UnitDividendList
    val newDividendList = ArrayList<UnitDividend>(list.size)
    constructUnitDividendList(newDividendList, list)

    if (newDividendList.isEmpty()) {
      return DividendAnalyzerType.INVALID_IEX_EMPTY
    }

    // applying split
    calculateSplit(newDividendList, splitList)

    // compared original DividendList to newDividendList
    val originalDividendList = ArrayList<UnitDividend>(original.sumBy { it.dividendHistory.size })
    // Only the five past periods are joined and the estimates in the sixth entry are left out;
    // original must hold at least five entries or the index fails. The capacity counts all
    // entries, but it is only an allocation size.
    for (index in 0 until 5) {
      originalDividendList.addAll(original[index].dividendHistory)
    }

    // Stored periods keep only the payments that fit in five regular periods, so fewer stored
    // records than new ones means the sorting into periods must be redone.
    if (originalDividendList.size < newDividendList.size) {
      return DividendAnalyzerType.VALID_FULL_UPDATE
    }

    // reverse order
    originalDividendList.reverse()

    // Stored periods run oldest to newest and each history runs oldest first, so after the reverse
    // both lists run newest first. The loop stops at the new list's length, so extra older stored
    // records are not compared. Equality is whatever UnitDividend's equals defines, and both sides
    // carry split-scaled amounts.
    for (i in 0 until newDividendList.size) {
      if (originalDividendList[i] == newDividendList[i]) {
        continue
      }

      return DividendAnalyzerType.VALID_FULL_UPDATE
    }

    return DividendAnalyzerType.VALID_NEWEST
  }

  /**
   * Returns six DividendInformation entries:
   * the five past yearly periods from oldest to newest, followed by the estimated future period.
   *
   * 1) Apply Split
   * 2) Calculate growth of the scheduled dividends
   * 3) Estimate the dividends of the future period
   */
  fun constructDividendInformationList(_list: List<IexDividend>?, _futureList: List<IexDividend>?,
      splitList: List<UnitSplit>?): List<DividendInformation>? {
    // Null means nothing could be built: there was no input, nothing stayed valid after filtering
    // or date conversion, or no record fell inside the five past periods.
    if (_list == null && _futureList == null) {
      Log.d(LOG_TAG, "No Data")
      return null
    }

    // construct (reduced) raw list of IEX json
    val list = constructRawList(_list?.sortedByDescending { it.paymentDate },
        _futureList?.sortedByDescending { it.paymentDate })
    if (list.isEmpty()) {
      return null
    }

    // construct new UnitDividendList
    val newDividendList = ArrayList<UnitDividend>(list.size)
    constructUnitDividendList(newDividendList, list)

    if (newDividendList.isEmpty()) {
      return null
    }

    // applying split
    calculateSplit(newDividendList, splitList)
    // calculate multiplier
    calculateMultiplier(newDividendList)

    // load the latest payment date
    val lastYear = newDividendList.first().payYear
    // Month boundary shared by all five period windows. The sorting loop moves it when a period is
    // full, which shifts every window checked after that.
    var lastMonth = newDividendList.first().payMonth

    // index 0 is the future period, 1..5 are the past yearly periods
    val dividendInformationList = ArrayList<DividendInformation>(6)
    // Six empty entries. Until the final reverse, slot 0 is kept for the future period and slots
    // 1..5 are the past periods, newest first; the sorting loop never writes slot 0.
    val listSize = 6
    for (index in 0 until listSize) {
      dividendInformationList.add(DividendInformation())
    }

    //---------------
    // collecting dividend data
    //---------------

    dividendLoop@for (index in newDividendList.indices) {
      val dividend = newDividendList[index]
      // Period i holds pay dates after (lastYear - i, lastMonth), compared by year and month. If
      // the newest payment is in year Y month 6, a dividend paid in Y-1 month 9 passes the test
      // for i = 1 (Y-1+1 = Y and 9 > 6) and lands in period 1. One paid in Y-1 month 6 is skipped
      // on to period 2. A dividend that fits no period is dropped.
      loop@ for (i in 1..5) {
        // the dividend is older than this period
        if (dividend.payYear.plus(i) < lastYear || (dividend.payYear.plus(i) == lastYear
                && dividend.payMonth <= lastMonth)) {
          continue@loop
        }

        // once the regular count of a period is reached, the dividend belongs to an earlier period
        if (dividend.frequency == DividendFrequency.MONTHLY
            && dividendInformationList[i].monthlyCount == monthlyRegularCount
            || dividend.frequency == DividendFrequency.QUARTERLY
            && dividendInformationList[i].quarterlyCount == quarterlyRegularCount
            || dividend.frequency == DividendFrequency.SEMI_ANNUAL
            && dividendInformationList[i].semiAnnualCount == semiAnnualRegularCount
            || dividend.frequency == DividendFrequency.ANNUAL
            && dividendInformationList[i].annualCount == annualRegularCount) {
          // The overflowing payment's month becomes the boundary for every window from here on.
          // This applies to this dividend's remaining tries and to all later dividends, so the
          // older periods line up with the point where the full period ended.
          lastMonth = dividend.payMonth
          continue@loop
        }

        // OTHER payments have no cap in the check above, so they always go to the newest window
        // they fit.
        dividendInformationList[i].dividendHistory.add(dividend)

        when (dividend.frequency) {
          DividendFrequency.MONTHLY -> {
            ++dividendInformationList[i].monthlyCount
          }
          DividendFrequency.QUARTERLY -> {
            ++dividendInformationList[i].quarterlyCount
          }
          DividendFrequency.SEMI_ANNUAL -> {
            ++dividendInformationList[i].semiAnnualCount
          }
          DividendFrequency.ANNUAL -> {
            ++dividendInformationList[i].annualCount
          }
          DividendFrequency.OTHER -> {
            ++dividendInformationList[i].otherCount
          }
          else -> {
          }
        }

        // A placed dividend goes into exactly one period, and the next dividend starts again from
        // i = 1.
        continue@dividendLoop
      }
    }

    // determine if construction (recording) is failed
    var dataFailureCount = 0
    // Counts the empty past periods. Only all five being empty aborts, so partial histories still
    // return a result.
    for (i in 1..5) {
      if (dividendInformationList[i].dividendHistory.isEmpty()) {
        ++dataFailureCount
      }
    }

    // no data in any past period
    if (dataFailureCount == 5) {
      return null
    }

    // correcting the order of dividendHistory
    for (i in 1..5) {
      // The histories were filled newest first; once reversed they run oldest first, which
      // estimateFutureDividends relies on when it reads the last quarterly or semi-annual payment
      // as the newest.
      dividendInformationList[i].dividendHistory.reverse()
    }

    // After this, slots 0..4 are the past periods from oldest to newest and slot 5 is the future
    // period, the layout every later step indexes by.
    dividendInformationList.reverse() // switch order

    // Must run before estimateFutureDividends, because it fills the period sums and growth values
    // and resets the skip flags that addEstToList checks.
    calculateDividendGrowth(dividendInformationList)

    estimateFutureDividends(dividendInformationList)

    // Past totals come from the per-frequency sums, so OTHER payments stay in the history and the
    // counts but not in dividendAmount.
    for (i in 0 until 5) {
      dividendInformationList[i].dividendAmount =
          monthDividendList[i] + quarterDividendList[i] + semiAnnualDividendList[i] + annualDividendList[i]
    }

    // sum the estimated dividends of the future period, without non regular ones
    for (dividend in dividendInformationList[5].dividendHistory) {
      // Leaves non-regular payments out of the future total, the same way the past totals leave
      // them out.
      if (dividend.frequency == DividendFrequency.OTHER) {
        continue
      }

      dividendInformationList[5].dividendAmount += dividend.amount
    }

    return dividendInformationList
  }

  /**
   * Merges downloaded and announced dividends into one list, newest payment first, and drops
   * invalid records from both. Future records are visited oldest first and each is inserted at the
   * front, so the newest ends up at the head. A record equal to the current head is not inserted,
   * which removes the overlap when the newest downloaded record also appears in the future list.
   * Only the head is compared, so duplicates elsewhere remain.
   */
  private fun constructRawList(downloadedList: List<IexDividend>?,
      futureList: List<IexDividend>?): ArrayList<IexDividend> {
    val list = ArrayList<IexDividend>(downloadedList?.size ?: 0)
    if (downloadedList != null) {
      for (dividend in downloadedList) {
        // check invalid dividend
        if (!dividend.isValid()) {
          continue
        }

        list.add(dividend)
      }
    }

    if (futureList == null || futureList.isEmpty()) {
      return list
    }

    // adding future dividend with reverse order if necessary
    for (dividend in futureList.asReversed()) {
      if (!dividend.isValid()) {
        continue
      }

      // An empty downloaded list takes the first valid future record without any comparison.
      if (list.isEmpty()) {
        list.add(dividend)
      } else if (list.first() != dividend) {
        list.add(0, dividend)
      }
    }

    return list
  }

  private fun constructUnitDividendList(list: ArrayList<UnitDividend>, rawList: List<IexDividend>) {
    for (dividend in rawList) {
      // A record whose ex-date or payment date cannot be converted is skipped, so the result can
      // be shorter than rawList or empty.
      val exDate = iexConverter.convertIexDateToBaseDate(dividend.exDate) ?: continue
      val payDate = iexConverter.convertIexDateToBaseDate(dividend.paymentDate) ?: continue

      // A raw frequency with no matching enum entry becomes OTHER.
      val freqInType = validFrequencyList.firstOrNull { it.frequency == dividend.frequency } ?: DividendFrequency.OTHER

      list.add(
          UnitDividend(exDate.year, exDate.month, exDate.day, payDate.year, payDate.month, payDate.day, dividend.amount,
              freqInType))
    }
  }

  /**
   * Multiplies each dividend by the ratios of the splits its ex-date is before
   */
  private fun calculateSplit(list: List<UnitDividend>, splitList: List<UnitSplit>?) {
    // applying split
    if (splitList == null) {
      return
    }

    // Makes one forward pass over the dividends, newest first, and needs splitList in the same
    // newest-first order. A split joins the multiplier once a dividend's ex-date isBeforeTarget
    // its date, and it stays in for every older dividend. With ratios 0.5 then 0.25, dividends
    // after both splits keep their amount, those between them are multiplied by 0.5, and those
    // before both by 0.125. Amounts are changed in place.
    var multiplier = 1.0 // applied split ratio
    var splitIndex = 0

    for (dividend in list) {
      while (splitIndex < splitList.size && dividend.exDate().isBeforeTarget(
              splitList[splitIndex].splitDate())) {
        multiplier *= splitList[splitIndex].ratio
        ++splitIndex
      }

      dividend.amount *= multiplier
    }
  }

  /**
   * Derives the regular counts from the twelve months ending at the newest payment, including
   * announced future payments. A dividend counts when its pay date is after (lastYear - 1,
   * lastMonth), compared by year and month. OTHER payments are ignored, and list must not be
   * empty.
   */
  private fun calculateMultiplier(list: List<UnitDividend>) {
    // load the latest dividend date
    val lastYear = list.first().payYear
    val lastMonth = list.first().payMonth

    // count regular dividends of the last year
    var monthlyCount = 0
    var quarterlyCount = 0
    var semiAnnualCount = 0
    var annualCount = 0

    for (dividend in list) {
      // only for scheduled regular dividend
      if (dividend.payYear > lastYear - 1 || dividend.payYear == lastYear - 1 && dividend.payMonth > lastMonth) {
        when (dividend.frequency) {
          DividendFrequency.MONTHLY -> {
            ++monthlyCount
          }
          DividendFrequency.QUARTERLY -> {
            ++quarterlyCount
          }
          DividendFrequency.SEMI_ANNUAL -> {
            ++semiAnnualCount
          }
          DividendFrequency.ANNUAL -> {
            ++annualCount
          }
          else -> {
          }
        }
      }
    }

    // smallest multiple (up to 3) of the default count covering the count, allowing one extra payment
    for (i in 1..3) {
      if (monthlyCount <= i * MONTHLY_DEFAULT_COUNT + 1) {
        monthlyRegularCount = i * MONTHLY_DEFAULT_COUNT
        break
      }
    }

    for (i in 1..3) {
      if (quarterlyCount <= i * QUARTERLY_DEFAULT_COUNT + 1) {
        quarterlyRegularCount = i * QUARTERLY_DEFAULT_COUNT
        break
      }
    }

    for (i in 1..3) {
      if (semiAnnualCount <= i * SEMI_ANNUAL_DEFAULT_COUNT + 1) {
        semiAnnualRegularCount = i * SEMI_ANNUAL_DEFAULT_COUNT
        break
      }
    }

    // With more than one annual payment the field keeps its earlier value. Since it is only ever
    // set to the default, an annual period always needs exactly one payment.
    if (annualCount <= 1) {
      annualRegularCount = ANNUAL_DEFAULT_COUNT
    }
  }

  /**
   * Fills the per-period sums for slots 0..4 and two kinds of growth. The first is the annualized
   * growth from each earlier period to the latest, stored on the DividendInformation entries. The
   * second is the period-over-period lists held as fields.
   */
  private fun calculateDividendGrowth(list: List<DividendInformation>) {
    // Each run starts with no frequency blocked. addEstToList sets these flags, so this reset must
    // come before estimateFutureDividends.
    skipMonthly = false
    skipQuarterly = false
    skipSemiAnnual = false
    skipAnnual = false

    // clear
    for (i in 0 until 5) {
      monthDividendList[i] = 0.0
      quarterDividendList[i] = 0.0
      semiAnnualDividendList[i] = 0.0
      annualDividendList[i] = 0.0
      monthlyGrowthComparedToPrevMonth[i] = 0.0
      quarterlyGrowthComparedToPrevQuarter[i] = 0.0
      semiAnnualGrowthComparedToPrevSemiAnnual[i] = 0.0
      annualGrowthComparedToPrevAnnual[i] = 0.0
    }

    // OTHER payments are left out of every sum.
    for (i in 0 until 5) {
      for (dividend in list[i].dividendHistory) {
        if (dividend.frequency == DividendFrequency.MONTHLY) {
          monthDividendList[i] += dividend.amount
        } else if (dividend.frequency == DividendFrequency.QUARTERLY) {
          quarterDividendList[i] += dividend.amount
        } else if (dividend.frequency == DividendFrequency.SEMI_ANNUAL) {
          semiAnnualDividendList[i] += dividend.amount
        } else if (dividend.frequency == DividendFrequency.ANNUAL) {
          annualDividendList[i] += dividend.amount
        }
      }
    }

    // annualized growth from each period to the latest one
    for (i in 0 until 4) {
      // Compound yearly rate over the 4 - i periods between slot i and the latest slot 4. It is
      // set only when both slots hold the regular count and the base sum is not zero; otherwise
      // the growth field is left as it was. Sums of 1.00 in slot 0 and 1.4641 in slot 4 give
      // 1.4641^(1/4) - 1 = 0.10.
      if (monthDividendList[i] != 0.0 && list[i].monthlyCount == monthlyRegularCount
          && list[4].monthlyCount == monthlyRegularCount) {
        list[i].monthlyGrowth = (monthDividendList[4] / monthDividendList[i]).pow(1.0 / (4 - i)) - 1.0
      }

      if (quarterDividendList[i] != 0.0 && list[i].quarterlyCount == quarterlyRegularCount
          && list[4].quarterlyCount == quarterlyRegularCount) {
        list[i].quarterlyGrowth = (quarterDividendList[4] / quarterDividendList[i]).pow(1.0 / (4 - i)) - 1.0
      }

      if (semiAnnualDividendList[i] != 0.0 && list[i].semiAnnualCount == semiAnnualRegularCount
          && list[4].semiAnnualCount == semiAnnualRegularCount) {
        list[i].semiAnnualGrowth = (semiAnnualDividendList[4] / semiAnnualDividendList[i]).pow(1.0 / (4 - i)) - 1.0
      }

      if (annualDividendList[i] != 0.0 && list[i].annualCount == annualRegularCount
          && list[4].annualCount == annualRegularCount) {
        list[i].annualGrowth = (annualDividendList[4] / annualDividendList[i]).pow(1.0 / (4 - i)) - 1.0
      }
    }

    // growth compared to the previous period, only when both periods are regular
    for (i in 0 until 4) {
      // Slot i + 1 gets sum[i + 1] / sum[i] - 1; sums of 2.00 and 2.10 give 0.05.
      if (monthDividendList[i] != 0.0 && list[i].monthlyCount == monthlyRegularCount
          && list[i + 1].monthlyCount == monthlyRegularCount) {
        monthlyGrowthComparedToPrevMonth[i + 1] = monthDividendList[i + 1] / monthDividendList[i] - 1.0
      }

      if (quarterDividendList[i] != 0.0 && list[i].quarterlyCount == quarterlyRegularCount
          && list[i + 1].quarterlyCount == quarterlyRegularCount) {
        quarterlyGrowthComparedToPrevQuarter[i + 1] = quarterDividendList[i + 1] / quarterDividendList[i] - 1.0
      }

      if (semiAnnualDividendList[i] != 0.0 && list[i].semiAnnualCount == semiAnnualRegularCount
          && list[i + 1].semiAnnualCount == semiAnnualRegularCount) {
        semiAnnualGrowthComparedToPrevSemiAnnual[i + 1] =
            semiAnnualDividendList[i + 1] / semiAnnualDividendList[i] - 1.0
      }

      if (annualDividendList[i] != 0.0 && list[i].annualCount == annualRegularCount
          && list[i + 1].annualCount == annualRegularCount) {
        annualGrowthComparedToPrevAnnual[i + 1] = annualDividendList[i + 1] / annualDividendList[i] - 1.0
      }
    }
  }

  /**
   * Estimates the dividends of the future period from the latest period
   */
  private fun estimateFutureDividends(list: List<DividendInformation>) {
    // A frequency is valid only when all five past periods hold exactly its regular count, and
    // only then are its growth values read with !!. A frequency with no payments is never valid,
    // since a count of 0 never equals a regular count, which is at least one.
    val whenMonthNotRegular =
        list.subList(0, 5).firstOrNull { it.monthlyCount != monthlyRegularCount }
    val validMonthlyPeriod = whenMonthNotRegular == null

    val whenQuarterNotRegular = list.subList(0, 5)
        .firstOrNull { it.quarterlyCount != quarterlyRegularCount }
    val validQuarterPeriod = whenQuarterNotRegular == null

    val whenSemiNotRegular = list.subList(0, 5)
        .firstOrNull { it.semiAnnualCount != semiAnnualRegularCount }
    val validSemiAnnualPeriod = whenSemiNotRegular == null

    val whenAnnualNotRegular = list.subList(0, 5)
        .firstOrNull { it.annualCount != annualRegularCount }
    val validAnnualPeriod = whenAnnualNotRegular == null

    // predict future monthly dividends
    if (validMonthlyPeriod) {
      // The multiplier uses the compound rate from the oldest period to the latest, so 0.10 gives
      // 1.10.
      val monthlyG = 1 + list[0].monthlyGrowth!!

      // check linear increase or decrease
      val sameDirection = (list[0].monthlyGrowth!! >= 0 && list[1].monthlyGrowth!! >= 0
          && list[2].monthlyGrowth!! >= 0 && list[3].monthlyGrowth!! >= 0) || (
          list[0].monthlyGrowth!! <= 0 && list[1].monthlyGrowth!! <= 0 && list[2].monthlyGrowth!! <= 0
              && list[3].monthlyGrowth!! <= 0)

      // apply growth only when the trend has a single direction
      if (sameDirection) {
        // One direction means the latest total is at or above every earlier regular total, or at
        // or below all of them. Each monthly payment of the latest period is repeated with its
        // dates one year later, multiplied by monthlyG in this branch and kept at its own amount
        // otherwise.
        list[4].dividendHistory.filter { it.frequency == DividendFrequency.MONTHLY }.forEach {
          addEstToList(list[5].dividendHistory,
              UnitDividend(
                  exYear = it.exYear + 1,
                  exMonth = it.exMonth,
                  exDay = it.exDay,
                  payYear = it.payYear + 1,
                  payMonth = it.payMonth,
                  payDay = it.payDay,
                  amount = it.amount,
                  frequency = it.frequency
              ), monthlyG)
        }
      } else {
        list[4].dividendHistory.filter { it.frequency == DividendFrequency.MONTHLY }.forEach {
          addEstToList(list[5].dividendHistory,
              UnitDividend(
                  exYear = it.exYear + 1,
                  exMonth = it.exMonth,
                  exDay = it.exDay,
                  payYear = it.payYear + 1,
                  payMonth = it.payMonth,
                  payDay = it.payDay,
                  amount = it.amount,
                  frequency = it.frequency
              ))
        }
      }
    } else {
      list[4].dividendHistory.filter { it.frequency == DividendFrequency.MONTHLY }.forEach {
        addEstToList(list[5].dividendHistory,
            UnitDividend(
                exYear = it.exYear + 1,
                exMonth = it.exMonth,
                exDay = it.exDay,
                payYear = it.payYear + 1,
                payMonth = it.payMonth,
                payDay = it.payDay,
                amount = it.amount,
                frequency = it.frequency
            ))
      }
    }

    // predict future quarterly dividends
    if (validQuarterPeriod) {
      // Growth from the oldest to the latest period, used when the latest period does not split
      // into two amounts.
      val quarterlyG = 1 + list[0].quarterlyGrowth!!

      // setup count
      val currMaxAmount = list[4].dividendHistory.lastOrNull { it.frequency == DividendFrequency.QUARTERLY }!!.amount
      // currMaxAmount is the amount of the newest quarterly payment in the latest period, not the
      // largest one; the valid-period check guarantees such a payment exists.
      var amountCount = 0

      // setup diff with the next max $ value
      var nextMaxAmount = 0.0
      // Walks the latest period's whole history from the newest entry, any frequency, counting the
      // run of payments equal to currMaxAmount; the first different amount becomes nextMaxAmount.
      // If the run covers the whole history, nextMaxAmount stays 0.0.
      for (dividend in list[4].dividendHistory.asReversed()) {
        if (dividend.amount != currMaxAmount) {
          nextMaxAmount = dividend.amount
          break
        }

        ++amountCount
      }

      // True when the quarterly payments consist only of the newest run and payments at
      // nextMaxAmount. For 0.50, 0.50, 0.55, 0.55 the run is 2, plus two payments of 0.50, which
      // equals 4. Four equal payments also qualify, as a run of 4 plus zero payments of 0.0.
      val regularFreq = amountCount.plus(
          list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.filter {
            it.amount == nextMaxAmount
          }.size) == quarterlyRegularCount

      // Quarterly payments of the period before the latest, oldest first, so last() is its newest.
      val dividendStep3 = list[3].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }

      // A full period at one amount that also matches the previous period's final payment is
      // repeated unchanged, with no growth applied.
      if (amountCount == quarterlyRegularCount && dividendStep3.isNotEmpty() && dividendStep3.last().amount == currMaxAmount) {
        // the whole latest period and the end of the previous one paid the same amount, so keep it
        list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
          addEstToList(list[5].dividendHistory,
              UnitDividend(
                  exYear = it.exYear + 1,
                  exMonth = it.exMonth,
                  exDay = it.exDay,
                  payYear = it.payYear + 1,
                  payMonth = it.payMonth,
                  payDay = it.payDay,
                  amount = currMaxAmount,
                  frequency = it.frequency
              ))
        }
      } else {
        // check linear increase or decrease
        val sameDirection = (list[0].quarterlyGrowth!! >= 0 && list[1].quarterlyGrowth!! >= 0
            && list[2].quarterlyGrowth!! >= 0 && list[3].quarterlyGrowth!! >= 0) || (
            list[0].quarterlyGrowth!! <= 0 && list[1].quarterlyGrowth!! <= 0 && list[2].quarterlyGrowth!! <= 0
                && list[3].quarterlyGrowth!! <= 0)

        if (sameDirection) {
          // Counts declines between consecutive regular periods; slot 0 is always 0.0 and so never
          // counts.
          val minusCount =
              quarterlyGrowthComparedToPrevQuarter.filter { it < 0.0 }.size
          // currMaxAmount < nextMaxAmount means the newest run is a cut from the earlier amount.
          if (minusCount == 1 || (regularFreq && currMaxAmount < nextMaxAmount)) {
            // decreased only once or the latest amount is below the previous one: no adjustment
            if (regularFreq) {
              // use max value
              list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
                addEstToList(list[5].dividendHistory,
                    UnitDividend(
                        exYear = it.exYear + 1,
                        exMonth = it.exMonth,
                        exDay = it.exDay,
                        payYear = it.payYear + 1,
                        payMonth = it.payMonth,
                        payDay = it.payDay,
                        amount = currMaxAmount,
                        frequency = it.frequency
                    ))
              }
            } else { // not regular then just keep the amounts
              list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
                addEstToList(list[5].dividendHistory,
                    UnitDividend(
                        exYear = it.exYear + 1,
                        exMonth = it.exMonth,
                        exDay = it.exDay,
                        payYear = it.payYear + 1,
                        payMonth = it.payMonth,
                        payDay = it.payDay,
                        amount = it.amount,
                        frequency = it.frequency
                    ))
              }
            }
          } else {
            // determine which catch-up amount is most appropriate
            if (regularFreq) {
              // amount keeping the grown total of the latest period
              val extraCatchAmount =
                  (quarterDividendList[4] * quarterlyG - (quarterlyRegularCount - amountCount) * currMaxAmount) / amountCount

              // catch-up to the average, or no change when negative
              val averageCatchAmount =
                  if (extraCatchAmount < 0.0) currMaxAmount - currMaxAmount else extraCatchAmount - currMaxAmount

              // MINIMUM
              val minG = quarterlyG * currMaxAmount - currMaxAmount

              // FORMULA G
              val formulaGGrowth = list[3].quarterlyGrowth!! * currMaxAmount

              // comparison of three values
              val minCatchAmount = RNumber.minByAbs(averageCatchAmount, minG, formulaGGrowth)!!

              // total amount of catchup
              val catchUpRemainAmount = minCatchAmount + currMaxAmount

              // the first estimates keep the current amount, the rest catch up
              var catchUpRemainCount = quarterlyRegularCount - amountCount

              // The first quarterlyRegularCount - amountCount estimates keep currMaxAmount and the
              // rest get the catch-up amount. For 0.50, 0.50, 0.55, 0.55 with slot 3 summing 2.00
              // and quarterlyG 1.10: extra = (2.31 - 1.10) / 2 = 0.605, average = 0.055, minG =
              // 0.055 and formula G = 0.05 × 0.55 = 0.0275. If minByAbs returns 0.0275, the
              // estimates are 0.55, 0.55, 0.5775 and 0.5775.
              list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
                if (catchUpRemainCount > 0) {
                  addEstToList(list[5].dividendHistory,
                      UnitDividend(
                          exYear = it.exYear + 1,
                          exMonth = it.exMonth,
                          exDay = it.exDay,
                          payYear = it.payYear + 1,
                          payMonth = it.payMonth,
                          payDay = it.payDay,
                          amount = currMaxAmount,
                          frequency = it.frequency
                      ))
                  --catchUpRemainCount
                  // return@forEach ends only this lambda call and moves on to the next payment.
                  return@forEach
                }

                // Passing 1.0 sends the catch-up amount through RNumber.cutOff without scaling it,
                // while the currMaxAmount copies above pass no growth and skip cutOff.
                addEstToList(list[5].dividendHistory,
                    UnitDividend(
                        exYear = it.exYear + 1,
                        exMonth = it.exMonth,
                        exDay = it.exDay,
                        payYear = it.payYear + 1,
                        payMonth = it.payMonth,
                        payDay = it.payDay,
                        amount = catchUpRemainAmount,
                        frequency = it.frequency
                    ), 1.0)
              }
            } else {
              // When the period is not a two-amount one, every payment is grown by quarterlyG.
              list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
                addEstToList(list[5].dividendHistory,
                    UnitDividend(
                        exYear = it.exYear + 1,
                        exMonth = it.exMonth,
                        exDay = it.exDay,
                        payYear = it.payYear + 1,
                        payMonth = it.payMonth,
                        payDay = it.payDay,
                        amount = it.amount,
                        frequency = it.frequency
                    ), quarterlyG)
              }
            }
          }
        } else {
          // mixed trend: just keep the amounts
          list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
            addEstToList(list[5].dividendHistory,
                UnitDividend(
                    exYear = it.exYear + 1,
                    exMonth = it.exMonth,
                    exDay = it.exDay,
                    payYear = it.payYear + 1,
                    payMonth = it.payMonth,
                    payDay = it.payDay,
                    amount = it.amount,
                    frequency = it.frequency
                ))
          }
        }
      }
    } else {
      list[4].dividendHistory.filter { it.frequency == DividendFrequency.QUARTERLY }.forEach {
        addEstToList(list[5].dividendHistory,
            UnitDividend(
                exYear = it.exYear + 1,
                exMonth = it.exMonth,
                exDay = it.exDay,
                payYear = it.payYear + 1,
                payMonth = it.payMonth,
                payDay = it.payDay,
                amount = it.amount,
                frequency = it.frequency
            ))
      }
    }

    // predict future semiAnnual dividends
    if (validSemiAnnualPeriod) {
      val semiAnnualG = 1 + list[0].semiAnnualGrowth!!

      // Amount of the newest semi-annual payment of the latest period; the run count and
      // regularFreq below follow the same steps as the quarterly case.
      val currMaxAmount =
          list[4].dividendHistory.lastOrNull { it.frequency == DividendFrequency.SEMI_ANNUAL }!!.amount
      var amountCount = 0

      // setup diff with the next max $ value
      var nextMaxAmount = 0.0
      for (dividend in list[4].dividendHistory.asReversed()) {
        if (dividend.amount != currMaxAmount) {
          nextMaxAmount = dividend.amount
          break
        }

        ++amountCount
      }

      val regularFreq =
          amountCount.plus(list[4].dividendHistory.filter { it.frequency == DividendFrequency.SEMI_ANNUAL }.filter {
            it.amount == nextMaxAmount
          }.size) == semiAnnualRegularCount

      // check linear increase or decrease
      val sameDirection = (list[0].semiAnnualGrowth!! >= 0 && list[1].semiAnnualGrowth!! >= 0
          && list[2].semiAnnualGrowth!! >= 0 && list[3].semiAnnualGrowth!! >= 0) || (
          list[0].semiAnnualGrowth!! <= 0 && list[1].semiAnnualGrowth!! <= 0 && list[2].semiAnnualGrowth!! <= 0
              && list[3].semiAnnualGrowth!! <= 0)

      // on a mixed trend just keep the amounts
      if (sameDirection) {
        // set catchup with regular values
        if (regularFreq) {
          // Spreads the grown total so the first semiAnnualRegularCount - amountCount estimates
          // keep currMaxAmount and the rest share what remains. Payments of 1.00 and 1.10 with
          // semiAnnualG 1.05 give a total of 2.205 and estimates of 1.10 and (2.205 - 1.10) / 1 =
          // 1.105. No growth is passed, so cutOff is not applied.
          val totalAmount = semiAnnualDividendList[4] * semiAnnualG

          // catchup on average increase plus growth
          val newAmount =
              (totalAmount - currMaxAmount.times(semiAnnualRegularCount - amountCount)).div(amountCount)
          var count = semiAnnualRegularCount - amountCount

          // only next year data set
          list[4].dividendHistory.filter { it.frequency == DividendFrequency.SEMI_ANNUAL }.forEach {
            // update next year with different date adjustment
            if (count > 0) {
              --count
              addEstToList(list[5].dividendHistory,
                  UnitDividend(
                      exYear = it.exYear + 1,
                      exMonth = it.exMonth,
                      exDay = it.exDay,
                      payYear = it.payYear + 1,
                      payMonth = it.payMonth,
                      payDay = it.payDay,
                      amount = currMaxAmount,
                      frequency = it.frequency
                  ))
            } else {
              // remaining estimates get newAmount
              addEstToList(list[5].dividendHistory,
                  UnitDividend(
                      exYear = it.exYear + 1,
                      exMonth = it.exMonth,
                      exDay = it.exDay,
                      payYear = it.payYear + 1,
                      payMonth = it.payMonth,
                      payDay = it.payDay,
                      amount = newAmount,
                      frequency = it.frequency
                  ))
            }
          }
        } else {
          // if not regular just put the last value with growth
          list[4].dividendHistory.filter { it.frequency == DividendFrequency.SEMI_ANNUAL }.forEach {
            // The growth is applied to each payment inside addEstToList.
            addEstToList(list[5].dividendHistory,
                UnitDividend(
                    exYear = it.exYear + 1,
                    exMonth = it.exMonth,
                    exDay = it.exDay,
                    payYear = it.payYear + 1,
                    payMonth = it.payMonth,
                    payDay = it.payDay,
                    amount = it.amount,
                    frequency = it.frequency
                ), semiAnnualG)
          }
        }
      } else {
        // just keep the value
        list[4].dividendHistory.filter { it.frequency == DividendFrequency.SEMI_ANNUAL }.forEach {
          addEstToList(list[5].dividendHistory,
              UnitDividend(
                  exYear = it.exYear + 1,
                  exMonth = it.exMonth,
                  exDay = it.exDay,
                  payYear = it.payYear + 1,
                  payMonth = it.payMonth,
                  payDay = it.payDay,
                  amount = it.amount,
                  frequency = it.frequency
              ))
        }
      }
    } else {
      list[4].dividendHistory.filter { it.frequency == DividendFrequency.SEMI_ANNUAL }.forEach {
        addEstToList(list[5].dividendHistory,
            UnitDividend(
                exYear = it.exYear + 1,
                exMonth = it.exMonth,
                exDay = it.exDay,
                payYear = it.payYear + 1,
                payMonth = it.payMonth,
                payDay = it.payDay,
                amount = it.amount,
                frequency = it.frequency
            ))
      }
    }

    // predict future annual dividends
    if (validAnnualPeriod) {
      // Annual estimates are grown by the compound rate when the trend has one direction, and
      // copied unchanged otherwise.
      val annualG = 1 + list[0].annualGrowth!!

      // check linear increase or decrease
      val sameDirection = (list[0].annualGrowth!! >= 0 && list[1].annualGrowth!! >= 0 && list[2].annualGrowth!! >= 0
          && list[3].annualGrowth!! >= 0) || (list[0].annualGrowth!! <= 0 && list[1].annualGrowth!! <= 0
          && list[2].annualGrowth!! <= 0 && list[3].annualGrowth!! <= 0)

      if (sameDirection) {
        // copy old value with growth and different date adjustment
        list[4].dividendHistory.filter { it.frequency == DividendFrequency.ANNUAL }.forEach {
          addEstToList(list[5].dividendHistory,
              UnitDividend(
                  exYear = it.exYear + 1,
                  exMonth = it.exMonth,
                  exDay = it.exDay,
                  payYear = it.payYear + 1,
                  payMonth = it.payMonth,
                  payDay = it.payDay,
                  amount = it.amount,
                  frequency = it.frequency
              ), annualG)
        }
      } else { // just keep the value
        // copy old value with different date adjustment
        list[4].dividendHistory.filter { it.frequency == DividendFrequency.ANNUAL }.forEach {
          addEstToList(list[5].dividendHistory,
              UnitDividend(
                  exYear = it.exYear + 1,
                  exMonth = it.exMonth,
                  exDay = it.exDay,
                  payYear = it.payYear + 1,
                  payMonth = it.payMonth,
                  payDay = it.payDay,
                  amount = it.amount,
                  frequency = it.frequency
              ))
        }
      }
    } else { // just keep the value
      // copy old value with different date adjustment
      list[4].dividendHistory.filter { it.frequency == DividendFrequency.ANNUAL }.forEach {
        addEstToList(list[5].dividendHistory,
            UnitDividend(
                exYear = it.exYear + 1,
                exMonth = it.exMonth,
                exDay = it.exDay,
                payYear = it.payYear + 1,
                payMonth = it.payMonth,
                payDay = it.payDay,
                amount = it.amount,
                frequency = it.frequency
            ))
      }
    }
  }

  /**
   * Per-frequency flags that addEstToList sets when an estimate's ex-date is not after
   * newYorkDate; calculateDividendGrowth clears them.
   */
  private var skipMonthly = false
  private var skipQuarterly = false
  private var skipSemiAnnual = false
  private var skipAnnual = false

  /**
   * future prediction must start from newYorkDate
   */
  private fun addEstToList(list: ArrayList<UnitDividend>, unit: UnitDividend, growth: Double? = null) {
    // stop adding estimation for this category once failed
    if (unit.frequency == DividendFrequency.ANNUAL && skipAnnual) {
      // Estimates arrive in the latest period's order, oldest first, so once one is rejected every
      // later estimate of that frequency in this run is dropped too.
      return
    } else if (unit.frequency == DividendFrequency.SEMI_ANNUAL && skipSemiAnnual) {
      return
    } else if (unit.frequency == DividendFrequency.QUARTERLY && skipQuarterly) {
      return
    } else if (unit.frequency == DividendFrequency.MONTHLY && skipMonthly) {
      return
    }

    // In a year that is not a leap year, an ex-date of month 1 day 29 is moved to month 2 day 1
    // before the comparison; the payment date gets the same treatment below.
    if (!unit.exDate().isLeapYear() && unit.exMonth == 1 && unit.exDay == 29) {
      unit.exMonth = 2
      unit.exDay = 1
    }

    // estimates not after newYorkDate stop the category
    if (unit.exDate().isAfterTarget(newYorkDate)) {
      if (!unit.payDate().isLeapYear() && unit.payMonth == 1 && unit.payDay == 29) {
        unit.payMonth = 2
        unit.payDay = 1
      }

      // Growth applies only to estimates that are kept: the amount is multiplied and passed to
      // RNumber.cutOff with 3.
      if (growth != null) {
        unit.amount = RNumber.cutOff(unit.amount * growth, 3)
      }

      list.add(unit)
    } else if (unit.frequency == DividendFrequency.ANNUAL) {
      // A rejected estimate is not added, and it blocks its frequency for the rest of this run.
      skipAnnual = true
    } else if (unit.frequency == DividendFrequency.SEMI_ANNUAL) {
      skipSemiAnnual = true
    } else if (unit.frequency == DividendFrequency.QUARTERLY) {
      skipQuarterly = true
    } else if (unit.frequency == DividendFrequency.MONTHLY) {
      skipMonthly = true
    }
  }

}
