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
 * Binding for R.layout.activity_main. It exposes the toolbar and its two buttons, the
 * swipe-to-refresh layout around the pager, the ad container with its AdView and the bottom
 * navigation.
 */
public abstract class ActivityMainBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout mainAdContainer;

  @NonNull
  public final com.google.android.gms.ads.AdView mainAdView;

  @NonNull
  public final android.widget.ImageButton mainInfoButton;

  @NonNull
  public final android.widget.ImageButton mainSettingsButton;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout mainSwipeLayout;

  @NonNull
  public final androidx.appcompat.widget.Toolbar mainToolbar;

  @NonNull
  public final androidx.viewpager.widget.ViewPager mainViewPager;

  @NonNull
  public final com.google.android.material.bottomnavigation.BottomNavigationView navView;

  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout mainAdContainer,
      com.google.android.gms.ads.AdView mainAdView,
      android.widget.ImageButton mainInfoButton,
      android.widget.ImageButton mainSettingsButton,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout mainSwipeLayout,
      androidx.appcompat.widget.Toolbar mainToolbar,
      androidx.viewpager.widget.ViewPager mainViewPager,
      com.google.android.material.bottomnavigation.BottomNavigationView navView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainAdContainer = mainAdContainer;
    this.mainAdView = mainAdView;
    this.mainInfoButton = mainInfoButton;
    this.mainSettingsButton = mainSettingsButton;
    this.mainSwipeLayout = mainSwipeLayout;
    this.mainToolbar = mainToolbar;
    this.mainViewPager = mainViewPager;
    this.navView = navView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the caller must attach the returned root view itself.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    // The view must be the root of an inflated activity_main layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id resolving to this binding type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
