// Stand-in for androidx.databinding.DataBinderMapper (databinding-runtime is not served): turns an
// inflated layout into its binding, or null for a layout it does not know.
package androidx.databinding;

import android.view.View;

public abstract class DataBinderMapper {
  public abstract ViewDataBinding getDataBinder(Object bindingComponent, View view, int layoutId);
}
