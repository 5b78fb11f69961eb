/*
 * Connects the activity_jjs_main layout to the data binding library and exposes its
 * ConstraintLayout as main. Overloads lacking a component supply
 * DataBindingUtil.getDefaultComponent() and pass to the component form. That form gives the layout
 * id to ViewDataBinding, so the library creates and returns the typed instance.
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

public abstract class ActivityJjsMainBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  /**
   * Passes the component, root and _localFieldCount up unchanged and keeps main as given.
   */
  protected ActivityJjsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ActivityJjsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJjsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether root gets the view is left to inflateInternal via attachToRoot.
    return ViewDataBinding.<ActivityJjsMainBinding>inflateInternal(inflater, R.layout.activity_jjs_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityJjsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityJjsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated view unattached.
    return ViewDataBinding.<ActivityJjsMainBinding>inflateInternal(inflater, R.layout.activity_jjs_main, null, false, component);
  }

  public static ActivityJjsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityJjsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the library's bind is typed ViewDataBinding;
    // R.layout.activity_jjs_main identifies which layout view belongs to.
    return (ActivityJjsMainBinding)bind(component, view, R.layout.activity_jjs_main);
  }
}
