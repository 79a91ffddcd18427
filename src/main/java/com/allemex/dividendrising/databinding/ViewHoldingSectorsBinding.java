/*
 * Gives typed access to the view_holding_sectors layout: the protected constructor stores its
 * RecyclerView and ImageButton, and static inflate and bind methods create or attach the binding.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Those call ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.view_holding_sectors.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_holding_sectors layout. The fields are the chart list and the button
 * that opens the sector breakdown.
 */
public abstract class ViewHoldingSectorsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor, and ViewHoldingSectorsBindingImpl supplies the view at
   * mapping index 2.
   */
  @NonNull
  public final RecyclerView holdingSectorsChart;

  /**
   * ViewHoldingSectorsBindingImpl supplies the view at mapping index 1, so it comes before the
   * chart in index order even though it is the second parameter.
   */
  @NonNull
  public final ImageButton holdingSectorsSectorsBreakdownActivityButton;

  /**
   * Parameter order is fixed here, and a subclass must pass views in this order whatever their
   * mapping indices.
   */
  protected ViewHoldingSectorsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView holdingSectorsChart, ImageButton holdingSectorsSectorsBreakdownActivityButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.holdingSectorsChart = holdingSectorsChart;
    this.holdingSectorsSectorsBreakdownActivityButton = holdingSectorsSectorsBreakdownActivityButton;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view stays unattached.
   */
  @NonNull
  public static ViewHoldingSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingSectorsBinding>inflateInternal(inflater, R.layout.view_holding_sectors, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHoldingSectorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewHoldingSectorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewHoldingSectorsBinding>inflateInternal(inflater, R.layout.view_holding_sectors, null, false, component);
  }

  @NonNull
  public static ViewHoldingSectorsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_holding_sectors layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id given to ViewDataBinding.bind, not the view, decides which binding the result is
   * cast to.
   */
  @Deprecated
  @NonNull
  public static ViewHoldingSectorsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewHoldingSectorsBinding)bind(component, view, R.layout.view_holding_sectors);
  }
}
