/*
 * Gives typed access to the view_recent_news layout: the protected constructor stores its one
 * LinearLayout, and the static inflate and bind methods create or attach the binding. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the deprecated ones.
 * Those call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.view_recent_news.
 */
package com.allemex.dividendrising.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.allemex.dividendrising.R;

/**
 * Binding base for the view_recent_news layout. Its only field is the container that the news
 * rows are added to.
 */
public abstract class ViewRecentNewsBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor. ViewRecentNewsBindingImpl supplies the view at mapping index
   * 1, which is not the root.
   */
  @NonNull
  public final LinearLayout viewRecentNewsList;

  protected ViewRecentNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout viewRecentNewsList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewRecentNewsList = viewRecentNewsList;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the new view stays unattached.
   */
  @NonNull
  public static ViewRecentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRecentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecentNewsBinding>inflateInternal(inflater, R.layout.view_recent_news, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecentNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewRecentNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRecentNewsBinding>inflateInternal(inflater, R.layout.view_recent_news, null, false, component);
  }

  @NonNull
  public static ViewRecentNewsBinding bind(@NonNull View view) {
    // The view must be the root of an inflated view_recent_news layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id decides which binding the result is cast to.
   */
  @Deprecated
  @NonNull
  public static ViewRecentNewsBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRecentNewsBinding)bind(component, view, R.layout.view_recent_news);
  }
}
