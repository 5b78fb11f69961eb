package com.example.module_zqc_jing_ji_shi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.ViewDataBinding;

import com.example.module_zqc_jing_ji_shi.databinding.FragmentJingJiShiVideoBinding;
import com.example.module_zqc_jing_ji_shi.databinding.FragmentJjsMainBinding;
import com.example.module_zqc_jing_ji_shi.databinding.FragmentQuestionsManageBinding;

/**
 * Maps this module's fragment data-binding layouts to their bindings; the data-binding compiler
 * would generate this for the app that holds the module. R ids are not constants in a library,
 * hence if/else rather than switch. Other layouts give null.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  @Override
  public ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId) {
    if (layoutId == R.layout.fragment_jjs_main) {
      return new FragmentJjsMainBinding(bindingComponent, view, 0,
          view.findViewById(R.id.bannerContainer)) {};
    } else if (layoutId == R.layout.fragment_questions_manage) {
      return new FragmentQuestionsManageBinding(bindingComponent, view, 0,
          view.findViewById(R.id.bannerContainer),
          view.findViewById(R.id.informationFlowContainer)) {};
    } else if (layoutId == R.layout.fragment_jing_ji_shi_video) {
      return new FragmentJingJiShiVideoBinding(bindingComponent, view, 0,
          view.findViewById(R.id.bannerContainer)) {};
    }
    return null;
  }
}
