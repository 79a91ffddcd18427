/*
 * Gives typed access to the six views of the view_monthly_income layout: a RecyclerView, a
 * SwitchCompat, an ImageButton and three TextViews. The protected constructor stores them once.
 * Instances come from the static inflate overloads, which build the tree from
 * R.layout.view_monthly_income, or from bind, which wraps a tree the caller already has. The
 * overloads without a component fill in DataBindingUtil's default component and forward to the
 * deprecated forms that take one.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.dividendrising.R;

public abstract class ViewMonthlyIncomeBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView monthlyIncomeChart;

  @NonNull
  public final SwitchCompat monthlyIncomeEstimatedIncomeSwitch;

  @NonNull
  public final ImageButton monthlyIncomeMonthlyBreakdownActivityButton;

  @NonNull
  public final TextView monthlyIncomeTitle;

  @NonNull
  public final TextView monthlyIncomeTotalDividendAmount;

  @NonNull
  public final TextView monthlyIncomeTotalDividendAmountTitle;

  /**
   * The parameter order is the contract a subclass follows. The SwitchCompat and ImageButton have
   * distinct types, but the three TextViews would swap silently if passed out of order.
   */
  protected ViewMonthlyIncomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView monthlyIncomeChart, SwitchCompat monthlyIncomeEstimatedIncomeSwitch,
      ImageButton monthlyIncomeMonthlyBreakdownActivityButton, TextView monthlyIncomeTitle,
      TextView monthlyIncomeTotalDividendAmount,
      TextView monthlyIncomeTotalDividendAmountTitle) {
    // The local field count passed up sizes ViewDataBinding's tracking of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.monthlyIncomeChart = monthlyIncomeChart;
    this.monthlyIncomeEstimatedIncomeSwitch = monthlyIncomeEstimatedIncomeSwitch;
    this.monthlyIncomeMonthlyBreakdownActivityButton = monthlyIncomeMonthlyBreakdownActivityButton;
    this.monthlyIncomeTitle = monthlyIncomeTitle;
    this.monthlyIncomeTotalDividendAmount = monthlyIncomeTotalDividendAmount;
    this.monthlyIncomeTotalDividendAmountTitle = monthlyIncomeTotalDividendAmountTitle;
  }

  /**
   * Adds the inflated tree to root only when attachToRoot is true. Otherwise root only shapes the
   * layout parameters.
   */
  @NonNull
  public static ViewMonthlyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMonthlyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path in this class ends here or in the null-parent sibling, both calling
    // inflateInternal with the same layout id.
    return ViewDataBinding.<ViewMonthlyIncomeBinding>inflateInternal(inflater, R.layout.view_monthly_income, root, attachToRoot, component);
  }

  @NonNull
  public static ViewMonthlyIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a tree with no parent, so it has no parent layout parameters until the caller
    // places it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMonthlyIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewMonthlyIncomeBinding>inflateInternal(inflater, R.layout.view_monthly_income, null, false, component);
  }

  /**
   * Wraps an existing view rather than inflating. The view must be the root of
   * view_monthly_income.
   */
  @NonNull
  public static ViewMonthlyIncomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewMonthlyIncomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup returns a ViewDataBinding for this layout id, and the cast narrows it to this
    // class.
    return (ViewMonthlyIncomeBinding)bind(component, view, R.layout.view_monthly_income);
  }
}
