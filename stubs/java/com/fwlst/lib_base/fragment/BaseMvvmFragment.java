// Stand-in for BaseMvvmFragment of com.fwlst.lib_base (the app maker's private base library,
// not served): inflates the data-binding layout of initLayout(), keeps binding and mContext, and
// calls initView once the view exists.
package com.fwlst.lib_base.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import com.fwlst.lib_base.viewModel.BaseViewModel;

public abstract class BaseMvvmFragment<V extends ViewDataBinding, VM extends BaseViewModel>
    extends Fragment {
  protected V binding;
  protected Context mContext;

  public abstract int initLayout();

  public abstract int initBR();

  // Parameters are left unannotated: the Kotlin fragments override with View? and Bundle?.
  public abstract void initView(View view, Bundle savedInstanceState);

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    mContext = context;
  }

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, initLayout(), container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Called here, not in onCreateView, because initView uses viewLifecycleOwner.
    initView(view, savedInstanceState);
  }
}
