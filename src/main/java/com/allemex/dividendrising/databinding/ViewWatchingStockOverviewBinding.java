/*
 * Holds typed references to the views of the view_watching_stock_overview layout: two LinearLayout
 * containers and twelve TextViews for price, yield, dividend, payout, growth, earnings, beta, P/E
 * and market cap figures. Each static overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and delegates to the Object-typed overload. That overload
 * passes R.layout.view_watching_stock_overview to ViewDataBinding's inflateInternal or bind and
 * casts the result. The protected constructor expects a subclass to find the fourteen views and
 * pass them in its parameter order.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public abstract class ViewWatchingStockOverviewBinding extends ViewDataBinding {
  /**
   * Child container; in the concrete binding it sits in slot 1 of the mapped view array.
   */
  @NonNull
  public final LinearLayout portfolioRightContainer;

  @NonNull
  public final TextView stockInformationAverageDividendGrowth;

  @NonNull
  public final TextView stockInformationBeta;

  @NonNull
  public final TextView stockInformationCurrentPrice;

  @NonNull
  public final TextView stockInformationCurrentTitle;

  @NonNull
  public final TextView stockInformationCurrentYield;

  @NonNull
  public final TextView stockInformationDps;

  @NonNull
  public final TextView stockInformationEps;

  @NonNull
  public final TextView stockInformationMarketCap;

  /**
   * Root of the layout; the concrete binding takes it from slot 0.
   */
  @NonNull
  public final LinearLayout stockInformationMyFinanceContainer;

  @NonNull
  public final TextView stockInformationNextEarnings;

  @NonNull
  public final TextView stockInformationPayoutRatio;

  @NonNull
  public final TextView stockInformationPer;

  @NonNull
  public final TextView stockInformationPreviousDividendGrowth;

  /**
   * Parameters run in alphabetical order of field name, not layout order, so a subclass must
   * reorder its mapped views to match, for example passing slot 10 (beta) third.
   */
  protected ViewWatchingStockOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout portfolioRightContainer,
      TextView stockInformationAverageDividendGrowth, TextView stockInformationBeta,
      TextView stockInformationCurrentPrice, TextView stockInformationCurrentTitle,
      TextView stockInformationCurrentYield, TextView stockInformationDps,
      TextView stockInformationEps, TextView stockInformationMarketCap,
      LinearLayout stockInformationMyFinanceContainer, TextView stockInformationNextEarnings,
      TextView stockInformationPayoutRatio, TextView stockInformationPer,
      TextView stockInformationPreviousDividendGrowth) {
    // The base class gets the root view and the number of observed fields before any field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.portfolioRightContainer = portfolioRightContainer;
    this.stockInformationAverageDividendGrowth = stockInformationAverageDividendGrowth;
    this.stockInformationBeta = stockInformationBeta;
    this.stockInformationCurrentPrice = stockInformationCurrentPrice;
    this.stockInformationCurrentTitle = stockInformationCurrentTitle;
    this.stockInformationCurrentYield = stockInformationCurrentYield;
    this.stockInformationDps = stockInformationDps;
    this.stockInformationEps = stockInformationEps;
    this.stockInformationMarketCap = stockInformationMarketCap;
    this.stockInformationMyFinanceContainer = stockInformationMyFinanceContainer;
    this.stockInformationNextEarnings = stockInformationNextEarnings;
    this.stockInformationPayoutRatio = stockInformationPayoutRatio;
    this.stockInformationPer = stockInformationPer;
    this.stockInformationPreviousDividendGrowth = stockInformationPreviousDividendGrowth;
  }

  @NonNull
  public static ViewWatchingStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated tree to root; false uses root only for layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewWatchingStockOverview for the given View root
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewWatchingStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid because the layout id passed is the one this class binds.
    return (ViewWatchingStockOverviewBinding)inflateInternal(inflater, R.layout.view_watching_stock_overview, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchingStockOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result has no parent layout parameters until the caller
    // attaches it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewWatchingStockOverview for the given View root
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewWatchingStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the returned root is detached and must be added to a container
    // by the caller.
    return (ViewWatchingStockOverviewBinding)inflateInternal(inflater, R.layout.view_watching_stock_overview, null, false, component);
  }

  /**
   * Binds to an already inflated view_watching_stock_overview tree instead of inflating a new one.
   */
  public static ViewWatchingStockOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewWatchingStockOverview bound to given root
   */
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewWatchingStockOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base-class bind expects component first, then view, then layout id.
    return (ViewWatchingStockOverviewBinding)bind(component, view, R.layout.view_watching_stock_overview);
  }
}
