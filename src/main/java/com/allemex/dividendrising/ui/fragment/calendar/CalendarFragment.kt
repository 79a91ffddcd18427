/*
 * Shows a month calendar that marks the ex-dividend and payment dates of the user's stocks, and
 * lists the stocks for the chosen day below it. Stock data comes from the view model's
 * allStockList, and each emission runs updateCalendar. That method rebuilds four day lists read by
 * the span decorators, then calls updateMonthSchedule to fill four per-day schedules for the shown
 * month; showSchedule builds list adapters from those schedules. Past dividends come from entries
 * 0 to 4 of each stock's dividendInformationList, and estimated ones come from entry 5 only when
 * their ex-date is not before the New York date. A filter of holding, watching or all stocks, kept
 * in FilterManager and mirrored in three flags, decides which stocks take part, and constructView
 * must run first because it fills the schedule slots and reads the span colors.
 */
package com.allemex.dividendrising.ui.fragment.calendar

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioGroup

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration

import com.allemex.dividendrising.R
import com.allemex.dividendrising._util.RString
import com.allemex.dividendrising.base.NewYorkCalendar
import com.allemex.dividendrising.base.ui.BaseFragment
import com.allemex.dividendrising.base.ui.BaseViewModelFactory
import com.allemex.dividendrising.databinding.FragmentCalendarBinding
import com.allemex.dividendrising.model.database.stock.StockEntity
import com.allemex.dividendrising.model.setting.FilterManager
import com.allemex.dividendrising.ui.activity.stock.InformationHoldingStockActivity
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import com.prolificinteractive.materialcalendarview.DayViewFacade
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener

import java.util.Calendar

/**
 * Acts as its own listener for day taps, month changes and taps on rows of the lists below the
 * calendar.
 */
