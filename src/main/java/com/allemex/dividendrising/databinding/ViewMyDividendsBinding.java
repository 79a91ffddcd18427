/*
 * Gives typed access to three TextViews of the view_my_dividends layout, stored once by the
 * protected constructor. Static inflate overloads build the tree from R.layout.view_my_dividends,
 * and bind wraps an existing one. Each overload without a component supplies DataBindingUtil's
 * default component and forwards to its deprecated counterpart.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public abstract class ViewMyDividendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView myDividendsCurrentYield;

  @NonNull
  public final TextView myDividendsDividendAmount;

  @NonNull
  public final TextView myDividendsPurchasedYield;

  /**
   * All three view parameters are TextViews, so only their order tells them apart. A subclass
   * passing them in a different order would attach the wrong view to each field.
   */
  protected ViewMyDividendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView myDividendsCurrentYield, TextView myDividendsDividendAmount,
      TextView myDividendsPurchasedYield) {
    super(_bindingComponent, _root, _localFieldCount);
    this.myDividendsCurrentYield = myDividendsCurrentYield;
    this.myDividendsDividendAmount = myDividendsDividendAmount;
    this.myDividendsPurchasedYield = myDividendsPurchasedYield;
  }

  /**
   * Uses root for layout parameters and attaches the result to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ViewMyDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewMyDividendsBinding>inflateInternal(inflater, R.layout.view_my_dividends, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, by way of the component-taking overload
   * below.
   */
  @NonNull
  public static ViewMyDividendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMyDividendsBinding>inflateInternal(inflater, R.layout.view_my_dividends, null, false, component);
  }

  /**
   * Wraps a view already inflated from view_my_dividends instead of creating a new tree.
   */
  @NonNull
  public static ViewMyDividendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMyDividendsBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for view under this layout id and casts the ViewDataBinding result to
    // this type.
    return (ViewMyDividendsBinding)bind(component, view, R.layout.view_my_dividends);
  }
}
