/*
 * Holds typed references to the six views of the view_setting_debug layout: a download-mode radio
 * group, four radio buttons and a hide-ads switch. The static inflate and bind overloads that take
 * no component fill in DataBindingUtil's default component. They then pass on, with
 * R.layout.view_setting_debug, to inflateInternal or the base bind, whose result is cast to this
 * type. ViewSettingDebugBindingImpl finds the views by id and hands them to the protected
 * constructor, which only stores them.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_setting_debug layout. The fields are the download-mode radio group,
 * its four buttons and the hide-ads switch.
 */
public abstract class ViewSettingDebugBinding extends ViewDataBinding {
  /**
   * The four buttons are kept as their own fields, so callers reach them directly rather than
   * through the group.
   */
  @NonNull
  public final RadioGroup debugDownloadMode;

  @NonNull
  public final RadioButton debugEverything;

  @NonNull
  public final RadioButton debugEverythingButDividends;

  @NonNull
  public final SwitchCompat debugHideAds;

  @NonNull
  public final RadioButton debugJustAsRelease;

  @NonNull
  public final RadioButton debugOnlyDividends;

  /**
   * Parameters are in alphabetical order of field name, so ViewSettingDebugBindingImpl passes
   * bindings[1], [5], [3], [6], [2], [4]. Swapping two RadioButton arguments would still compile
   * but attach the wrong button to each field.
   */
  protected ViewSettingDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup debugDownloadMode, RadioButton debugEverything,
      RadioButton debugEverythingButDividends, SwitchCompat debugHideAds,
      RadioButton debugJustAsRelease, RadioButton debugOnlyDividends) {
    // The Impl passes a local field count of 0, as the layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.debugDownloadMode = debugDownloadMode;
    this.debugEverything = debugEverything;
    this.debugEverythingButDividends = debugEverythingButDividends;
    this.debugHideAds = debugHideAds;
    this.debugJustAsRelease = debugJustAsRelease;
    this.debugOnlyDividends = debugOnlyDividends;
  }

  /**
   * With attachToRoot false, the parent only supplies layout params and the caller adds the root
   * view.
   */
  @NonNull
  public static ViewSettingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewSettingDebugBinding>inflateInternal(inflater, R.layout.view_setting_debug, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, through the overload below.
   */
  @NonNull
  public static ViewSettingDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ViewSettingDebugBinding>inflateInternal(inflater, R.layout.view_setting_debug, null, false, component);
  }

  @NonNull
  public static ViewSettingDebugBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_setting_debug layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewSettingDebugBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ViewSettingDebugBinding)bind(component, view, R.layout.view_setting_debug);
  }
}
