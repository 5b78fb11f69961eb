// Stand-in for androidx.databinding.DataBindingUtil (databinding-runtime is not served): inflates
// a layout and binds it through the module's mapper.
package androidx.databinding;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class DataBindingUtil {
  // The data-binding compiler would generate this mapper for the app that holds this module.
  private static final DataBinderMapper sMapper =
      new com.example.module_zqc_jing_ji_shi.DataBinderMapperImpl();

  private DataBindingUtil() {
  }

  @Nullable
  public static Object getDefaultComponent() {
    return null;
  }

  public static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater,
      int layoutId, @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
  }

  static <T extends ViewDataBinding> T inflate(@NonNull LayoutInflater inflater, int layoutId,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
    // Inflated unattached so the parent still supplies layout params, then attached by hand.
    View root = inflater.inflate(layoutId, parent, false);
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return bind(bindingComponent, root, layoutId);
  }

  /** The mapper's binding for root; IllegalArgumentException if it does not know layoutId. */
  @SuppressWarnings("unchecked")
  static <T extends ViewDataBinding> T bind(@Nullable Object bindingComponent, @NonNull View root,
      int layoutId) {
    ViewDataBinding binding = sMapper.getDataBinder(bindingComponent, root, layoutId);
    if (binding == null) {
      String name;
      try {
        name = root.getResources().getResourceName(layoutId);
      } catch (Resources.NotFoundException e) {
        name = "0x" + Integer.toHexString(layoutId);
      }
      throw new IllegalArgumentException("No data binding for layout " + name);
    }
    return (T) binding;
  }
}
