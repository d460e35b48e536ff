/*
 * Stand-in for the data-binding runtime's DataBindingUtil (that runtime is served by no registry
 * here), with the members this app calls.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

public class DataBindingUtil {

    /** The app declares no binding adapters, so no component is ever set and bindings get null. */
    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent,
                getDefaultComponent());
    }
}
