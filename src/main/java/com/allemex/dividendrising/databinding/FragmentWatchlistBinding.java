/*
 * Exposes typed references to six views of the fragment_watchlist layout and a nullable
 * WatchlistViewModel, with static factories that inflate the layout or attach to an inflated view.
 * The factories without a component argument fetch the default component from DataBindingUtil and
 * defer to the deprecated overloads. Those pass R.layout.fragment_watchlist to ViewDataBinding, so
 * the instance returned is the subclass mapped to that layout id. The view fields are fixed once
 * constructed; only the model is meant to change.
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
import com.allemex.dividendrising.ui.fragment.watchlist.WatchlistViewModel;

/**
 * Binding for R.layout.fragment_watchlist. It exposes the sort button, the two stock lists with
 * their add buttons, and one bindable WatchlistViewModel variable.
 */
public abstract class FragmentWatchlistBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Both add buttons are ImageButtons and come first and second in the constructor, so swapping
   * those arguments compiles but crosses the holding and watching buttons.
   */
  @NonNull
  public final android.widget.ImageButton watchlistAddHoldingStock;

  @NonNull
  public final android.widget.ImageButton watchlistAddWatchingStock;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView watchlistHoldingStockList;

  /**
   * Typed as a ConstraintLayout rather than a Button; its TextView is a separate field.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout watchlistSortButton;

  @NonNull
  public final android.widget.TextView watchlistSortButtonTextView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView watchlistWatchingStockList;

  /**
   * Null until a subclass assigns it; getViewModel hands back the same reference, not a copy.
   */
  @Bindable
  protected com.allemex.dividendrising.ui.fragment.watchlist.WatchlistViewModel mViewModel;

  /**
   * Arguments follow the alphabetical order of the field names, so the two RecyclerViews come
   * third and sixth rather than next to each other.
   */
  protected FragmentWatchlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageButton watchlistAddHoldingStock,
      android.widget.ImageButton watchlistAddWatchingStock,
      androidx.recyclerview.widget.RecyclerView watchlistHoldingStockList,
      androidx.constraintlayout.widget.ConstraintLayout watchlistSortButton,
      android.widget.TextView watchlistSortButtonTextView,
      androidx.recyclerview.widget.RecyclerView watchlistWatchingStockList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.watchlistAddHoldingStock = watchlistAddHoldingStock;
    this.watchlistAddWatchingStock = watchlistAddWatchingStock;
    this.watchlistHoldingStockList = watchlistHoldingStockList;
    this.watchlistSortButton = watchlistSortButton;
    this.watchlistSortButtonTextView = watchlistSortButtonTextView;
    this.watchlistWatchingStockList = watchlistWatchingStockList;
  }

  /**
   * Abstract: the concrete subclass stores and rebinds the model; null is allowed by the
   * annotation.
   */
  public abstract void setViewModel(@Nullable WatchlistViewModel viewModel);

  @Nullable
  public WatchlistViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless DataBindingUtil.setDefaultComponent was called,
    // which is enough here because the app's component interface has no getters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated tree to root; false with a non-null root only borrows
    // its layout params.
    return ViewDataBinding.<FragmentWatchlistBinding>inflateInternal(inflater, R.layout.fragment_watchlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root params are not resolved against one and the
    // caller must attach the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWatchlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWatchlistBinding>inflateInternal(inflater, R.layout.fragment_watchlist, null, false, component);
  }

  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_watchlist layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentWatchlistBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts to the abstract type; the instance comes from the mapper entry for
    // R.layout.fragment_watchlist.
    return (FragmentWatchlistBinding)bind(component, view, R.layout.fragment_watchlist);
  }
}
