/*
 * Binding for fragment_jing_ji_shi_video that exposes its bannerContainer view. The inflate
 * overloads without a component argument fill in DataBindingUtil's default component and hand off
 * to the deprecated overloads. Those call ViewDataBinding.inflateInternal with this layout id, and
 * bind likewise resolves the view by this layout id. The class is abstract, so instances come from
 * the data-binding mapper. DataBinderMapperImpl in this module answers this layout id with an
 * anonymous subclass built around view.findViewById(R.id.bannerContainer).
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
 * Data-binding holder for fragment_jing_ji_shi_video. Its only view field is the bannerContainer
 * FrameLayout.
 */
public abstract class FragmentJingJiShiVideoBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the view the mapper looked up. If the inflated layout had no
   * bannerContainer id, findViewById would hand in null despite the annotation.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * DataBinderMapperImpl passes 0 for _localFieldCount, so this binding observes no fields.
   */
  protected FragmentJingJiShiVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
  }

  @NonNull
  public static FragmentJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go to the layout inflater unchanged; with attachToRoot true the new
    // view is added to root.
    return ViewDataBinding.<FragmentJingJiShiVideoBinding>inflateInternal(inflater, R.layout.fragment_jing_ji_shi_video, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentJingJiShiVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<FragmentJingJiShiVideoBinding>inflateInternal(inflater, R.layout.fragment_jing_ji_shi_video, null, false, component);
  }

  public static FragmentJingJiShiVideoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentJingJiShiVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // bind matches on this layout id, so the view must come from fragment_jing_ji_shi_video.
    return (FragmentJingJiShiVideoBinding)bind(component, view, R.layout.fragment_jing_ji_shi_video);
  }
}
