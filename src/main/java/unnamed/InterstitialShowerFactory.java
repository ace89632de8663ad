/*
 * Loads and shows interstitial ads through the adapter held in an AdapterBinding. loadAdapter
 * passes the ad unit id, the server parameters and the JSON extras to the adapter as strings.
 * createAd builds an AdTask whose show action installs the renderer and then calls show or
 * showWithContext, depending on how the build version compares with a flag threshold. The task's
 * events feed an AdapterEventListener on the given executor, and the binding's listener is pointed
 * at the task's delegate before the task's result is returned.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class InterstitialShowerFactory implements InterstitialLoader {
    public final Context context;
    public final SdkSettings adSettings;
    public final AdTaskFactory taskFactory;
    public final Executor executor;

    public InterstitialShowerFactory(Context context, SdkSettings settings, AdTaskFactory factory, Executor executor) {
        this.context = context;
        this.adSettings = settings;
        this.taskFactory = factory;
        this.executor = executor;
    }

    @Override
    public final void loadAdapter(AdRequestContext requestContext, AdResponse response, AdapterBinding binding) throws AdapterException {
        ((AdapterWrapper) binding.adapter).loadInterstitial(this.context, requestContext.request.params.adUnitId, response.serverParameters.toString(), JsonHelper.toJsonString(response.adapterExtras), (AdListener2) binding.listener);
    }

    @Override
    public final Object createAd(AdRequestContext requestContext, AdResponse response, AdapterBinding binding) {
        AdTask task = this.taskFactory.create(new TaskRequest(requestContext, response, binding.key), new ShowAction((renderer, context, callback) -> {
            try {
                ((AdapterWrapper) binding.adapter).setRenderer(renderer);
                int version = this.adSettings.buildVersion;
                ConfigFlag threshold = ConfigFlags.SHOW_VERSION_THRESHOLD;
                // Older builds show without a context
                if (version < ((Integer) FlagStore.getInstance().get(threshold)).intValue()) {
                    ((AdapterWrapper) binding.adapter).show();
                } else {
                    ((AdapterWrapper) binding.adapter).showWithContext(context);
                }
            } catch (AdapterException e) {
                AdLog.error("Cannot show interstitial.");
                // An adapter failure is logged and rethrown as a TaskException carrying the
                // underlying cause, so the task sees the show as failed.
                throw new TaskException(e.getCause());
            }
        }, null));
        task.events().addListener(new AdapterEventListener((AdapterWrapper) binding.adapter), this.executor);
        ((DelegatingAdListener) binding.listener).setDelegate(task.getDelegate());
        return task.getResult();
    }
}
