/*
 * Gives typed access to the four settings views of the activity_preference layout, and creates the
 * binding either by inflating that layout or by wrapping a view that is already inflated. The
 * inflate overloads all end in ViewDataBinding.inflateInternal, and the bind overloads end in the
 * base bind; both are keyed on R.layout.activity_preference. Overloads without a component
 * argument fill it in with DataBindingUtil.getDefaultComponent() and then delegate to the
 * deprecated Object-typed variant. The view fields are final and are set once, in the constructor.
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

public abstract class ActivityPreferenceBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.allemex.dividendrising.ui.view.settings.colortheme.SettingColorThemeView preferenceSettingColorThemeView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.settings.debug.SettingDebugView preferenceSettingDebugView;

  /**
   * Field names follow the layout view ids, not the view types: this field holds the view with id
   * preference_setting_dividend_view and is typed SettingTaxView, while preferenceSettingTaxView
   * below is typed SettingDividendView.
   */
  @NonNull
  public final com.allemex.dividendrising.ui.view.settings.tax.SettingTaxView preferenceSettingDividendView;

  @NonNull
  public final com.allemex.dividendrising.ui.view.settings.dividend.SettingDividendView preferenceSettingTaxView;

  /**
   * Subclasses pass each view already cast to its field type, in this parameter order.
   * _localFieldCount is the number of observable fields the binding tracks.
   */
  protected ActivityPreferenceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.allemex.dividendrising.ui.view.settings.colortheme.SettingColorThemeView preferenceSettingColorThemeView,
      com.allemex.dividendrising.ui.view.settings.debug.SettingDebugView preferenceSettingDebugView,
      com.allemex.dividendrising.ui.view.settings.tax.SettingTaxView preferenceSettingDividendView,
      com.allemex.dividendrising.ui.view.settings.dividend.SettingDividendView preferenceSettingTaxView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.preferenceSettingColorThemeView = preferenceSettingColorThemeView;
    this.preferenceSettingDebugView = preferenceSettingDebugView;
    this.preferenceSettingDividendView = preferenceSettingDividendView;
    this.preferenceSettingTaxView = preferenceSettingTaxView;
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless the app set one through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true and a non-null root, the new view is added to root. With root null,
    // the layout's top-level layout params are not resolved against any parent.
    return ViewDataBinding.<ActivityPreferenceBinding>inflateInternal(inflater, R.layout.activity_preference, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, so the caller must place getRoot() into a hierarchy
    // itself, for example through setContentView.
    return ViewDataBinding.<ActivityPreferenceBinding>inflateInternal(inflater, R.layout.activity_preference, null, false, component);
  }

  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityPreferenceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_preference layout. The cast relies on
    // the library returning the binding class that is registered for that layout id.
    return (ActivityPreferenceBinding)bind(component, view, R.layout.activity_preference);
  }
}
