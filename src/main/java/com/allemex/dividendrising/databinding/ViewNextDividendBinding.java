/*
 * Gives typed access to the view_next_dividend layout: the protected constructor stores three
 * TextViews for the amount, ex-date and pay date, and static inflate and bind methods create or
 * attach the binding. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones. Those call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.view_next_dividend.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_next_dividend layout. The fields are the ex-date, pay date and
 * amount texts of the next dividend.
 */
public abstract class ViewNextDividendBinding extends ViewDataBinding {
  /**
   * The three fields are assigned once in the constructor in parameter order.
   * ViewNextDividendBindingImpl fills them from mapping indices 3, 1 and 2.
   */
  @NonNull
  public final TextView viewNextDividendAmount;

  @NonNull
  public final TextView viewNextDividendExDate;

  @NonNull
  public final TextView viewNextDividendPayDate;

  /**
   * All three parameters share the TextView type, so a caller passing them in the wrong order
   * still builds and runs.
   */
  protected ViewNextDividendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView viewNextDividendAmount, TextView viewNextDividendExDate,
      TextView viewNextDividendPayDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewNextDividendAmount = viewNextDividendAmount;
    this.viewNextDividendExDate = viewNextDividendExDate;
    this.viewNextDividendPayDate = viewNextDividendPayDate;
  }

  /**
   * With attachToRoot false, root only supplies layout params.
   */
  @NonNull
  public static ViewNextDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNextDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewNextDividendBinding>inflateInternal(inflater, R.layout.view_next_dividend, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root view has no parent layout params until it is added somewhere.
   */
  @NonNull
  public static ViewNextDividendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNextDividendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewNextDividendBinding>inflateInternal(inflater, R.layout.view_next_dividend, null, false, component);
  }

  @NonNull
  public static ViewNextDividendBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_next_dividend layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed to ViewDataBinding.bind decides which binding the result is cast to.
   */
  @Deprecated
  @NonNull
  public static ViewNextDividendBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewNextDividendBinding)bind(component, view, R.layout.view_next_dividend);
  }
}
