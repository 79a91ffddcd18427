/*
 * Exposes typed references to the views of the fragment_calendar layout together with a nullable
 * CalendarViewModel, and offers static factories that either inflate that layout or attach to an
 * already inflated view. Each factory without a component argument reads DataBindingUtil's default
 * component and hands it to its deprecated twin, which passes R.layout.fragment_calendar to
 * ViewDataBinding. The object returned is therefore a concrete subclass picked for that layout id.
 * The view fields are fixed in the constructor; only the model can change, and only through the
 * abstract setter.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;
import com.allemex.dividendrising.ui.fragment.calendar.CalendarViewModel;

/**
 * Binding for R.layout.fragment_calendar. It exposes the filter button, the calendar, the four
 * schedule lists with their containers and the root scroll view, and one bindable
 * CalendarViewModel variable.
 */
public abstract class FragmentCalendarBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarCalendarView;

  @NonNull
  public final android.widget.LinearLayout calendarExDateContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView calendarExDateList;

  @NonNull
  public final android.widget.LinearLayout calendarExpectedExDateContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView calendarExpectedExDateList;

  @NonNull
  public final android.widget.LinearLayout calendarExpectedPayDateContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView calendarExpectedPayDateList;

  /**
   * Typed as a ConstraintLayout rather than a Button; the TextView that goes with it is kept in
   * its own field below.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout calendarFilterButton;

  @NonNull
  public final android.widget.TextView calendarFilterButtonTextView;

  @NonNull
  public final androidx.core.widget.NestedScrollView calendarNestedScrollView;

  @NonNull
  public final android.widget.LinearLayout calendarPayDateContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView calendarPayDateList;

  /**
   * Protected so a subclass can assign it; it is null until one does, and getViewModel returns the
   * stored reference itself.
   */
  @Bindable
  protected com.allemex.dividendrising.ui.fragment.calendar.CalendarViewModel mViewModel;

  /**
   * The twelve views are taken in alphabetical order of their names. Several share a type, such as
   * the four LinearLayout containers and the four RecyclerViews, so a caller that swaps two of
   * them still compiles but wires the wrong view.
   */
  protected FragmentCalendarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.prolificinteractive.materialcalendarview.MaterialCalendarView calendarCalendarView,
      android.widget.LinearLayout calendarExDateContainer,
      androidx.recyclerview.widget.RecyclerView calendarExDateList,
      android.widget.LinearLayout calendarExpectedExDateContainer,
      androidx.recyclerview.widget.RecyclerView calendarExpectedExDateList,
      android.widget.LinearLayout calendarExpectedPayDateContainer,
      androidx.recyclerview.widget.RecyclerView calendarExpectedPayDateList,
      androidx.constraintlayout.widget.ConstraintLayout calendarFilterButton,
      android.widget.TextView calendarFilterButtonTextView,
      androidx.core.widget.NestedScrollView calendarNestedScrollView,
      android.widget.LinearLayout calendarPayDateContainer,
      androidx.recyclerview.widget.RecyclerView calendarPayDateList) {
    // _localFieldCount sizes the table ViewDataBinding keeps for observed model fields; Java
    // requires this call before any field of this class is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarCalendarView = calendarCalendarView;
    this.calendarExDateContainer = calendarExDateContainer;
    this.calendarExDateList = calendarExDateList;
    this.calendarExpectedExDateContainer = calendarExpectedExDateContainer;
    this.calendarExpectedExDateList = calendarExpectedExDateList;
    this.calendarExpectedPayDateContainer = calendarExpectedPayDateContainer;
    this.calendarExpectedPayDateList = calendarExpectedPayDateList;
    this.calendarFilterButton = calendarFilterButton;
    this.calendarFilterButtonTextView = calendarFilterButtonTextView;
    this.calendarNestedScrollView = calendarNestedScrollView;
    this.calendarPayDateContainer = calendarPayDateContainer;
    this.calendarPayDateList = calendarPayDateList;
  }

  /**
   * Abstract: the concrete subclass decides how a new model is stored and rebound, and the
   * annotation allows null to clear it.
   */
  public abstract void setViewModel(@Nullable CalendarViewModel viewModel);

  @Nullable
  public CalendarViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The default component is null unless DataBindingUtil.setDefaultComponent was called, which is
   * enough here since the app's DataBindingComponent declares no getters.
   */
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false a non-null root only
    // supplies layout params, and a null root supplies none.
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, so the caller must add the
    // returned root view to a parent itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCalendarBinding>inflateInternal(inflater, R.layout.fragment_calendar, null, false, component);
  }

  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_calendar layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentCalendarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to the abstract type; the object itself is the subclass mapped to
    // R.layout.fragment_calendar.
    return (FragmentCalendarBinding)bind(component, view, R.layout.fragment_calendar);
  }
}
