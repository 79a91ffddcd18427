/*
 * Declares the typed binding for the view_setting_tax layout, which exposes the tax switch and a
 * text view, together with its static factories. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward. The component-taking overloads call
 * ViewDataBinding.inflateInternal with R.layout.view_setting_tax, or bind an existing view
 * inflated from that layout.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_setting_tax layout. The fields are the tax switch and the text that
 * opens the tax rate dialog.
 */
public abstract class ViewSettingTaxBinding extends ViewDataBinding {
  @NonNull
  public final SwitchCompat settingTaxCalculateTax;

  @NonNull
  public final TextView settingTaxEditButton;

  /**
   * ViewSettingTaxBindingImpl passes the switch from slot 1 and the text view from slot 2 of its
   * mapped array, in that order, with a count of 0.
   */
  protected ViewSettingTaxBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwitchCompat settingTaxCalculateTax, TextView settingTaxEditButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settingTaxCalculateTax = settingTaxCalculateTax;
    this.settingTaxEditButton = settingTaxEditButton;
  }

  @NonNull
  public static ViewSettingTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed: nothing is attached and no parent layout params are produced.
    return ViewDataBinding.<ViewSettingTaxBinding>inflateInternal(inflater, R.layout.view_setting_tax, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingTaxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingTaxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Never attaches the result, so the caller adds getRoot() to a parent itself.
    return ViewDataBinding.<ViewSettingTaxBinding>inflateInternal(inflater, R.layout.view_setting_tax, null, false, component);
  }

  @NonNull
  public static ViewSettingTaxBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_setting_tax layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingTaxBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding is built, and the cast expects it to be this type.
    return (ViewSettingTaxBinding)bind(component, view, R.layout.view_setting_tax);
  }
}
