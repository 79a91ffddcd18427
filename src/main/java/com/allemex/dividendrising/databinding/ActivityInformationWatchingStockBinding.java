/*
 * Declares the typed view handles of the watched-stock information layout and the static factories
 * that produce them. inflate builds a fresh view tree, while bind attaches to a tree inflated
 * earlier. Both route through ViewDataBinding with this layout's id, and the mapper picks the
 * concrete subclass, which passes the views it found up to the protected constructor. Overloads
 * lacking a component argument take DataBindingUtil's default component.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding for R.layout.activity_information_watching_stock. It exposes the five information
 * views of a watched stock, the ad container and its AdView.
 */
public abstract class ActivityInformationWatchingStockBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout stockInformationAdContainer;

  @NonNull
  public final com.google.android.gms.ads.AdView stockInformationAdView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.dividendschedule.DividendScheduleView watchingStockInformationDividendSchedule;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.nextdividend.NextDividendView watchingStockInformationNextDividend;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.watchingstockoverview.WatchingStockOverviewView watchingStockInformationOverview;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.recentnews.RecentNewsView watchingStockInformationRecentNews;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.stocktitle.StockTitleView watchingStockInformationStockTitle;

  /**
   * _localFieldCount counts the observable fields the binding watches. The view parameters follow
   * alphabetical field order, so the two stockInformation views come before the watchingStock
   * ones, and a subclass must pass them in that order.
   */
  protected ActivityInformationWatchingStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout stockInformationAdContainer,
      com.google.android.gms.ads.AdView stockInformationAdView,
      com.allemex.dividendrising.ui.view.information.dividendschedule.DividendScheduleView watchingStockInformationDividendSchedule,
      com.allemex.dividendrising.ui.view.information.nextdividend.NextDividendView watchingStockInformationNextDividend,
      com.allemex.dividendrising.ui.view.information.watchingstockoverview.WatchingStockOverviewView watchingStockInformationOverview,
      com.allemex.dividendrising.ui.view.information.recentnews.RecentNewsView watchingStockInformationRecentNews,
      com.allemex.dividendrising.ui.view.information.stocktitle.StockTitleView watchingStockInformationStockTitle) {
    // The base constructor records the component and root before these fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.stockInformationAdContainer = stockInformationAdContainer;
    this.stockInformationAdView = stockInformationAdView;
    this.watchingStockInformationDividendSchedule = watchingStockInformationDividendSchedule;
    this.watchingStockInformationNextDividend = watchingStockInformationNextDividend;
    this.watchingStockInformationOverview = watchingStockInformationOverview;
    this.watchingStockInformationRecentNews = watchingStockInformationRecentNews;
    this.watchingStockInformationStockTitle = watchingStockInformationStockTitle;
  }

  /**
   * With attachToRoot false, root only lends its layout parameters; the inflated view is not added
   * to it.
   */
  @NonNull
  public static ActivityInformationWatchingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationWatchingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and gets back whatever binding is
    // registered for this layout id; the type argument just sets the return type.
    return ViewDataBinding.<ActivityInformationWatchingStockBinding>inflateInternal(inflater, R.layout.activity_information_watching_stock, root, attachToRoot, component);
  }

  /**
   * Behaves like inflate(inflater, null, false), so no parent layout parameters are applied.
   */
  @NonNull
  public static ActivityInformationWatchingStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationWatchingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityInformationWatchingStockBinding>inflateInternal(inflater, R.layout.activity_information_watching_stock, null, false, component);
  }

  /**
   * Wraps an existing view tree rather than inflating a new one.
   */
  @NonNull
  public static ActivityInformationWatchingStockBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_information_watching_stock layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationWatchingStockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ActivityInformationWatchingStockBinding)bind(component, view, R.layout.activity_information_watching_stock);
  }
}
