/*
 * Typed handle on the activity_upcoming_breakdown layout, exposing its ad container, AdView,
 * RecyclerView and Toolbar. Instances come from the static inflate or bind overloads. The short
 * overloads supply DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * Object-typed ones. Those call inflateInternal, or the base bind, with
 * R.layout.activity_upcoming_breakdown, and the view fields are final once the constructor has
 * run.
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

public abstract class ActivityUpcomingBreakdownBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout upcomingBreakdownAdContainer;

  @NonNull
  public final com.google.android.gms.ads.AdView upcomingBreakdownAdView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView upcomingBreakdownList;

  @NonNull
  public final androidx.appcompat.widget.Toolbar upcomingBreakdownTitle;

  /**
   * Parameter order is container, ad view, list, toolbar. A subclass passes the views already cast
   * to these types.
   */
  protected ActivityUpcomingBreakdownBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.LinearLayout upcomingBreakdownAdContainer,
      com.google.android.gms.ads.AdView upcomingBreakdownAdView,
      androidx.recyclerview.widget.RecyclerView upcomingBreakdownList,
      androidx.appcompat.widget.Toolbar upcomingBreakdownTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upcomingBreakdownAdContainer = upcomingBreakdownAdContainer;
    this.upcomingBreakdownAdView = upcomingBreakdownAdView;
    this.upcomingBreakdownList = upcomingBreakdownList;
    this.upcomingBreakdownTitle = upcomingBreakdownTitle;
  }

  @NonNull
  public static ActivityUpcomingBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component, null unless one was registered with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpcomingBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot only takes effect with a non-null root, in which case the new view becomes a
    // child of root.
    return ViewDataBinding.<ActivityUpcomingBreakdownBinding>inflateInternal(inflater, R.layout.activity_upcoming_breakdown, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpcomingBreakdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpcomingBreakdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller is responsible for attaching getRoot() to a
    // window or parent view.
    return ViewDataBinding.<ActivityUpcomingBreakdownBinding>inflateInternal(inflater, R.layout.activity_upcoming_breakdown, null, false, component);
  }

  @NonNull
  public static ActivityUpcomingBreakdownBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityUpcomingBreakdownBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of an inflated activity_upcoming_breakdown layout. The
    // cast holds only if the library resolves that layout id to this binding class.
    return (ActivityUpcomingBreakdownBinding)bind(component, view, R.layout.activity_upcoming_breakdown);
  }
}
