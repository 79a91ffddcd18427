/*
 * Abstract binding for the view_growth_calculator layout, with no view fields because no view in
 * it carries an id. Its static factories either inflate the layout or wrap an inflated root, using
 * DataBindingUtil's default component when none is given. They return the subclass mapped to
 * R.layout.view_growth_calculator.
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
 * Binding base for the view_growth_calculator layout. No view in it has an id, so it has no
 * fields.
 */
public abstract class ViewGrowthCalculatorBinding extends ViewDataBinding {
  /**
   * Takes no view arguments, and the subclass shown passes 0 for _localFieldCount.
   */
  protected ViewGrowthCalculatorBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewGrowthCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGrowthCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false a non-null root only supplies
    // layout params.
    return ViewDataBinding.<ViewGrowthCalculatorBinding>inflateInternal(inflater, R.layout.view_growth_calculator, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGrowthCalculatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGrowthCalculatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and attachToRoot false, so the caller must attach the returned root view
    // itself.
    return ViewDataBinding.<ViewGrowthCalculatorBinding>inflateInternal(inflater, R.layout.view_growth_calculator, null, false, component);
  }

  @NonNull
  public static ViewGrowthCalculatorBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_growth_calculator layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGrowthCalculatorBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewGrowthCalculatorBinding)bind(component, view, R.layout.view_growth_calculator);
  }
}
