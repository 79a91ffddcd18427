/*
 * Declares the typed view handles of the held-stock information layout and the static ways to
 * obtain them. inflate creates a new view tree from the layout, while bind wraps a tree that is
 * already inflated. Both pass the layout id to ViewDataBinding, which finds the concrete binding
 * through the data binding mapper, and that subclass hands the found views to the protected
 * constructor. Overloads without a component argument use DataBindingUtil's default component.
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
 * Binding for R.layout.activity_information_holding_stock. It exposes the five information
 * views of a held stock, the ad container and its AdView.
 */
public abstract class ActivityInformationHoldingStockBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.allemex.dividendrising.ui.view.information.dividendschedule.DividendScheduleView holdingStockInformationDividendSchedule;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.nextdividend.NextDividendView holdingStockInformationNextDividend;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.holdingholdingStockOverview.HoldingStockOverviewView holdingStockInformationOverview;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.recentnews.RecentNewsView holdingStockInformationRecentNews;

  @NonNull
  public final com.allemex.dividendrising.ui.view.information.stocktitle.StockTitleView holdingStockInformationStockTitle;

  @NonNull
  public final android.widget.LinearLayout stockInformationAdContainer;

  @NonNull
  public final com.google.android.gms.ads.AdView stockInformationAdView;

  /**
   * _localFieldCount is the number of observable fields the binding watches. The view parameters
   * come in alphabetical order of field name, not layout order, and a subclass must pass them in
   * exactly that order.
   */
  protected ActivityInformationHoldingStockBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allemex.dividendrising.ui.view.information.dividendschedule.DividendScheduleView holdingStockInformationDividendSchedule,
      com.allemex.dividendrising.ui.view.information.nextdividend.NextDividendView holdingStockInformationNextDividend,
      com.allemex.dividendrising.ui.view.information.holdingholdingStockOverview.HoldingStockOverviewView holdingStockInformationOverview,
      com.allemex.dividendrising.ui.view.information.recentnews.RecentNewsView holdingStockInformationRecentNews,
      com.allemex.dividendrising.ui.view.information.stocktitle.StockTitleView holdingStockInformationStockTitle,
      android.widget.LinearLayout stockInformationAdContainer,
      com.google.android.gms.ads.AdView stockInformationAdView) {
    // The base constructor stores the component and root before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.holdingStockInformationDividendSchedule = holdingStockInformationDividendSchedule;
    this.holdingStockInformationNextDividend = holdingStockInformationNextDividend;
    this.holdingStockInformationOverview = holdingStockInformationOverview;
    this.holdingStockInformationRecentNews = holdingStockInformationRecentNews;
    this.holdingStockInformationStockTitle = holdingStockInformationStockTitle;
    this.stockInformationAdContainer = stockInformationAdContainer;
    this.stockInformationAdView = stockInformationAdView;
  }

  /**
   * When attachToRoot is false, root still supplies layout parameters for the new view but does
   * not receive it as a child.
   */
  @NonNull
  public static ActivityInformationHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil, which returns the binding registered for
    // this layout id; the type argument only fixes the return type.
    return ViewDataBinding.<ActivityInformationHoldingStockBinding>inflateInternal(inflater, R.layout.activity_information_holding_stock, root, attachToRoot, component);
  }

  /**
   * Like inflate(inflater, null, false): no parent is used, so no parent layout parameters apply.
   */
  @NonNull
  public static ActivityInformationHoldingStockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationHoldingStockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityInformationHoldingStockBinding>inflateInternal(inflater, R.layout.activity_information_holding_stock, null, false, component);
  }

  /**
   * Gives a binding over an existing view tree instead of inflating a new one.
   */
  @NonNull
  public static ActivityInformationHoldingStockBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_information_holding_stock layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityInformationHoldingStockBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ActivityInformationHoldingStockBinding)bind(component, view, R.layout.activity_information_holding_stock);
  }
}
