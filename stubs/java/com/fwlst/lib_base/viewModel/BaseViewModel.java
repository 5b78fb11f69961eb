// Stand-in for BaseViewModel of com.fwlst.lib_base (the app maker's private base library, not
// served): a plain ViewModel.
package com.fwlst.lib_base.viewModel;

import androidx.lifecycle.ViewModel;

public class BaseViewModel extends ViewModel {
}
