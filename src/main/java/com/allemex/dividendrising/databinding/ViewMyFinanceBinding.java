/*
 * Gives typed access to six views of the view_my_finance layout, an ImageButton and five
 * TextViews, which the protected constructor stores once. Static inflate overloads build the tree
 * from R.layout.view_my_finance, and bind wraps an existing tree. The shorter overloads fill in
 * DataBindingUtil's default component and forward to the deprecated ones, which pass the layout id
 * to ViewDataBinding.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public abstract class ViewMyFinanceBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton myFinanceAddStockButton;

  @NonNull
  public final TextView myFinanceProfitAndLoss;

  @NonNull
  public final TextView myFinanceProfitYield;

  @NonNull
  public final TextView myFinanceTotalCurrentValue;

  @NonNull
  public final TextView myFinanceTotalPurchasedValue;

  @NonNull
  public final TextView portfolioMyFinance;

  /**
   * The five TextView parameters share a type, so their order is the only thing that matches each
   * view to its field. A subclass must keep this order.
   */
  protected ViewMyFinanceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton myFinanceAddStockButton, TextView myFinanceProfitAndLoss,
      TextView myFinanceProfitYield, TextView myFinanceTotalCurrentValue,
      TextView myFinanceTotalPurchasedValue, TextView portfolioMyFinance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myFinanceAddStockButton = myFinanceAddStockButton;
    this.myFinanceProfitAndLoss = myFinanceProfitAndLoss;
    this.myFinanceProfitYield = myFinanceProfitYield;
    this.myFinanceTotalCurrentValue = myFinanceTotalCurrentValue;
    this.myFinanceTotalPurchasedValue = myFinanceTotalPurchasedValue;
    this.portfolioMyFinance = portfolioMyFinance;
  }

  /**
   * root shapes the layout parameters. The tree is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewMyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate routes reach inflateInternal with the same layout id, differing only in parent
    // and attach arguments.
    return ViewDataBinding.<ViewMyFinanceBinding>inflateInternal(inflater, R.layout.view_my_finance, root, attachToRoot, component);
  }

  /**
   * Returns a tree with no parent, so the caller must attach it before it can be shown.
   */
  @NonNull
  public static ViewMyFinanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyFinanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyFinanceBinding>inflateInternal(inflater, R.layout.view_my_finance, null, false, component);
  }

  /**
   * Wraps an already inflated view. The view must be the root of view_my_finance.
   */
  @NonNull
  public static ViewMyFinanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyFinanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts the result to this class.
    return (ViewMyFinanceBinding)bind(component, view, R.layout.view_my_finance);
  }
}
