/*
 * Turns layout resource IDs and root-view tags into data binding objects for the layouts of this
 * package, and turns binding variable IDs into names. A single-view getDataBinder request first
 * maps the R.layout ID through INTERNAL_LAYOUT_ID_LOOKUP to a local number from 1 to 29. A switch
 * on that number then checks that the root view's tag equals the expected "layout/<name>_0" string
 * before building the matching binding class. getLayoutId runs the other way, from a tag string to
 * the R.layout ID, through InnerLayoutIdLookup. All lookup tables are static, filled once when
 * their class is initialized, and only read afterwards, so calls can come in any order.
 */
package com.allemex.dividendrising;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.databinding.ActivityInformationHoldingStockBindingImpl;
import com.allemex.dividendrising.databinding.ActivityInformationWatchingStockBindingImpl;
import com.allemex.dividendrising.databinding.ActivityLicenseBindingImpl;
import com.allemex.dividendrising.databinding.ActivityMainBindingImpl;
import com.allemex.dividendrising.databinding.ActivityMonthlyBreakdownBindingImpl;
import com.allemex.dividendrising.databinding.ActivityPreferenceBindingImpl;
import com.allemex.dividendrising.databinding.ActivitySectorBreakdownBindingImpl;
import com.allemex.dividendrising.databinding.ActivityUpcomingBreakdownBindingImpl;
import com.allemex.dividendrising.databinding.FragmentCalendarBindingImpl;
import com.allemex.dividendrising.databinding.FragmentPortfolioBindingImpl;
import com.allemex.dividendrising.databinding.FragmentWatchlistBindingImpl;
import com.allemex.dividendrising.databinding.ViewDividnedScheduleBindingImpl;
import com.allemex.dividendrising.databinding.ViewGrowthCalculatorBindingImpl;
import com.allemex.dividendrising.databinding.ViewHoldingDividendsBindingImpl;
import com.allemex.dividendrising.databinding.ViewHoldingSectorsBindingImpl;
import com.allemex.dividendrising.databinding.ViewHoldingStockOverviewBindingImpl;
import com.allemex.dividendrising.databinding.ViewHoldingStocksBindingImpl;
import com.allemex.dividendrising.databinding.ViewMonthlyIncomeBindingImpl;
import com.allemex.dividendrising.databinding.ViewMyDividendsBindingImpl;
import com.allemex.dividendrising.databinding.ViewMyFinanceBindingImpl;
import com.allemex.dividendrising.databinding.ViewNextDividendBindingImpl;
import com.allemex.dividendrising.databinding.ViewRecentNewsBindingImpl;
import com.allemex.dividendrising.databinding.ViewSettingColorThemeBindingImpl;
import com.allemex.dividendrising.databinding.ViewSettingDebugBindingImpl;
import com.allemex.dividendrising.databinding.ViewSettingDividendBindingImpl;
import com.allemex.dividendrising.databinding.ViewSettingTaxBindingImpl;
import com.allemex.dividendrising.databinding.ViewStockTitleBindingImpl;
import com.allemex.dividendrising.databinding.ViewUpcomingDividendsBindingImpl;
import com.allemex.dividendrising.databinding.ViewWatchingStockOverviewBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key.
   * getDataBinder relies on 0 meaning "layout not handled here" and tests for a value greater than
   * 0.
   */
  private static final int LAYOUT_ACTIVITYINFORMATIONHOLDINGSTOCK = 1;

  private static final int LAYOUT_ACTIVITYINFORMATIONWATCHINGSTOCK = 2;

  private static final int LAYOUT_ACTIVITYLICENSE = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMONTHLYBREAKDOWN = 5;

  private static final int LAYOUT_ACTIVITYPREFERENCE = 6;

  private static final int LAYOUT_ACTIVITYSECTORBREAKDOWN = 7;

  private static final int LAYOUT_ACTIVITYUPCOMINGBREAKDOWN = 8;

  private static final int LAYOUT_FRAGMENTCALENDAR = 9;

  private static final int LAYOUT_FRAGMENTPORTFOLIO = 10;

  private static final int LAYOUT_FRAGMENTWATCHLIST = 11;

  private static final int LAYOUT_VIEWDIVIDNEDSCHEDULE = 12;

  private static final int LAYOUT_VIEWGROWTHCALCULATOR = 13;

  private static final int LAYOUT_VIEWHOLDINGDIVIDENDS = 14;

  private static final int LAYOUT_VIEWHOLDINGSECTORS = 15;

  private static final int LAYOUT_VIEWHOLDINGSTOCKOVERVIEW = 16;

  private static final int LAYOUT_VIEWHOLDINGSTOCKS = 17;

  private static final int LAYOUT_VIEWMONTHLYINCOME = 18;

  private static final int LAYOUT_VIEWMYDIVIDENDS = 19;

  private static final int LAYOUT_VIEWMYFINANCE = 20;

  private static final int LAYOUT_VIEWNEXTDIVIDEND = 21;

  private static final int LAYOUT_VIEWRECENTNEWS = 22;

  private static final int LAYOUT_VIEWSETTINGCOLORTHEME = 23;

  private static final int LAYOUT_VIEWSETTINGDEBUG = 24;

  private static final int LAYOUT_VIEWSETTINGDIVIDEND = 25;

  private static final int LAYOUT_VIEWSETTINGTAX = 26;

  private static final int LAYOUT_VIEWSTOCKTITLE = 27;

  private static final int LAYOUT_VIEWUPCOMINGDIVIDENDS = 28;

  private static final int LAYOUT_VIEWWATCHINGSTOCKOVERVIEW = 29;

  /**
   * Keys are R.layout resource IDs and values are the local numbers above. The initial capacity of
   * 29 matches the 29 entries put in the static block below, so the array is sized once.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once when the class is initialized. Adding a layout needs four matching edits: a new
    // local constant, an entry here, a switch case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup. Without the entry here, getDataBinder returns null for that layout;
    // without the tag entry, getLayoutId returns 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_holding_stock, LAYOUT_ACTIVITYINFORMATIONHOLDINGSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_information_watching_stock, LAYOUT_ACTIVITYINFORMATIONWATCHINGSTOCK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_license, LAYOUT_ACTIVITYLICENSE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_monthly_breakdown, LAYOUT_ACTIVITYMONTHLYBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_preference, LAYOUT_ACTIVITYPREFERENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sector_breakdown, LAYOUT_ACTIVITYSECTORBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_upcoming_breakdown, LAYOUT_ACTIVITYUPCOMINGBREAKDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_calendar, LAYOUT_FRAGMENTCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portfolio, LAYOUT_FRAGMENTPORTFOLIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_watchlist, LAYOUT_FRAGMENTWATCHLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dividned_schedule, LAYOUT_VIEWDIVIDNEDSCHEDULE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_growth_calculator, LAYOUT_VIEWGROWTHCALCULATOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holding_dividends, LAYOUT_VIEWHOLDINGDIVIDENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holding_sectors, LAYOUT_VIEWHOLDINGSECTORS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holding_stock_overview, LAYOUT_VIEWHOLDINGSTOCKOVERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_holding_stocks, LAYOUT_VIEWHOLDINGSTOCKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_monthly_income, LAYOUT_VIEWMONTHLYINCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_dividends, LAYOUT_VIEWMYDIVIDENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_my_finance, LAYOUT_VIEWMYFINANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_next_dividend, LAYOUT_VIEWNEXTDIVIDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_recent_news, LAYOUT_VIEWRECENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_color_theme, LAYOUT_VIEWSETTINGCOLORTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_debug, LAYOUT_VIEWSETTINGDEBUG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_dividend, LAYOUT_VIEWSETTINGDIVIDEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_setting_tax, LAYOUT_VIEWSETTINGTAX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_stock_title, LAYOUT_VIEWSTOCKTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_upcoming_dividends, LAYOUT_VIEWUPCOMINGDIVIDENDS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_watching_stock_overview, LAYOUT_VIEWWATCHINGSTOCKOVERVIEW);
  }

  /**
   * Builds the binding for one inflated root view. For example, R.layout.activity_main maps to
   * local number 4, and a tag of "layout/activity_main_0" then yields a new
   * ActivityMainBindingImpl for that view and component. A layout ID outside the table gives null
   * rather than an exception, so the caller can tell "not mine" apart from "mine but wrong".
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layoutId gives 0 here, so the whole block is skipped and the method falls through
    // to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of unrelated
      // layouts are never required to carry a tag. A null tag fails at once with a
      // RuntimeException, before any case is tried.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local number from 1 to 29 has a case, and each case either returns or throws. So
      // once the lookup gives a positive value, the method never leaves this switch normally.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYINFORMATIONHOLDINGSTOCK: {
          // equals is called on the literal, so a tag of any type is accepted as input. A
          // non-String tag, or a string with a different suffix such as
          // "layout/activity_information_holding_stock_1", simply fails the match and leads to the
          // throw below.
          if ("layout/activity_information_holding_stock_0".equals(tag)) {
            return new ActivityInformationHoldingStockBindingImpl(component, view);
          }
          // The message includes the received tag, so a layout whose root was tagged for another
          // layout shows both names in the exception. The same pattern repeats in every case
          // below.
          throw new IllegalArgumentException("The tag for activity_information_holding_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINFORMATIONWATCHINGSTOCK: {
          if ("layout/activity_information_watching_stock_0".equals(tag)) {
            return new ActivityInformationWatchingStockBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_information_watching_stock is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLICENSE: {
          if ("layout/activity_license_0".equals(tag)) {
            return new ActivityLicenseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_license is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMONTHLYBREAKDOWN: {
          if ("layout/activity_monthly_breakdown_0".equals(tag)) {
            return new ActivityMonthlyBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_monthly_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPREFERENCE: {
          if ("layout/activity_preference_0".equals(tag)) {
            return new ActivityPreferenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_preference is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSECTORBREAKDOWN: {
          if ("layout/activity_sector_breakdown_0".equals(tag)) {
            return new ActivitySectorBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_sector_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYUPCOMINGBREAKDOWN: {
          if ("layout/activity_upcoming_breakdown_0".equals(tag)) {
            return new ActivityUpcomingBreakdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_upcoming_breakdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALENDAR: {
          if ("layout/fragment_calendar_0".equals(tag)) {
            return new FragmentCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTFOLIO: {
          if ("layout/fragment_portfolio_0".equals(tag)) {
            return new FragmentPortfolioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portfolio is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWATCHLIST: {
          if ("layout/fragment_watchlist_0".equals(tag)) {
            return new FragmentWatchlistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_watchlist is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIVIDNEDSCHEDULE: {
          if ("layout/view_dividned_schedule_0".equals(tag)) {
            return new ViewDividnedScheduleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dividned_schedule is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWGROWTHCALCULATOR: {
          if ("layout/view_growth_calculator_0".equals(tag)) {
            return new ViewGrowthCalculatorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_growth_calculator is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDINGDIVIDENDS: {
          if ("layout/view_holding_dividends_0".equals(tag)) {
            return new ViewHoldingDividendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holding_dividends is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDINGSECTORS: {
          if ("layout/view_holding_sectors_0".equals(tag)) {
            return new ViewHoldingSectorsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holding_sectors is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDINGSTOCKOVERVIEW: {
          if ("layout/view_holding_stock_overview_0".equals(tag)) {
            return new ViewHoldingStockOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holding_stock_overview is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWHOLDINGSTOCKS: {
          if ("layout/view_holding_stocks_0".equals(tag)) {
            return new ViewHoldingStocksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_holding_stocks is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMONTHLYINCOME: {
          if ("layout/view_monthly_income_0".equals(tag)) {
            return new ViewMonthlyIncomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_monthly_income is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYDIVIDENDS: {
          if ("layout/view_my_dividends_0".equals(tag)) {
            return new ViewMyDividendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_dividends is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWMYFINANCE: {
          if ("layout/view_my_finance_0".equals(tag)) {
            return new ViewMyFinanceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_my_finance is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNEXTDIVIDEND: {
          if ("layout/view_next_dividend_0".equals(tag)) {
            return new ViewNextDividendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_next_dividend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWRECENTNEWS: {
          if ("layout/view_recent_news_0".equals(tag)) {
            return new ViewRecentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_recent_news is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGCOLORTHEME: {
          if ("layout/view_setting_color_theme_0".equals(tag)) {
            return new ViewSettingColorThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_color_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGDEBUG: {
          if ("layout/view_setting_debug_0".equals(tag)) {
            return new ViewSettingDebugBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_debug is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGDIVIDEND: {
          if ("layout/view_setting_dividend_0".equals(tag)) {
            return new ViewSettingDividendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_dividend is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSETTINGTAX: {
          if ("layout/view_setting_tax_0".equals(tag)) {
            return new ViewSettingTaxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_setting_tax is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSTOCKTITLE: {
          if ("layout/view_stock_title_0".equals(tag)) {
            return new ViewStockTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_stock_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWUPCOMINGDIVIDENDS: {
          if ("layout/view_upcoming_dividends_0".equals(tag)) {
            return new ViewUpcomingDividendsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_upcoming_dividends is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWWATCHINGSTOCKOVERVIEW: {
          if ("layout/view_watching_stock_overview_0".equals(tag)) {
            return new ViewWatchingStockOverviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_watching_stock_overview is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when INTERNAL_LAYOUT_ID_LOOKUP returned 0, that is, the layout ID is not one of
    // the 29 registered here.
    return null;
  }

  /**
   * Multi-root form of getDataBinder. A null or empty array returns null before any lookup. For a
   * registered layout, only the first view's tag is checked, and only for null, which throws.
   * Every path that does not throw ends in return null, so no binding is ever built from a view
   * array here.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The other views in the array are not read by this method.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps a root-view tag back to its R.layout ID. For example, "layout/fragment_portfolio_0"
   * returns R.layout.fragment_portfolio. Both a null tag and an unregistered tag return 0, so
   * callers must treat 0 as "no layout".
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map access, so a null tag never reaches the HashMap and
    // never triggers the nested class's initialization.
    if (tag == null) {
      return 0;
    }
    // InnerLayoutIdLookup is a nested class, so by Java's class initialization rules its map is
    // built on the first access here, not when the outer class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The value is boxed, and a missing key gives null. Without the null test, unboxing that null
    // would throw NullPointerException instead of returning 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable ID. 0 gives "_all" and 1 gives "viewModel". Any other
   * ID gives null, because SparseArray.get returns null for a missing key, and that null is passed
   * straight through to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call returns a new list holding one new mapper instance from the data binding base
   * adapters library. The list's capacity of 1 matches that single entry, and nothing here caches
   * or reuses the result.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the only two binding variable names known to this mapper, keyed by their integer IDs.
   * Because it is a nested class, the array is filled on the first call to convertBrIdToString.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 2 matches the two entries added in the static block below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // ID 0 stands for "_all" and ID 1 for "viewModel". convertBrIdToString returns exactly these
      // strings for those IDs.
      sKeys.put(0, "_all");
      sKeys.put(1, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder. Each key here must be character-for-character the
   * same string that the matching switch case compares against; otherwise getLayoutId and
   * getDataBinder would disagree about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The capacity of 29 is the map's initial table size, one per layout tag added below. It is
     * not a limit on how many entries the map can hold.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Every tag ends in "_0", the same suffix that getDataBinder accepts. A tag with any other
      // suffix is absent from this map, so getLayoutId returns 0 for it.
      sKeys.put("layout/activity_information_holding_stock_0", R.layout.activity_information_holding_stock);
      sKeys.put("layout/activity_information_watching_stock_0", R.layout.activity_information_watching_stock);
      sKeys.put("layout/activity_license_0", R.layout.activity_license);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_monthly_breakdown_0", R.layout.activity_monthly_breakdown);
      sKeys.put("layout/activity_preference_0", R.layout.activity_preference);
      sKeys.put("layout/activity_sector_breakdown_0", R.layout.activity_sector_breakdown);
      sKeys.put("layout/activity_upcoming_breakdown_0", R.layout.activity_upcoming_breakdown);
      sKeys.put("layout/fragment_calendar_0", R.layout.fragment_calendar);
      sKeys.put("layout/fragment_portfolio_0", R.layout.fragment_portfolio);
      sKeys.put("layout/fragment_watchlist_0", R.layout.fragment_watchlist);
      sKeys.put("layout/view_dividned_schedule_0", R.layout.view_dividned_schedule);
      sKeys.put("layout/view_growth_calculator_0", R.layout.view_growth_calculator);
      sKeys.put("layout/view_holding_dividends_0", R.layout.view_holding_dividends);
      sKeys.put("layout/view_holding_sectors_0", R.layout.view_holding_sectors);
      sKeys.put("layout/view_holding_stock_overview_0", R.layout.view_holding_stock_overview);
      sKeys.put("layout/view_holding_stocks_0", R.layout.view_holding_stocks);
      sKeys.put("layout/view_monthly_income_0", R.layout.view_monthly_income);
      sKeys.put("layout/view_my_dividends_0", R.layout.view_my_dividends);
      sKeys.put("layout/view_my_finance_0", R.layout.view_my_finance);
      sKeys.put("layout/view_next_dividend_0", R.layout.view_next_dividend);
      sKeys.put("layout/view_recent_news_0", R.layout.view_recent_news);
      sKeys.put("layout/view_setting_color_theme_0", R.layout.view_setting_color_theme);
      sKeys.put("layout/view_setting_debug_0", R.layout.view_setting_debug);
      sKeys.put("layout/view_setting_dividend_0", R.layout.view_setting_dividend);
      sKeys.put("layout/view_setting_tax_0", R.layout.view_setting_tax);
      sKeys.put("layout/view_stock_title_0", R.layout.view_stock_title);
      sKeys.put("layout/view_upcoming_dividends_0", R.layout.view_upcoming_dividends);
      // The last of the 29 entries, matching the highest local number,
      // LAYOUT_VIEWWATCHINGSTOCKOVERVIEW.
      sKeys.put("layout/view_watching_stock_overview_0", R.layout.view_watching_stock_overview);
    }
  }
}
