/*
 * Abstract binding for the view_dividned_schedule layout that holds one RecyclerView, with static
 * factories that inflate the layout or wrap an inflated root. The plain overloads fetch
 * DataBindingUtil's default component and delegate to the deprecated ones. Those hand
 * R.layout.view_dividned_schedule to ViewDataBinding and return the concrete subclass for that
 * layout id.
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
 * Binding base for the view_dividned_schedule layout (the name keeps its typo). Its only field is
 * the dividend history list.
 */
public abstract class ViewDividnedScheduleBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView dividendScheduleScheduleList;

  /**
   * The subclass shown passes 0 for _localFieldCount, since the layout observes no model fields.
   */
  protected ViewDividnedScheduleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView dividendScheduleScheduleList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dividendScheduleScheduleList = dividendScheduleScheduleList;
  }

  @NonNull
  public static ViewDividnedScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDividnedScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false with a non-null root only uses it
    // for layout params.
    return ViewDataBinding.<ViewDividnedScheduleBinding>inflateInternal(inflater, R.layout.view_dividned_schedule, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDividnedScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDividnedScheduleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the returned root view detached, so the caller
    // must add it to a parent.
    return ViewDataBinding.<ViewDividnedScheduleBinding>inflateInternal(inflater, R.layout.view_dividned_schedule, null, false, component);
  }

  @NonNull
  public static ViewDividnedScheduleBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_dividned_schedule layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewDividnedScheduleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewDividnedScheduleBinding)bind(component, view, R.layout.view_dividned_schedule);
  }
}
