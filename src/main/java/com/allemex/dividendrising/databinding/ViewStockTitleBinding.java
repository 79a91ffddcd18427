/*
 * Holds typed references to the five views of the view_stock_title layout (company name, header,
 * logo, sector and ticker) and offers static factories that either inflate that layout or attach
 * to a view already inflated from it. Each overload without a component argument passes
 * DataBindingUtil.getDefaultComponent() on to the Object-typed overload. That overload hands
 * R.layout.view_stock_title to ViewDataBinding's inflateInternal or bind and casts the result. The
 * constructor is protected, so a subclass must locate the views and supply them.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

public abstract class ViewStockTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView stockTitleCompanyName;

  @NonNull
  public final ConstraintLayout stockTitleHeader;

  @NonNull
  public final ImageView stockTitleLogo;

  @NonNull
  public final TextView stockTitleSector;

  @NonNull
  public final TextView stockTitleTicker;

  /**
   * Stores each view exactly as passed; a subclass must pass them in this parameter order, and
   * _localFieldCount goes to the base class as the number of observed fields it should track.
   */
  protected ViewStockTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView stockTitleCompanyName, ConstraintLayout stockTitleHeader, ImageView stockTitleLogo,
      TextView stockTitleSector, TextView stockTitleTicker) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stockTitleCompanyName = stockTitleCompanyName;
    this.stockTitleHeader = stockTitleHeader;
    this.stockTitleLogo = stockTitleLogo;
    this.stockTitleSector = stockTitleSector;
    this.stockTitleTicker = stockTitleTicker;
  }

  /**
   * With attachToRoot true the inflated tree is added to root; with false, root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static ViewStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewStockTitle for the given View root
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because the layout id given is this class's own layout, so the base class
    // builds a binding of this type for it.
    return (ViewStockTitleBinding)inflateInternal(inflater, R.layout.view_stock_title, root, attachToRoot, component);
  }

  @NonNull
  public static ViewStockTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewStockTitle for the given View root
   */
  @NonNull
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewStockTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned root has no parent, so the caller
    // must add it to a container.
    return (ViewStockTitleBinding)inflateInternal(inflater, R.layout.view_stock_title, null, false, component);
  }

  /**
   * Use this for a view tree already inflated from view_stock_title rather than inflating a new
   * one.
   */
  public static ViewStockTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   *
   * @return The ViewStockTitle bound to given root
   */
  @Deprecated
  @SuppressWarnings("WeakerAccess")
  public static ViewStockTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class bind takes its arguments in the order component, view, layout id, unlike the
    // public overload.
    return (ViewStockTitleBinding)bind(component, view, R.layout.view_stock_title);
  }
}
