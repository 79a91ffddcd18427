package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.allemex.dividendrising.R;

/**
 * Holds the title view and event list of R.layout.view_upcoming_dividends. Each is assigned once
 * in the constructor and never changes.
 */
public abstract class ViewUpcomingDividendsBinding extends ViewDataBinding {
  @NonNull
  public final TextView upcomingDividendTitle;

  @NonNull
  public final RecyclerView upcomingDividendUpcomingEventsList;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks. The two views must be
   * passed in this parameter order.
   */
  protected ViewUpcomingDividendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView upcomingDividendTitle, RecyclerView upcomingDividendUpcomingEventsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.upcomingDividendTitle = upcomingDividendTitle;
    this.upcomingDividendUpcomingEventsList = upcomingDividendUpcomingEventsList;
  }

  /**
   * A non-null root supplies layout parameters for the inflated view. The view is attached to root
   * only when attachToRoot is true.
   */
  @NonNull
  public static ViewUpcomingDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewUpcomingDividends for the given View root
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewUpcomingDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ViewUpcomingDividendsBinding)inflateInternal(inflater, R.layout.view_upcoming_dividends, root, attachToRoot, component);
  }

  /**
   * There is no parent, so the view is neither attached nor given layout parameters from a
   * container.
   */
  @NonNull
  public static ViewUpcomingDividendsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewUpcomingDividends for the given View root
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewUpcomingDividendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ViewUpcomingDividendsBinding)inflateInternal(inflater, R.layout.view_upcoming_dividends, null, false, component);
  }

  /**
   * The view must be the root of an inflated view_upcoming_dividends layout, because the result is
   * cast to this type.
   */
  public static ViewUpcomingDividendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewUpcomingDividends bound to given root
   */
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewUpcomingDividendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewUpcomingDividendsBinding)bind(component, view, R.layout.view_upcoming_dividends);
  }
}
