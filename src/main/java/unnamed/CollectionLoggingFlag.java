/*
 * Exposes one boolean feature flag for the measurement package, defaulting to true, by reading a
 * static flag object created once when the class loads.
 */
package unnamed;

public final class CollectionLoggingFlag implements CollectionLoggingFlags {
    public final static FeatureFlag collectionLogFlag = new FlagFactory(FlagUris.forPackage("com.google.android.gms.measurement")).withDefaults().createFlag("measurement.collection.log_event_and_bundle_v2", true);

    @Override
    public final boolean isEnabled() {
        return (Boolean) collectionLogFlag.get();
    }
}
