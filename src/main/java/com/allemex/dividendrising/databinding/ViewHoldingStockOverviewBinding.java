/*
 * Gives typed access to the views of the view_holding_stock_overview layout through twenty-five
 * final fields, each set once by the protected constructor and never reassigned. Callers get an
 * instance in one of two ways: the static inflate overloads build the view tree from the layout
 * and wrap it, and bind wraps a tree that already exists. The overloads without a component fill
 * in DataBindingUtil's default component and forward to the deprecated overloads, which pass the
 * layout id to ViewDataBinding. ViewHoldingStockOverviewBindingImpl, in this document, is the
 * subclass that finds the views and hands them to the constructor.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public abstract class ViewHoldingStockOverviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView holdingStockOverviewArrow;

  @NonNull
  public final TextView holdingStockOverviewAverageDividendGrowth;

  @NonNull
  public final TextView holdingStockOverviewBeta;

  @NonNull
  public final TextView holdingStockOverviewCurrentPrice;

  @NonNull
  public final TextView holdingStockOverviewCurrentTitle;

  @NonNull
  public final TextView holdingStockOverviewCurrentYield;

  @NonNull
  public final ConstraintLayout holdingStockOverviewDashboard;

  @NonNull
  public final TextView holdingStockOverviewDps;

  @NonNull
  public final TextView holdingStockOverviewEps;

  @NonNull
  public final LinearLayout holdingStockOverviewLeftContainer;

  @NonNull
  public final TextView holdingStockOverviewMarketCap;

  /**
   * Holds the layout's root element. The subclass in this document passes binding slot 0 here,
   * which is the root, so this container is the whole inflated tree rather than a child of it.
   */
  @NonNull
  public final LinearLayout holdingStockOverviewMyFinanceContainer;

  @NonNull
  public final TextView holdingStockOverviewNextEarnings;

  @NonNull
  public final TextView holdingStockOverviewPayoutRatio;

  @NonNull
  public final TextView holdingStockOverviewPer;

  @NonNull
  public final TextView holdingStockOverviewPreviousDividendGrowth;

  @NonNull
  public final TextView holdingStockOverviewProfitAndLoss;

  @NonNull
  public final TextView holdingStockOverviewProfitYield;

  @NonNull
  public final TextView holdingStockOverviewPurchasedPrice;

  @NonNull
  public final TextView holdingStockOverviewPurchasedTitle;

  @NonNull
  public final TextView holdingStockOverviewPurchasedYield;

  @NonNull
  public final TextView holdingStockOverviewShares;

  @NonNull
  public final TextView holdingStockOverviewTotalDividends;

  @NonNull
  public final TextView holdingStockOverviewTotalValue;

  @NonNull
  public final LinearLayout portfolioRightContainer;

  /**
   * A subclass must pass the views in exactly this parameter order. Each is stored unchanged, so
   * passing two same-typed views in swapped order would quietly wire the wrong widget to a field.
   */
  protected ViewHoldingStockOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView holdingStockOverviewArrow, TextView holdingStockOverviewAverageDividendGrowth,
      TextView holdingStockOverviewBeta, TextView holdingStockOverviewCurrentPrice,
      TextView holdingStockOverviewCurrentTitle, TextView holdingStockOverviewCurrentYield,
      ConstraintLayout holdingStockOverviewDashboard, TextView holdingStockOverviewDps,
      TextView holdingStockOverviewEps, LinearLayout holdingStockOverviewLeftContainer,
      TextView holdingStockOverviewMarketCap, LinearLayout holdingStockOverviewMyFinanceContainer,
      TextView holdingStockOverviewNextEarnings, TextView holdingStockOverviewPayoutRatio,
      TextView holdingStockOverviewPer, TextView holdingStockOverviewPreviousDividendGrowth,
      TextView holdingStockOverviewProfitAndLoss, TextView holdingStockOverviewProfitYield,
      TextView holdingStockOverviewPurchasedPrice, TextView holdingStockOverviewPurchasedTitle,
      TextView holdingStockOverviewPurchasedYield, TextView holdingStockOverviewShares,
      TextView holdingStockOverviewTotalDividends, TextView holdingStockOverviewTotalValue,
      LinearLayout portfolioRightContainer) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track. The subclass
    // here passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.holdingStockOverviewArrow = holdingStockOverviewArrow;
    this.holdingStockOverviewAverageDividendGrowth = holdingStockOverviewAverageDividendGrowth;
    this.holdingStockOverviewBeta = holdingStockOverviewBeta;
    this.holdingStockOverviewCurrentPrice = holdingStockOverviewCurrentPrice;
    this.holdingStockOverviewCurrentTitle = holdingStockOverviewCurrentTitle;
    this.holdingStockOverviewCurrentYield = holdingStockOverviewCurrentYield;
    this.holdingStockOverviewDashboard = holdingStockOverviewDashboard;
    this.holdingStockOverviewDps = holdingStockOverviewDps;
    this.holdingStockOverviewEps = holdingStockOverviewEps;
    this.holdingStockOverviewLeftContainer = holdingStockOverviewLeftContainer;
    this.holdingStockOverviewMarketCap = holdingStockOverviewMarketCap;
    this.holdingStockOverviewMyFinanceContainer = holdingStockOverviewMyFinanceContainer;
    this.holdingStockOverviewNextEarnings = holdingStockOverviewNextEarnings;
    this.holdingStockOverviewPayoutRatio = holdingStockOverviewPayoutRatio;
    this.holdingStockOverviewPer = holdingStockOverviewPer;
    this.holdingStockOverviewPreviousDividendGrowth = holdingStockOverviewPreviousDividendGrowth;
    this.holdingStockOverviewProfitAndLoss = holdingStockOverviewProfitAndLoss;
    this.holdingStockOverviewProfitYield = holdingStockOverviewProfitYield;
    this.holdingStockOverviewPurchasedPrice = holdingStockOverviewPurchasedPrice;
    this.holdingStockOverviewPurchasedTitle = holdingStockOverviewPurchasedTitle;
    this.holdingStockOverviewPurchasedYield = holdingStockOverviewPurchasedYield;
    this.holdingStockOverviewShares = holdingStockOverviewShares;
    this.holdingStockOverviewTotalDividends = holdingStockOverviewTotalDividends;
    this.holdingStockOverviewTotalValue = holdingStockOverviewTotalValue;
    this.portfolioRightContainer = portfolioRightContainer;
  }

  /**
   * Uses root for layout parameters and adds the result to it only when attachToRoot is true, then
   * binds with the default component.
   */
  @NonNull
  public static ViewHoldingStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the component explicitly. Both inflate paths with a parent end here, in inflateInternal
   * with R.layout.view_holding_stock_overview.
   */
  @Deprecated
  @NonNull
  public static ViewHoldingStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingStockOverviewBinding>inflateInternal(inflater, R.layout.view_holding_stock_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned tree is detached and has no parent layout parameters
   * until the caller adds it somewhere.
   */
  @NonNull
  public static ViewHoldingStockOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the parent-taking form called with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static ViewHoldingStockOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingStockOverviewBinding>inflateInternal(inflater, R.layout.view_holding_stock_overview, null, false, component);
  }

  /**
   * Wraps a view that was already inflated instead of inflating a new one. The view must be the
   * root of view_holding_stock_overview.
   */
  @NonNull
  public static ViewHoldingStockOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingStockOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for view under this layout id. The result comes back as a
    // ViewDataBinding and is cast to this type.
    return (ViewHoldingStockOverviewBinding)bind(component, view, R.layout.view_holding_stock_overview);
  }
}
