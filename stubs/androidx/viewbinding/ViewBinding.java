// Stand-in for androidx.viewbinding:viewbinding (served only by Google's repository, not here):
// the one interface that generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
