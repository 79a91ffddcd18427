/*
 * Declares the typed binding for the view_setting_dividend layout, which has one switch field, and
 * the static factories that produce it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the component-taking overloads. Those either inflate
 * R.layout.view_setting_dividend through ViewDataBinding.inflateInternal or bind a view already
 * inflated from that layout.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_setting_dividend layout. Its only field is the switch that excludes
 * zero-dividend stocks.
 */
public abstract class ViewSettingDividendBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat settingDividendExcludeStock;

  /**
   * Called by the generated Impl once it has found the switch; the field is final, so it cannot be
   * replaced after construction.
   */
  protected ViewSettingDividendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat settingDividendExcludeStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingDividendExcludeStock = settingDividendExcludeStock;
  }

  @NonNull
  public static ViewSettingDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed: the result is then not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ViewSettingDividendBinding>inflateInternal(inflater, R.layout.view_setting_dividend, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ViewSettingDividendBinding>inflateInternal(inflater, R.layout.view_setting_dividend, null, false, component);
  }

  @NonNull
  public static ViewSettingDividendBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_setting_dividend layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingDividendBinding bind(@NonNull View view, @Nullable Object component) {
    // Forwards the component first and the view second to the ViewDataRoot-level
    // ViewDataBinding.bind helper, keyed by this layout's id.
    return (ViewSettingDividendBinding)bind(component, view, R.layout.view_setting_dividend);
  }
}
