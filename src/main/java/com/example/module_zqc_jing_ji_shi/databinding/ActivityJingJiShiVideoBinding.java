/*
 * Ties the activity_jing_ji_shi_video layout to the data binding library and exposes its root
 * ConstraintLayout as main. Each overload without a component fills in
 * DataBindingUtil.getDefaultComponent() and delegates to its component-taking twin. That twin
 * hands R.layout.activity_jing_ji_shi_video to ViewDataBinding, so the library builds the
 * instance.
 */
package com.example.module_zqc_jing_ji_shi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_jing_ji_shi.R;

public abstract class ActivityJingJiShiVideoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  /**
   * _localFieldCount goes straight to the ViewDataBinding constructor, and main is kept as the
   * reference passed in.
   */
  protected ActivityJingJiShiVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ActivityJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaching to root is left to inflateInternal through attachToRoot; nothing is added to root
    // here.
    return ViewDataBinding.<ActivityJingJiShiVideoBinding>inflateInternal(inflater, R.layout.activity_jing_ji_shi_video, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the returned view is attached to nothing and the caller
    // must place it.
    return ViewDataBinding.<ActivityJingJiShiVideoBinding>inflateInternal(inflater, R.layout.activity_jing_ji_shi_video, null, false, component);
  }

  public static ActivityJingJiShiVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJingJiShiVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The library result is typed ViewDataBinding, so it is cast down to this class; the layout id
    // tells the library which binding to create for view.
    return (ActivityJingJiShiVideoBinding)bind(component, view, R.layout.activity_jing_ji_shi_video);
  }
}
