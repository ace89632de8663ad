/*
 * Forwards load callbacks from an ad adapter to the listener held in an AdapterBinding. Before
 * reporting, it stores any loaded content or view on the ContentHost. Both success paths end with
 * onAdFinished, and a load failure is reported as error code 0 with its message.
 */
package unnamed;

import android.view.View;

public final class ContentCallbackBridge extends AdCallbackStub {
    public final ContentHost host;
    public final AdapterBinding bridge;

    public ContentCallbackBridge(ContentHost host, AdapterBinding bridge, BridgeMarker marker) {
        this.host = host;
        this.bridge = bridge;
    }

    @Override
    public final void onMetadataReceived(AdMetadata adMetadata) {
        ((DelegatingAdListener) this.bridge.listener).onAppEventMessage(adMetadata);
    }

    @Override
    public final void onContentLoaded(LoadedContent content) {
        ContentHost.setContent(this.host, content);
        ((DelegatingAdListener) this.bridge.listener).onAdFinished();
    }

    @Override
    public final void onViewLoaded(WrappedObject wrapper) {
        // The wrapper is unwrapped and cast to View, so a ClassCastException follows if it holds
        // anything else, and the listener is not notified.
        ContentHost.setView(this.host, (View) WrapperUtils.unwrap(wrapper));
        ((DelegatingAdListener) this.bridge.listener).onAdFinished();
    }

    @Override
    public final void onLoadFailed(String message) {
        ((DelegatingAdListener) this.bridge.listener).onError(0, message);
    }
}
