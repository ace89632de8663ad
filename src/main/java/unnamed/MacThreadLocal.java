/*
 * Gives each thread its own Mac, created and keyed from macConfig on that thread's first get, so
 * threads never share one Mac's state.
 */
package unnamed;

import java.security.GeneralSecurityException;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal
{
    public final MacParams macConfig;
    
    public MacThreadLocal(MacParams macConfig) {
        this.macConfig = macConfig;
    }
    
    @Override
    public final Mac initialValue() {
        try {
            final Mac mac = (Mac) security.provider.createMac(MacParams.getAlgorithm(this.macConfig));
            mac.init(MacParams.getKey(this.macConfig));
            return mac;
        }
        catch (GeneralSecurityException ex) {
            // Wrapping makes a bad algorithm or key surface as an unchecked exception from get.
            throw new IllegalStateException(ex);
        }
    }
}
