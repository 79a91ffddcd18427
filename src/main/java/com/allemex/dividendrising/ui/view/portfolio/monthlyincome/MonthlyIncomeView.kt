/*
 * Shows dividend income per month for two 12-month windows, the twelve months up to now and the
 * twelve months ahead, with a switch choosing which one is in focus. update sorts every non-OTHER
 * dividend of the given stocks into monthlyIncomeList or estimatedMonthlyIncomeList by pay year
 * and month, weighted by tax and share count, and remembers the stocks that paid in either window.
 * updateChart turns those arrays into two parallel bar lists on one shared scale, fills the title
 * and total text, and sets the GraphMonthlyIncome adapter. The switch re-runs updateChart from the
 * stored arrays, and the button opens MonthlyBreakdownActivity with the stored stocks.
 */
package com.allemex.dividendrising.ui.view.portfolio.monthlyincome

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RNumber
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.analyzer.dividend.DividendFrequency
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.base.ui.BaseView
import com.allemex.dividendrising.databinding.ViewMonthlyIncomeBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.ui.activity.monthlybreakdown.MonthlyBreakdownActivity
import com.allemex.dividendrising.ui.graph.GraphMonthlyIncome
import com.allemex.dividendrising.ui.graph.bar.Bar

class MonthlyIncomeView : BaseView<ViewMonthlyIncomeBinding> {
    constructor(context: Context): super(context)
    constructor(context: Context, attrs: AttributeSet?): super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes)

    override fun getLayoutId(): Int {
        return R.layout.view_monthly_income
    }

    /**
     * Only listeners are set here; the view stays GONE until update receives a non-empty list.
     */
    override fun onCreateView() {
        setEstimatedDividendSwitch()
        setMonthlyIncomeButton()

        this.visibility = GONE
    }

    /**
     * update sets this calendar to the current time, and updateChart later reads its year and
     * month. The month labels therefore follow the moment of the latest update, even when the
     * chart is redrawn from the switch.
     */
    private val calendar =  NewYorkCalendar()
    /**
     * Twelve buckets, with index 0 holding the oldest month of the window. Both arrays are
     * replaced with zeros on every update.
     */
    private var monthlyIncomeList : Array<Double> = arrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    private var estimatedMonthlyIncomeList : Array<Double> = arrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
    /**
     * Holds stocks with at least one dividend in either window; this list is handed to the
     * breakdown screen.
     */
    private var monthlyStockList : ArrayList<StockEntity> = arrayListOf()
    fun update(list: List<StockEntity>) {
        if (list.isEmpty()){
            this.visibility = GONE
            return
        }
        this.visibility = VISIBLE

        calendar.timeInMillis = System.currentTimeMillis()
        val currentYear = calendar.y
        val currentMonth = calendar.m


        // 배당을 거르도록 해야합니다.
        // 세금이 설정된 배당주는 세금이 적용된 비용을 넣어주어야 합니다.
        // 지난 12개월의 배당은 monthlyIncomeList에, 앞으로 12개월의 배당은 estimatedMonthlyIncomeList에 모읍니다.


        monthlyIncomeList = arrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
        estimatedMonthlyIncomeList = arrayOf(0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0)
        monthlyStockList.clear()

        list.forEach { stock ->
            var isPaid = false
            // A stock whose dividendInformationList is null makes the !! throw here.
            stock.dividendInformationList!!.forEach { dividendInformation ->
                dividendInformation.dividendHistory.forEach { dividend ->

                    if (dividend.frequency == DividendFrequency.OTHER) return@forEach
                    // Dividends with frequency OTHER were skipped by the labeled return, which
                    // leaves only the innermost forEach and acts like continue. With currentMonth
                    // 5, last year's month 6 goes to index 0 and month 12 to index 6. This year's
                    // months 1 to 5 go to indexes 7 to 11, so the past window runs from oldest to
                    // newest.
                    if (dividend.payYear == currentYear - 1 && dividend.payMonth > currentMonth){
                        monthlyIncomeList[dividend.payMonth - currentMonth - 1] += dividend.taxedAmount() * stock.fractionalShares
                        isPaid = true
                    } else if (dividend.payYear == currentYear && dividend.payMonth <= currentMonth){
                        monthlyIncomeList[dividend.payMonth + 12 - currentMonth - 1] += dividend.taxedAmount() * stock.fractionalShares
                        isPaid = true
                    } else if (dividend.payYear == currentYear && dividend.payMonth > currentMonth){
                        estimatedMonthlyIncomeList[dividend.payMonth - currentMonth - 1] += dividend.taxedAmount() * stock.fractionalShares
                        isPaid = true
                    } else if (dividend.payYear == currentYear + 1 && dividend.payMonth <= currentMonth){
                        estimatedMonthlyIncomeList[dividend.payMonth + 12 - currentMonth - 1] += dividend.taxedAmount() * stock.fractionalShares
                        isPaid = true
                    }

                }
            }
            // A stock is kept only if at least one of its dividends landed in either window.
            if (isPaid){
                monthlyStockList.add(stock)
            }
        }

        // Redraws with the switch's current state, so the chosen window survives a data refresh.
        updateChart(binding.monthlyIncomeEstimatedIncomeSwitch.isChecked)
    }

    private fun updateChart(isEstimatedDividend : Boolean){
        val colorPositive = context.getColor(preferenceManager.colorTheme.positive)
        val colorNegative = context.getColor(preferenceManager.colorTheme.negative)
        val colorNeutral = context.getColor(R.color.colorText)


        val monthlyIncomeMaxHeight = if (monthlyIncomeList.isEmpty()) null else monthlyIncomeList.maxOrNull()
        val estimatedMonthlyIncomeMaxHeight = if (estimatedMonthlyIncomeList.isEmpty()) null else estimatedMonthlyIncomeList.maxOrNull()

        // Both bar lists share the larger of the two maxima, so past and estimated bars are drawn
        // to one scale.
        val maxHeight = monthlyIncomeMaxHeight!!.coerceAtLeast(estimatedMonthlyIncomeMaxHeight!!)

        // If either window has no income at all, the whole view is hidden, even when the other
        // window has values.
        if (monthlyIncomeMaxHeight == 0.0 || estimatedMonthlyIncomeMaxHeight == 0.0){
            this.visibility = GONE
            return
        }

        // Labels start at the month after thisMonth, one year back. With thisMonth 5 and year Y,
        // the first past label is (Y-1)-06 and the last is Y-05. When thisMonth is 12, the labels
        // run from Y-01 to Y-12 instead.
        var currYear = calendar.y
        val thisMonth = calendar.m + 1
        var currMonth = thisMonth + 1

        if (thisMonth == 12){
            currMonth = 1
        } else {
            currYear -= 1
        }

        var dividendSum = 0.0
        var estimatedDividendSum = 0.0

        val incomeBars = ArrayList<Bar>(12)
        val estimatedIncomeBars = ArrayList<Bar>(12)
        repeat(12) {
            val month = it

            val monthKey = "$currYear-" + RString.format(currMonth, 2, false, true)
            val incomeRate = RNumber.divide(100 * monthlyIncomeList[month], maxHeight)
            val incomeValue = "$ ${RString.doubleToText(monthlyIncomeList[month], 3)}"
            val subValue = ""
            // subRate attaches the matching estimated month's height to each past bar, as a
            // percentage of the same shared maximum; estimated bars get 0.
            val subRate = estimatedMonthlyIncomeList[month] / monthlyIncomeMaxHeight.coerceAtLeast(estimatedMonthlyIncomeMaxHeight) * 100

            dividendSum += monthlyIncomeList[month]
            estimatedDividendSum += estimatedMonthlyIncomeList[month]

            incomeBars.add(Bar(monthKey, incomeValue, subValue, incomeRate, subRate))

            // The estimated bar at the same index is labelled one year later, so the year is
            // raised for its key and restored before the month advances.
            currYear += 1
            val estimatedIncomeRate = RNumber.divide(100 * estimatedMonthlyIncomeList[month], maxHeight)
            val estimatedIncomeValue = "$ ${RString.doubleToText(estimatedMonthlyIncomeList[month], 3)}"
            val estimatedMonthKey = "$currYear-" + RString.format(currMonth, 2, false, true)
            currYear -= 1
            estimatedIncomeBars.add(Bar(estimatedMonthKey, estimatedIncomeValue, subValue, estimatedIncomeRate, 0.0))

            currMonth += 1
            // After month 12 the label wraps to month 1 of the next year.
            if (currMonth == 13){
                currMonth = 1
                currYear += 1
            }
        }

        with(binding){
            if (isEstimatedDividend){
                monthlyIncomeTitle.text = context.getText(R.string.monthly_income_monthly_estimated_dividends)
                monthlyIncomeTotalDividendAmountTitle.text = context.getText(R.string.default_estimated_total_dividend_amount)

                // Without past income no growth ratio can be computed, so only the estimated sum
                // is shown.
                if (dividendSum == 0.0){
                    monthlyIncomeTotalDividendAmount.text = "$ ${RString.doubleToText(estimatedDividendSum)}"
                } else {
                    // This is the growth of the estimated year over the past one. Past 100 and
                    // estimated 120 give +20 % in the positive color, while an estimate of 80
                    // gives -20 % in the negative color.
                    val estimatedDividendRatio = RNumber.divide(estimatedDividendSum - dividendSum, dividendSum) * 100
                    val estimatedDividendRatioString : String

                    if (estimatedDividendRatio > 0){
                        monthlyIncomeTotalDividendAmount.setTextColor(colorPositive)
                        estimatedDividendRatioString = " (+${RString.doubleToText(estimatedDividendRatio)} %)"
                    } else if (estimatedDividendRatio < 0) {
                        monthlyIncomeTotalDividendAmount.setTextColor(colorNegative)
                        estimatedDividendRatioString = " (${RString.doubleToText(estimatedDividendRatio)} %)"
                    } else {
                        monthlyIncomeTotalDividendAmount.setTextColor(colorNeutral)
                        estimatedDividendRatioString = " (${RString.doubleToText(estimatedDividendRatio)} %)"
                    }

                    monthlyIncomeTotalDividendAmount.text = "$ ${RString.doubleToText(estimatedDividendSum )}$estimatedDividendRatioString"
                }
            } else {
                // The color is reset because the estimated branch may have tinted this text on an
                // earlier draw.
                monthlyIncomeTotalDividendAmount.setTextColor(colorNeutral)
                monthlyIncomeTitle.text = context.getText(R.string.monthly_income_monthly_dividends)
                monthlyIncomeTotalDividendAmountTitle.text = context.getText(R.string.default_total_dividend_amount)
                monthlyIncomeTotalDividendAmount.text = "$ ${RString.doubleToText(dividendSum)}"
            }

            monthlyIncomeChart.adapter = GraphMonthlyIncome(incomeBars, estimatedIncomeBars, R.layout.item_dividend, isEstimatedDividend)

        }
    }


    /**
     * The switch state is read at click time, and the stock list is the one filled by the latest
     * update.
     */
    private fun setMonthlyIncomeButton() {
        binding.apply {
            monthlyIncomeMonthlyBreakdownActivityButton.setOnClickListener{
                val intent = Intent(it.context.applicationContext, MonthlyBreakdownActivity::class.java)
                intent.putExtra("com.allemex.dividendrising.ui.activity.monthlybreakdown.STOCK_LIST", monthlyStockList)
                intent.putExtra("com.allemex.dividendrising.ui.activity.monthlybreakdown.IS_ESTIMATED", monthlyIncomeEstimatedIncomeSwitch.isChecked)
                it.context.startActivity(intent)
            }
        }
    }

    /**
     * Toggling redraws from the stored arrays without re-reading stocks, so it shows data from the
     * latest update.
     */
    private fun setEstimatedDividendSwitch() {
        binding.monthlyIncomeEstimatedIncomeSwitch.setOnCheckedChangeListener { _, isChecked ->
            updateChart(isChecked)
        }
    }
}
