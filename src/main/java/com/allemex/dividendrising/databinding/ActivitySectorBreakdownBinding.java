/*
 * Typed handle on the activity_sector_breakdown layout. It exposes an ad container, an AdView, a
 * RecyclerView and a Toolbar, and offers inflate and bind factories to create it. Each
 * non-deprecated overload adds DataBindingUtil.getDefaultComponent() and forwards to a deprecated
 * overload. That overload calls inflateInternal, or the base bind, with
 * R.layout.activity_sector_breakdown. The four view fields are final and are assigned only in the
 * constructor.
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

public abstract class ActivitySectorBreakdownBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout sectorBreakdownMonthlyAdContainer;

  @NonNull
  public final com.google.android.gms.ads.AdView sectorBreakdownMonthlyAdView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView sectorBreakdownMonthlyList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar sectorBreakdownMonthlyTitle;

  /**
   * Subclasses supply the views in this order: container, ad view, list, toolbar. Each must
   * already be cast to the declared type.
   */
  protected ActivitySectorBreakdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout sectorBreakdownMonthlyAdContainer,
      com.google.android.gms.ads.AdView sectorBreakdownMonthlyAdView,
      androidx.recyclerview.widget.RecyclerView sectorBreakdownMonthlyList,
      androidx.appcompat.widget.Toolbar sectorBreakdownMonthlyTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sectorBreakdownMonthlyAdContainer = sectorBreakdownMonthlyAdContainer;
    this.sectorBreakdownMonthlyAdView = sectorBreakdownMonthlyAdView;
    this.sectorBreakdownMonthlyList = sectorBreakdownMonthlyList;
    this.sectorBreakdownMonthlyTitle = sectorBreakdownMonthlyTitle;
  }

  @NonNull
  public static ActivitySectorBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component is whatever DataBindingUtil.getDefaultComponent() returns, null if none was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySectorBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true and root is non-null, the inflated layout is added to root before
    // the binding is returned.
    return ViewDataBinding.<ActivitySectorBreakdownBinding>inflateInternal(inflater, R.layout.activity_sector_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySectorBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySectorBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attach, so the returned root view is detached until the caller adds
    // it, for example through setContentView.
    return ViewDataBinding.<ActivitySectorBreakdownBinding>inflateInternal(inflater, R.layout.activity_sector_breakdown, null, false, component);
  }

  @NonNull
  public static ActivitySectorBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivitySectorBreakdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects the root view of an inflated activity_sector_breakdown layout. The cast depends on
    // the library mapping that layout id to this binding type.
    return (ActivitySectorBreakdownBinding)bind(component, view, R.layout.activity_sector_breakdown);
  }
}
