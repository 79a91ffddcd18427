/*
 * Gives typed access to four views of the view_holding_stocks layout, which the protected
 * constructor stores. The static factories either inflate that layout or wrap an existing tree.
 * The shorter inflate and bind overloads supply DataBindingUtil's default component and forward to
 * the deprecated overloads, which take the component explicitly and pass
 * R.layout.view_holding_stocks to ViewDataBinding.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.dividendrising.R;

public abstract class ViewHoldingStocksBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView holdingStocksChart;

  @NonNull
  public final TextView holdingStocksCover;

  @NonNull
  public final TextView holdingStocksTitle;

  @NonNull
  public final ConstraintLayout portfolioChartCardViewContainer;

  /**
   * A subclass must pass the views in this parameter order. Each is stored as given and the fields
   * never change afterward.
   */
  protected ViewHoldingStocksBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView holdingStocksChart, TextView holdingStocksCover, TextView holdingStocksTitle,
      ConstraintLayout portfolioChartCardViewContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holdingStocksChart = holdingStocksChart;
    this.holdingStocksCover = holdingStocksCover;
    this.holdingStocksTitle = holdingStocksTitle;
    this.portfolioChartCardViewContainer = portfolioChartCardViewContainer;
  }

  /**
   * root supplies layout parameters. The result is added to root only when attachToRoot is true.
   */
  @NonNull
  public static ViewHoldingStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingStocksBinding>inflateInternal(inflater, R.layout.view_holding_stocks, root, attachToRoot, component);
  }

  /**
   * Inflates detached from any parent, through the null-root overload below.
   */
  @NonNull
  public static ViewHoldingStocksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingStocksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the parent-taking form with a null root and attachToRoot false.
    return ViewDataBinding.<ViewHoldingStocksBinding>inflateInternal(inflater, R.layout.view_holding_stocks, null, false, component);
  }

  @NonNull
  public static ViewHoldingStocksBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Looks up the binding for view under this layout id and casts it, so view must be the root of
   * view_holding_stocks.
   */
  @Deprecated
  @NonNull
  public static ViewHoldingStocksBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHoldingStocksBinding)bind(component, view, R.layout.view_holding_stocks);
  }
}
