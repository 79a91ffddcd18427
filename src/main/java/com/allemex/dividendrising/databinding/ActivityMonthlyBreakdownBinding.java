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
 * Binding for R.layout.activity_monthly_breakdown. It exposes the ad container, its AdView, the
 * list and the toolbar, all final and non-null once built.
 */
public abstract class ActivityMonthlyBreakdownBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout monthlyBreakdownMonthlyAdContainer;

  @NonNull
  public final com.google.android.gms.ads.AdView monthlyBreakdownMonthlyAdView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView monthlyBreakdownMonthlyList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar monthlyBreakdownMonthlyTitle;

  protected ActivityMonthlyBreakdownBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout monthlyBreakdownMonthlyAdContainer,
      com.google.android.gms.ads.AdView monthlyBreakdownMonthlyAdView,
      androidx.recyclerview.widget.RecyclerView monthlyBreakdownMonthlyList,
      androidx.appcompat.widget.Toolbar monthlyBreakdownMonthlyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.monthlyBreakdownMonthlyAdContainer = monthlyBreakdownMonthlyAdContainer;
    this.monthlyBreakdownMonthlyAdView = monthlyBreakdownMonthlyAdView;
    this.monthlyBreakdownMonthlyList = monthlyBreakdownMonthlyList;
    this.monthlyBreakdownMonthlyTitle = monthlyBreakdownMonthlyTitle;
  }

  @NonNull
  public static ActivityMonthlyBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMonthlyBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMonthlyBreakdownBinding>inflateInternal(inflater, R.layout.activity_monthly_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMonthlyBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMonthlyBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMonthlyBreakdownBinding>inflateInternal(inflater, R.layout.activity_monthly_breakdown, null, false, component);
  }

  @NonNull
  public static ActivityMonthlyBreakdownBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_monthly_breakdown layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMonthlyBreakdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ActivityMonthlyBreakdownBinding)bind(component, view, R.layout.activity_monthly_breakdown);
  }
}
