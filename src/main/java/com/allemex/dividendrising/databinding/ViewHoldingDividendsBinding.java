/*
 * Gives typed access to the view_holding_dividends layout through static inflate and bind methods
 * and a constructor that stores the layout's single RecyclerView. Each overload without a
 * component argument passes DataBindingUtil.getDefaultComponent() on to the deprecated overload
 * that takes one. Every path therefore ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_holding_dividends.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_holding_dividends layout. Its only field is the chart list.
 */
public abstract class ViewHoldingDividendsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor and never reassigned, so callers can keep it for the
   * binding's lifetime.
   */
  @NonNull
  public final RecyclerView holdingDividendsChart;

  /**
   * _localFieldCount tells ViewDataBinding how many observed fields to track, and
   * ViewHoldingDividendsBindingImpl passes 0.
   */
  protected ViewHoldingDividendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView holdingDividendsChart) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holdingDividendsChart = holdingDividendsChart;
  }

  /**
   * When attachToRoot is false, root only supplies layout params and the inflated view is not
   * added to it.
   */
  @NonNull
  public static ViewHoldingDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingDividendsBinding>inflateInternal(inflater, R.layout.view_holding_dividends, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root gets no parent layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static ViewHoldingDividendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingDividendsBinding>inflateInternal(inflater, R.layout.view_holding_dividends, null, false, component);
  }

  @NonNull
  public static ViewHoldingDividendsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_holding_dividends layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingDividendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHoldingDividendsBinding)bind(component, view, R.layout.view_holding_dividends);
  }
}
