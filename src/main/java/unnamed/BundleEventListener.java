/*
 * Callback for an event identified by a string and carrying an Android Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface BundleEventListener
{
    void onEvent(final String p0, final Bundle p1);
}