class CalendarFragment : BaseFragment<FragmentCalendarBinding,CalendarViewModel>()
        , OnDateSelectedListener , OnMonthChangedListener, CalendarItemClickListener
{
    companion object {
        private const val LOG_TAG:String = "CalendarFragment"
    }

    // Assigned in constructView from core settings; loadFilterSettings reads it, so neither the
    // filter dialog nor loadFilterSettings may run before that.
    private lateinit var filterManager: FilterManager

    // These span and text colors stay 0 until constructView reads them from resources; the
    // decorators use them whenever the calendar draws a day.
    private var exColor:Int = 0
    private var payColor:Int = 0
    private var expectedExColor:Int = 0
    private var expectedPayColor:Int = 0
    private var accentColor:Int = 0
    private var darkBlueColor:Int = 0


    // After loadFilterSettings exactly one of these is true. Both update methods test
    // showHoldingStocks first, then showWatchingStocks, and treat any other case as all stocks.
    private var showHoldingStocks:Boolean = false
    private var showWatchingStocks:Boolean = false
    private var showAllStocks:Boolean = false

    // calendar supplies the New York date used as today and as the cutoff for estimated dividends;
    // checkCalendar only serves the weekend decorators' weekday lookup.
    private val calendar = NewYorkCalendar()
    private var newYorkDate = calendar.date
    private val checkCalendar = NewYorkCalendar()
    // NewYorkCalendar month is 0-based, and so is CalendarDay's in material-calendarview 1.4.3.
    private var newYorkToday = CalendarDay.from(calendar.y, calendar.m, calendar.d)

    // Days marked on the calendar across every month at once. They may hold duplicates, which does
    // not change the contains tests the decorators run.
    private val exDividendDayList:ArrayList<CalendarDay> = ArrayList()
    private val payDividendDayList:ArrayList<CalendarDay> = ArrayList()
    private val estimatedExDividendDayList:ArrayList<CalendarDay> = ArrayList()
    private val estimatedPayDividendDayList:ArrayList<CalendarDay> = ArrayList()

    // Indexed by day of month for the shown month only: slot d holds the entries falling on day d.
    // Real dates never use slot 0.
    private val exDividendSchedule:ArrayList<ArrayList<CalendarInfo>> = ArrayList(32)
    private val payDividendSchedule:ArrayList<ArrayList<CalendarInfo>> = ArrayList(32)
    private val expectedExDividendSchedule:ArrayList<ArrayList<CalendarInfo>> = ArrayList(32)
    private val expectedPayDividendSchedule:ArrayList<ArrayList<CalendarInfo>> = ArrayList(32)

    // Last list received from the view model, kept for filter changes, month changes and
    // findStock; null until the first emission.
    private var stockList:List<StockEntity>? = null

    override fun getFragmentLayoutId(): Int = R.layout.fragment_calendar
    // The !! throws if this is called before constructViewModel has stored the view model in the
    // binding.
    override fun getViewModel(): CalendarViewModel = binding.viewModel!!

    override fun constructViewModel()
    {
        val factory = BaseViewModelFactory(core)
        // The provider scopes the view model to this fragment, so the same instance is returned
        // for as long as the fragment lives.
        binding.viewModel = ViewModelProvider(this,factory)[CalendarViewModel::class.java]
    }

    override fun constructView(root: View)
    {
        filterManager = core.settings.filterManager

        // All four lists below the calendar start hidden; showSchedule shows only those with
        // entries for the chosen day.
        binding.calendarExDateContainer.visibility = View.GONE
        binding.calendarPayDateContainer.visibility = View.GONE
        binding.calendarExpectedExDateContainer.visibility = View.GONE
        binding.calendarExpectedPayDateContainer.visibility = View.GONE

        // The flags and the button label are set before any stock data arrives, so the first
        // updateCalendar already applies the saved filter.
        loadFilterSettings()
        setFilterButton()

        // 0..31 is inclusive, giving 32 slots so that a lookup by day number 31 still has an
        // index.
        for (i in 0..31)
        {
            exDividendSchedule.add(ArrayList(0))
            payDividendSchedule.add(ArrayList(0))
            expectedExDividendSchedule.add(ArrayList(0))
            expectedPayDividendSchedule.add(ArrayList(0))
        }
        exColor = requireContext().getColor(R.color.colorExDividend)
        payColor = requireContext().getColor(R.color.colorPayDividend)
        expectedExColor = requireContext().getColor(R.color.colorExpectedExDividend)
        expectedPayColor = requireContext().getColor(R.color.colorExpectedPayDividend)
        accentColor = requireContext().getColor(R.color.colorAccent)
        darkBlueColor = requireContext().getColor(R.color.colorDarkBlue)

        // Only the calendar's time moves to now here; newYorkToday keeps the value taken when the
        // fragment was built until updateCalendar recomputes it.
        calendar.timeInMillis = System.currentTimeMillis()
        // Titles read as year-month, for example 2024-03 (CalendarDay's month is 0-based, hence the
        // +1); a null day yields an empty title.
        binding.calendarCalendarView.setTitleFormatter { day ->
            if (day == null) return@setTitleFormatter ""
            "${day.year}-${RString.format(day.month+1,2,false,true)}"
        }
        binding.calendarCalendarView.selectionMode = MaterialCalendarView.SELECTION_MODE_SINGLE
        // The calendar opens on the month of newYorkToday.
        binding.calendarCalendarView.currentDate = newYorkToday
        binding.calendarCalendarView.selectionColor = Color.TRANSPARENT
        binding.calendarCalendarView.titleAnimationOrientation = MaterialCalendarView.VERTICAL
        binding.calendarCalendarView.isDynamicHeightEnabled = true

        // Each dividend kind has three mutually exclusive decorators (ex only, pay only, both), so
        // a day gets at most one span per kind. Actual dates use DIRECTION_DOWN and estimated
        // dates DIRECTION_UP. Both todayDecorator and selectionDecorator set a selection drawable.
        binding.calendarCalendarView.addDecorators(todayDecorator,exDividendDecorator, payDividendDecorator,estimatedExDividendDecorator,estimatedPayDividendDecorator,estimatedBothDividendDecorator, bothDividendDecorator, sundayDecorator, saturdayDecorator,selectionDecorator)
        binding.calendarCalendarView.setOnDateChangedListener(this)
        binding.calendarCalendarView.setOnMonthChangedListener(this)

        binding.calendarExDateList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.calendarPayDateList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.calendarExpectedExDateList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        binding.calendarExpectedPayDateList.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
    }

    override fun didConstructView()
    {
        try
        {
            // Observing with viewLifecycleOwner stops the updates once the fragment's view is
            // destroyed.
            getViewModel().allStockList.observe(viewLifecycleOwner,{
                stockList = it

                // The selection is dropped because updateCalendar shows the lists for today's day
                // number rather than the old selection.
                binding.calendarCalendarView.clearSelection()
                updateCalendar(it)
            })

        }
        catch (e: IllegalArgumentException)
        {
            // An IllegalArgumentException thrown while registering the observer is only logged,
            // and the calendar then gets no stock data.
            Log.e(LOG_TAG, e.localizedMessage ?: "IllegalArgumentException")
        }
    }

    private fun setFilterButton()
    {
        binding.calendarFilterButton.setOnClickListener{
            // The dialog layout is inflated anew on each tap, so the radio group always starts
            // from the preset below.
            val inflater = requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView = inflater.inflate(R.layout.dialog_calendar_filter, null)

            // Reloads the flags so the dialog opens with the radio button of the saved filter; any
            // value other than holding or watching checks all stocks.
            loadFilterSettings()
            when (filterManager.calendarFilter)
            {
                FilterManager.CalenderFilter.HOLDING_STOCKS ->
                    dialogView.findViewById<RadioGroup>(R.id.calendarFilter_radioGroup).check(R.id.calendarFilter_holdingStocks)

                FilterManager.CalenderFilter.WATCHING_STOCKS ->
                    dialogView.findViewById<RadioGroup>(R.id.calendarFilter_radioGroup).check(R.id.calendarFilter_watchingStocks)

                else ->
                    dialogView.findViewById<RadioGroup>(R.id.calendarFilter_radioGroup).check(R.id.calendarFilter_AllStocks)
            }
            val builder = AlertDialog.Builder(requireContext(),R.style.DialogStyle)

            builder.setView(dialogView)
            builder.setTitle(R.string.filter_title)

            // The chosen filter is applied when the dialog is dismissed
            builder.setOnCancelListener{
                val buttonId = dialogView.findViewById<RadioGroup>(R.id.calendarFilter_radioGroup).checkedRadioButtonId

                // With no button checked, the group reports -1, which falls to ALL_STOCKS like any
                // unknown id.
                val filter = when(buttonId)
                {
                    R.id.calendarFilter_holdingStocks -> FilterManager.CalenderFilter.HOLDING_STOCKS
                    R.id.calendarFilter_watchingStocks -> FilterManager.CalenderFilter.WATCHING_STOCKS
                    else -> FilterManager.CalenderFilter.ALL_STOCKS
                }
                // Saved first so that loadFilterSettings reads the new choice back into the flags
                // and the button label.
                filterManager.saveCalendarFilter(filter)

                loadFilterSettings()

                binding.calendarCalendarView.clearSelection()

                // When no data has loaded yet there is nothing to redraw; the next emission from
                // the view model picks up the new filter.
                stockList?.let { it1 -> updateCalendar(it1) }

            }
            val dialog = builder.create()
            dialog.show()
        }
    }

    // All three flags are cleared before one is set along with the button label, so a flag from an
    // earlier filter cannot survive.
    private fun loadFilterSettings()
    {

        showHoldingStocks = false
        showWatchingStocks = false
        showAllStocks = false

        when (filterManager.calendarFilter)
        {
            FilterManager.CalenderFilter.HOLDING_STOCKS ->
            {
                binding.calendarFilterButtonTextView.text = requireContext().getString(R.string.filter_holdingStock)
                showHoldingStocks = true
            }
            FilterManager.CalenderFilter.WATCHING_STOCKS ->
            {
                binding.calendarFilterButtonTextView.text = requireContext().getString(R.string.filter_watchingStock)
                showWatchingStocks = true
            }
            else ->
            {
                binding.calendarFilterButtonTextView.text = requireContext().getString(R.string.filter_allStocks)
                showAllStocks = true
            }
        }
    }

    // Returns the first stock whose ticker matches, or null when nothing has loaded or no stock
    // matches.
    private fun findStock(ticker:String): StockEntity?
    {
        val list = stockList ?: return null

        return list.firstOrNull{
            it.ticker == ticker
        }
    }

    // Rebuilds the marked days from list for every month, then refreshes the shown month's
    // schedules and today's lists and repaints the decorators. Any change to the stock list or the
    // filter goes through here.
    private fun updateCalendar(list: List<StockEntity>)
    {
        exDividendDayList.clear()
        payDividendDayList.clear()
        estimatedExDividendDayList.clear()
        estimatedPayDividendDayList.clear()

        // newYorkDate and newYorkToday are read again after reset, so the today ring and the
        // cutoff for estimates follow the calendar's current value.
        calendar.reset()
        newYorkDate = calendar.date
        // CalendarDay months (material-calendarview 1.4.3), the dividend history and the
        // java.util.Calendar fields are all 0-based, so months pass through unchanged.
        newYorkToday = CalendarDay.from(newYorkDate.year,newYorkDate.month,newYorkDate.day)

        for (stock in list)
        {
            // Holding keeps stocks with fractionalShares above 0.0, watching keeps those with
            // exactly 0.0, and all keeps every stock. For example, a stock with 2.5 shares is kept
            // under holding and skipped under watching, and a stock with 0.0 shares is the
            // reverse.
            val skip = if(showHoldingStocks) !(stock.fractionalShares > 0.0)
            else showWatchingStocks && stock.fractionalShares != 0.0

            stock.run()
            {
                // The loops below index entries 0 to 5, so a non-null list is expected to hold at
                // least six entries.
                if (dividendInformationList == null) return@run

                if(!skip)
                {
                    for (i in 0..4)
                    {
                        for (history in dividendInformationList!![i].dividendHistory)
                        {
                            // Each history adds both its ex day and its pay day, which may fall in
                            // different months.
                            exDividendDayList.add(CalendarDay.from(history.exYear,history.exMonth,history.exDay))
                            payDividendDayList.add(CalendarDay.from(history.payYear,history.payMonth,history.payDay))
                        }
                    }
                    // Index 5 holds the estimated (future) dividends
                    for (history in dividendInformationList!![5].dividendHistory)
                    {
                        // An estimate whose ex-date is before the New York date is dropped
                        // together with its pay date, even when the pay date is still ahead.
                        if (history.exDate().isBeforeTarget(newYorkDate)) continue
                        estimatedExDividendDayList.add(CalendarDay.from(history.exYear,history.exMonth,history.exDay))
                        estimatedPayDividendDayList.add(CalendarDay.from(history.payYear,history.payMonth,history.payDay))
                    }
                }
            }
        }

        // Uses the month on screen rather than today's month, so the lists match what is shown
        // when data arrives while another month is open.
        updateMonthSchedule(binding.calendarCalendarView.currentDate.year,binding.calendarCalendarView.currentDate.month)
        // The lists show today's day number within the shown month; both callers clear the
        // selection before this call.
        showSchedule(newYorkDate.day)

        // The decorators read the day lists only when invalidated, so this call is what makes the
        // new marks appear.
        binding.calendarCalendarView.invalidateDecorators()
    }

    // Clears all 32 slots of each schedule, then files every entry of a non-skipped stock whose ex
    // or pay year and month match. For example, an ex-date of year 2024, month 2, day 14 lands in
    // exDividendSchedule[14] when this is called with 2024 and 2.
    private fun updateMonthSchedule(year:Int, month:Int)
    {
        exDividendSchedule.forEach(ArrayList<CalendarInfo>::clear)
        payDividendSchedule.forEach(ArrayList<CalendarInfo>::clear)
        expectedExDividendSchedule.forEach(ArrayList<CalendarInfo>::clear)
        expectedPayDividendSchedule.forEach(ArrayList<CalendarInfo>::clear)

        stockList?.let{ list ->
            for (stock in list)
            {

                val skip = if (showHoldingStocks) !(stock.fractionalShares > 0.0)
                else showWatchingStocks && stock.fractionalShares != 0.0

                stock.run()
                {
                    if (dividendInformationList == null) return@run
                    if(!skip)
                    {
                        for (i in 0..4)
                        {
                            for (h in dividendInformationList!![i].dividendHistory)
                            {
                                // The fourth CalendarInfo argument is false for ex entries and
                                // true for pay entries, and the last argument is true only for
                                // estimated entries.
                                if(h.exYear == year && h.exMonth == month ) exDividendSchedule[h.exDay].add(CalendarInfo(stock.ticker,stock.logo,stock.fractionalShares,false ,h,false))
                                if(h.payYear == year && h.payMonth == month) payDividendSchedule[h.payDay].add(CalendarInfo(stock.ticker,stock.logo,stock.fractionalShares,true,h,false))
                            }
                        }
                        for (h in dividendInformationList!![5].dividendHistory)
                        {
                            // This is the same cutoff updateCalendar applies, so the lists never
                            // hold an estimate that the calendar does not mark.
                            if (h.exDate().isBeforeTarget(newYorkDate)) continue

                            if(h.exYear == year && h.exMonth == month) expectedExDividendSchedule[h.exDay].add(CalendarInfo(stock.ticker,stock.logo,stock.fractionalShares,false ,h,true))
                            if(h.payYear == year && h.payMonth == month) expectedPayDividendSchedule[h.payDay].add(CalendarInfo(stock.ticker,stock.logo,stock.fractionalShares,true,h,true))
                        }
                    }
                }
            }
        }
    }
    // Runs on deselection as well as selection because selected is not checked; the repaint moves
    // the selection ring.
    override fun onDateSelected(widget: MaterialCalendarView, date: CalendarDay, selected: Boolean)
    {
        binding.calendarCalendarView.invalidateDecorators()

        showSchedule(date.day)
    }

    // day indexes the four schedules of the shown month, so it must lie between 0 and 31. Each
    // list gets a fresh adapter when it has entries and is hidden when empty, and
    // showHoldingStocks is passed to every adapter.
    private fun showSchedule(day:Int)
    {
        if(exDividendSchedule[day].isNotEmpty())
        {
            binding.calendarExDateContainer.visibility = View.VISIBLE
            binding.calendarExDateList.adapter = CalendarInfoListAdapter(
                exDividendSchedule[day],
                showHoldingStocks,
                isExpected = false,
                itemClickListener = this)
        }
        else
        {
            binding.calendarExDateContainer.visibility = View.GONE
        }

        if (payDividendSchedule[day].isNotEmpty())
        {
            binding.calendarPayDateContainer.visibility = View.VISIBLE
            binding.calendarPayDateList.adapter = CalendarInfoListAdapter(
                payDividendSchedule[day],
                showHoldingStocks,
                isExpected = false,
                itemClickListener = this)
        }
        else
        {
            binding.calendarPayDateContainer.visibility = View.GONE
        }

        if (expectedExDividendSchedule[day].isNotEmpty())
        {
            binding.calendarExpectedExDateContainer.visibility = View.VISIBLE
            binding.calendarExpectedExDateList.adapter = CalendarInfoListAdapter(
                    expectedExDividendSchedule[day],
                    showHoldingStocks,
                    isExpected = true,
                    itemClickListener = this)
        }
        else
        {
            binding.calendarExpectedExDateContainer.visibility = View.GONE
        }

        if (expectedPayDividendSchedule[day].isNotEmpty())
        {
            binding.calendarExpectedPayDateContainer.visibility = View.VISIBLE
            binding.calendarExpectedPayDateList.adapter = CalendarInfoListAdapter(
                    expectedPayDividendSchedule[day],
                    showHoldingStocks,
                    isExpected = true,
                    itemClickListener = this)
        }
        else
        {
            binding.calendarExpectedPayDateContainer.visibility = View.GONE
        }
    }

    override fun onMonthChanged(widget: MaterialCalendarView, date: CalendarDay?)
    {
        date?.run {
            // The library's month is 0-based, as is the month stored in the dividend history.
            // The lists below the calendar are shown again for the chosen day number (today's
            // when none is chosen) of the new month, so they never keep the old month's rows.
            updateMonthSchedule(year,month)
            showSchedule(widget.selectedDate?.day ?: newYorkDate.day)
        }
    }

    // Opens the stock's detail screen; when no loaded stock has this ticker, the extra passed is
    // null.
    override fun onItemClick(ticker: String)
    {
        val intent = Intent(requireContext(), InformationHoldingStockActivity::class.java)
        intent.putExtra("com.allemex.dividendrising.ui.activity.stock.STOCK_ITEM",findStock(ticker))
        startActivity(intent)
    }


    // Rings newYorkToday; if the drawable cannot be loaded, the day is left unchanged.
    private val todayDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && day == newYorkToday

        override fun decorate(view: DayViewFacade?)
        {
            val drawable = ContextCompat.getDrawable(requireContext(),R.drawable.calendar_ring)
            if (drawable != null) view?.setSelectionDrawable(drawable)
        }
    }
    private val exDividendDecorator = object : DayViewDecorator{
        // Matches days with an ex-date only; days with both go to bothDividendDecorator, so the
        // two never apply to the same day.
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && exDividendDayList.contains(day) && !payDividendDayList.contains(day)
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(CalendarSpan(6f,CalendarSpan.MODE_SINGLE,CalendarSpan.DIRECTION_DOWN,exColor,payColor))
        }
    }
    private val payDividendDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && !exDividendDayList.contains(day) && payDividendDayList.contains(day)
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(CalendarSpan(6f,CalendarSpan.MODE_SINGLE,CalendarSpan.DIRECTION_DOWN,payColor,exColor))
        }
    }

    private val bothDividendDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && exDividendDayList.contains(day) && payDividendDayList.contains(day)
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(CalendarSpan(6f,CalendarSpan.MODE_DOUBLE,CalendarSpan.DIRECTION_DOWN,exColor,payColor))
        }
    }
    // Splits the estimated lists the same way the actual decorators split theirs, but with
    // DIRECTION_UP and the expected colors.
    private val estimatedExDividendDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && estimatedExDividendDayList.contains(day) && !estimatedPayDividendDayList.contains(day)
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(CalendarSpan(6f,CalendarSpan.MODE_SINGLE,CalendarSpan.DIRECTION_UP,expectedExColor,expectedPayColor))
        }
    }
    private val estimatedPayDividendDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && !estimatedExDividendDayList.contains(day) && estimatedPayDividendDayList.contains(day)
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(CalendarSpan(6f,CalendarSpan.MODE_SINGLE,CalendarSpan.DIRECTION_UP,expectedPayColor,expectedExColor))
        }
    }
    private val estimatedBothDividendDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean = day != null && estimatedExDividendDayList.contains(day) && estimatedPayDividendDayList.contains(day)
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(CalendarSpan(6f,CalendarSpan.MODE_DOUBLE,CalendarSpan.DIRECTION_UP,expectedExColor,expectedPayColor))
        }
    }

    // Sundays get the accent text color and Saturdays dark blue; the weekday is computed for each
    // day the calendar asks about.
    private val sundayDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay): Boolean
        {
            // CalendarDay month is 0-based, as Calendar.set expects. checkCalendar is shared
            // by both weekend decorators.
            checkCalendar.set(day.year,day.month,day.day)
            return checkCalendar[Calendar.DAY_OF_WEEK] == Calendar.SUNDAY
        }
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(ForegroundColorSpan(accentColor))
        }
    }
    private val saturdayDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay): Boolean
        {
            checkCalendar.set(day.year,day.month,day.day)
            return checkCalendar[Calendar.DAY_OF_WEEK] == Calendar.SATURDAY
        }
        override fun decorate(view: DayViewFacade?)
        {
            view?.addSpan(ForegroundColorSpan(darkBlueColor))
        }
    }
    // Rings the selected day and tints its text; with no selection, selectedDate is null and no
    // real day matches.
    private val selectionDecorator = object : DayViewDecorator{
        override fun shouldDecorate(day: CalendarDay?): Boolean
            = binding.calendarCalendarView.selectedDate == day
        override fun decorate(view: DayViewFacade?)
        {
            val drawable = ContextCompat.getDrawable(requireContext(),R.drawable.calendar_ring_selection)
            if (drawable != null) view?.setSelectionDrawable(drawable)

            view?.addSpan(ForegroundColorSpan(accentColor))
        }
    }

}
