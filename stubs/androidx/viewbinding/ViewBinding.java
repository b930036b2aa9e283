/*
 * Stand-in for androidx.databinding:viewbinding, which no reachable registry serves: the one interface
 * that the generated *Binding classes implement.
 */
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
