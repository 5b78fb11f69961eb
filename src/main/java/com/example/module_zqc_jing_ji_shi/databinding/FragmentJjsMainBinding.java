/*
 * Binding for fragment_jjs_main that exposes its bannerContainer view. The component-free inflate
 * and bind overloads supply DataBindingUtil's default component and delegate to the deprecated
 * overloads. Those inflate, or look up, by this layout id through ViewDataBinding. Because the
 * class is abstract, the mapper creates the instance, and DataBinderMapperImpl does so for this
 * layout id with an anonymous subclass that receives view.findViewById(R.id.bannerContainer).
 */
package com.example.module_zqc_jing_ji_shi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_jing_ji_shi.R;

/**
 * Data-binding holder for fragment_jjs_main. Its only view field is the bannerContainer
 * FrameLayout.
 */
public abstract class FragmentJjsMainBinding extends ViewDataBinding {
  /**
   * Assigned only in the constructor from the view the mapper found. It is null if the layout
   * carried no bannerContainer id, whatever the annotation says.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * The mapper in this module passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected FragmentJjsMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
  }

  @NonNull
  public static FragmentJjsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJjsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The inflater receives root and attachToRoot exactly as given; with attachToRoot true the
    // view joins root.
    return ViewDataBinding.<FragmentJjsMainBinding>inflateInternal(inflater, R.layout.fragment_jjs_main, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJjsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJjsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching: the returned root view still has to be placed by the caller.
    return ViewDataBinding.<FragmentJjsMainBinding>inflateInternal(inflater, R.layout.fragment_jjs_main, null, false, component);
  }

  public static FragmentJjsMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJjsMainBinding bind(@NonNull View view, @Nullable Object component) {
    // bind matches on this layout id, so the view must come from fragment_jjs_main.
    return (FragmentJjsMainBinding)bind(component, view, R.layout.fragment_jjs_main);
  }
}
