/*
 * Typed handle on the fragment_portfolio layout. It exposes seven custom portfolio views, the
 * insert-stock Button, and a bindable PortfolioViewModel slot. The static inflate and bind
 * overloads create it. The overloads without a component add DataBindingUtil.getDefaultComponent()
 * and forward to deprecated Object-typed variants, which call inflateInternal or the base bind
 * with R.layout.fragment_portfolio. The view model is written only through the abstract
 * setViewModel, which a subclass implements, and is read through getViewModel. The view fields are
 * final and set once by the constructor.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;
import com.allemex.dividendrising.ui.fragment.portfolio.PortfolioViewModel;

public abstract class FragmentPortfolioBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.holdingdividends.HoldingDividendsView portfolioHoldingDividendsView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.holdingsectors.HoldingSectorsView portfolioHoldingSectorsView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.holdingstocks.HoldingStocksView portfolioHoldingStocksView;

  @NonNull
  public final android.widget.Button portfolioInsertStock;

  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.monthlyincome.MonthlyIncomeView portfolioMonthlyIncomeView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.mydividends.MyDividendsView portfolioMyDividendsView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.myfinance.MyFinanceView portfolioMyFinanceView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEventsView portfolioUpcomingEventView;

  @Bindable
  protected com.allemex.dividendrising.ui.fragment.portfolio.PortfolioViewModel mViewModel;

  /**
   * A subclass supplies the eight views in this parameter order, each already cast to the declared
   * type.
   */
  protected FragmentPortfolioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allemex.dividendrising.ui.view.portfolio.holdingdividends.HoldingDividendsView portfolioHoldingDividendsView,
      com.allemex.dividendrising.ui.view.portfolio.holdingsectors.HoldingSectorsView portfolioHoldingSectorsView,
      com.allemex.dividendrising.ui.view.portfolio.holdingstocks.HoldingStocksView portfolioHoldingStocksView,
      android.widget.Button portfolioInsertStock,
      com.allemex.dividendrising.ui.view.portfolio.monthlyincome.MonthlyIncomeView portfolioMonthlyIncomeView,
      com.allemex.dividendrising.ui.view.portfolio.mydividends.MyDividendsView portfolioMyDividendsView,
      com.allemex.dividendrising.ui.view.portfolio.myfinance.MyFinanceView portfolioMyFinanceView,
      com.allemex.dividendrising.ui.view.portfolio.upcomingevents.UpcomingEventsView portfolioUpcomingEventView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.portfolioHoldingDividendsView = portfolioHoldingDividendsView;
    this.portfolioHoldingSectorsView = portfolioHoldingSectorsView;
    this.portfolioHoldingStocksView = portfolioHoldingStocksView;
    this.portfolioInsertStock = portfolioInsertStock;
    this.portfolioMonthlyIncomeView = portfolioMonthlyIncomeView;
    this.portfolioMyDividendsView = portfolioMyDividendsView;
    this.portfolioMyFinanceView = portfolioMyFinanceView;
    this.portfolioUpcomingEventView = portfolioUpcomingEventView;
  }

  /**
   * Implementations decide how setting the model affects pending bindings; this class only
   * declares the contract.
   */
  public abstract void setViewModel(@Nullable PortfolioViewModel viewModel);

  @Nullable
  public PortfolioViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component falls back to DataBindingUtil.getDefaultComponent(), null if the app never
    // registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the inflated ConstraintLayout tree is added to
    // root as well as returned.
    return ViewDataBinding.<FragmentPortfolioBinding>inflateInternal(inflater, R.layout.fragment_portfolio, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPortfolioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach: a fragment would typically return getRoot() from onCreateView so
    // the framework attaches it.
    return ViewDataBinding.<FragmentPortfolioBinding>inflateInternal(inflater, R.layout.fragment_portfolio, null, false, component);
  }

  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentPortfolioBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_portfolio layout. The cast relies on the
    // library mapping that layout id to this binding type.
    return (FragmentPortfolioBinding)bind(component, view, R.layout.fragment_portfolio);
  }
}
