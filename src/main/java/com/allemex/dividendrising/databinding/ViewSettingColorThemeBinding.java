/*
 * Declares the typed binding for the view_setting_color_theme layout and the static factories that
 * create it. Each overload without a component fills in DataBindingUtil.getDefaultComponent() and
 * forwards to an overload that takes one. The inflate pair then calls
 * ViewDataBinding.inflateInternal with R.layout.view_setting_color_theme, and the bind pair wraps
 * a view that is already inflated. The three view fields are final and are set once, by a
 * generated subclass after it has located the views.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_setting_color_theme layout. The fields are the radio group and its
 * two buttons.
 */
public abstract class ViewSettingColorThemeBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup colorThemeMode;

  @NonNull
  public final RadioButton settingColorThemeGreenRed;

  @NonNull
  public final RadioButton settingColorThemeRedBlue;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ViewSettingColorThemeBindingImpl passes 0.
   */
  protected ViewSettingColorThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup colorThemeMode, RadioButton settingColorThemeGreenRed,
      RadioButton settingColorThemeRedBlue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.colorThemeMode = colorThemeMode;
    this.settingColorThemeGreenRed = settingColorThemeGreenRed;
    this.settingColorThemeRedBlue = settingColorThemeRedBlue;
  }

  @NonNull
  public static ViewSettingColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, but with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root is allowed: the inflated tree is then neither attached nor given layout params
    // from a parent.
    return ViewDataBinding.<ViewSettingColorThemeBinding>inflateInternal(inflater, R.layout.view_setting_color_theme, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSettingColorThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingColorThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and never attaches, so the caller must add getRoot() to a
    // hierarchy itself.
    return ViewDataBinding.<ViewSettingColorThemeBinding>inflateInternal(inflater, R.layout.view_setting_color_theme, null, false, component);
  }

  @NonNull
  public static ViewSettingColorThemeBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_setting_color_theme layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingColorThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding is built for the view, and the cast expects that binding
    // to be this type.
    return (ViewSettingColorThemeBinding)bind(component, view, R.layout.view_setting_color_theme);
  }
}
