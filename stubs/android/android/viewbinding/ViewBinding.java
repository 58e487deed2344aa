// Stands in for com.android.databinding:viewbinding (not served on Maven Central): ViewDataBinding implements it.
package android.viewbinding;

import android.view.View;

/** A binding that holds a root view. */
public interface ViewBinding {
    View getRoot();
}
