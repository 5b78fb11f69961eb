/*
 * Binding for fragment_questions_manage that exposes two containers, bannerContainer and
 * informationFlowContainer. The inflate and bind overloads without a component use
 * DataBindingUtil's default component and forward to the deprecated overloads. Those resolve
 * everything by this layout id through ViewDataBinding. The class is abstract, and
 * DataBinderMapperImpl in this module builds an anonymous subclass for this layout id. It passes
 * view.findViewById results for both ids in the same order as the constructor's parameters.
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
 * Data-binding holder for fragment_questions_manage. Its view fields are the bannerContainer and
 * informationFlowContainer FrameLayouts.
 */
public abstract class FragmentQuestionsManageBinding extends ViewDataBinding {
  /**
   * Taken from the first FrameLayout argument, which the mapper fills from R.id.bannerContainer.
   */
  @NonNull
  public final FrameLayout bannerContainer;

  /**
   * Taken from the second FrameLayout argument, which the mapper fills from
   * R.id.informationFlowContainer. Swapping the arguments there would swap the two fields.
   */
  @NonNull
  public final FrameLayout informationFlowContainer;

  /**
   * DataBinderMapperImpl passes 0 for _localFieldCount, so no observable fields are watched.
   */
  protected FragmentQuestionsManageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FrameLayout bannerContainer,
      FrameLayout informationFlowContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerContainer = bannerContainer;
    this.informationFlowContainer = informationFlowContainer;
  }

  @NonNull
  public static FragmentQuestionsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot reach the layout inflater as given; attachToRoot true adds the view to
    // root.
    return ViewDataBinding.<FragmentQuestionsManageBinding>inflateInternal(inflater, R.layout.fragment_questions_manage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentQuestionsManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentQuestionsManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated without a parent and not attached, so the caller places the returned root view.
    return ViewDataBinding.<FragmentQuestionsManageBinding>inflateInternal(inflater, R.layout.fragment_questions_manage, null, false, component);
  }

  public static FragmentQuestionsManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentQuestionsManageBinding bind(@NonNull View view,
      @Nullable Object component) {
    // bind matches on this layout id, so the view must come from fragment_questions_manage.
    return (FragmentQuestionsManageBinding)bind(component, view, R.layout.fragment_questions_manage);
  }
}
