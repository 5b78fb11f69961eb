/*
 * Hooks the activity_questions_manage_activtiy layout into the data binding library, with its
 * ConstraintLayout root available as main. Calls without a component take
 * DataBindingUtil.getDefaultComponent() and forward to the component overloads. Those pass
 * R.layout.activity_questions_manage_activtiy to ViewDataBinding, which builds the instance, and
 * bind does the same for a view that already exists.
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

public abstract class ActivityQuestionsManageActivtiyBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout main;

  /**
   * Forwards component, root view and _localFieldCount to ViewDataBinding; main is stored as
   * passed.
   */
  protected ActivityQuestionsManageActivtiyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout main) {
    super(_bindingComponent, _root, _localFieldCount);
    this.main = main;
  }

  @NonNull
  public static ActivityQuestionsManageActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionsManageActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attachment to root is decided by attachToRoot inside inflateInternal, not by this method.
    return ViewDataBinding.<ActivityQuestionsManageActivtiyBinding>inflateInternal(inflater, R.layout.activity_questions_manage_activtiy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityQuestionsManageActivtiyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityQuestionsManageActivtiyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned view.
    return ViewDataBinding.<ActivityQuestionsManageActivtiyBinding>inflateInternal(inflater, R.layout.activity_questions_manage_activtiy, null, false, component);
  }

  public static ActivityQuestionsManageActivtiyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityQuestionsManageActivtiyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The library returns a ViewDataBinding, hence the cast; the layout id tells it which layout
    // view came from.
    return (ActivityQuestionsManageActivtiyBinding)bind(component, view, R.layout.activity_questions_manage_activtiy);
  }
}
