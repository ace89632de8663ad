/*
 * Fans ad lifecycle callbacks out to up to four optional listeners: content, game, overlay and
 * reward. Each callback method picks which of these listeners receive it and wraps the call in a
 * Notifier. notifyIfPresent runs that notifier only when the listener is set, so unset listeners
 * are skipped silently. The listeners are assigned through static setters that take the target
 * instance. When one event reaches several listeners, they are notified in the order written, and
 * an exception thrown by one stops the rest.
 */
package unnamed;

public final class MultiListener implements ClickCallback, AppEventCallback, LoadCallback, EventCallback, ShowCallback, ImpressionCallback, FailureCallback, MetadataCallback, RewardCallback, LifecycleCallback {
    public ContentListener contentListener;
    public GameListener gameListener;
    public OverlayListener overlayListener;

    public RewardListener rewardListener;

    /**
     * Passing null clears the listener, so its events are dropped from then on.
     */
    public static void setContentListener(MultiListener multiListener, ContentListener contentListener) {
        multiListener.contentListener = contentListener;
    }

    public static void setRewardListener(MultiListener multiListener, RewardListener rewardListener) {
        multiListener.rewardListener = rewardListener;
    }

    public static void setOverlayListener(MultiListener multiListener, OverlayListener overlayListener) {
        multiListener.overlayListener = overlayListener;
    }

    public static void setGameListener(MultiListener multiListener, GameListener gameListener) {
        multiListener.gameListener = gameListener;
    }

    /**
     * Created once per instance, with a reference back to this listener.
     */
    public final ListenerRegistry registry = new ListenerRegistry(this, null);

    public final ListenerRegistry getRegistry() {
        return this.registry;
    }

    /**
     * With a null listener the notifier is never called. Otherwise the notifier receives the
     * listener as an Object and casts it to the type it expects.
     */
    public static void notifyIfPresent(Object listener, Notifier notifier) {
        if (listener != null) {
            notifier.dispatch(listener);
        }
    }

    @Override
    public final void onAppEvent(String name, String value) {
        // Events that carry data build a fresh notifier holding the values, while argument-free
        // events use shared instances or lambdas.
        notifyIfPresent(contentListener, new AppEventNotifier(name, value));
    }

    @Override
    public final void onVideoStarted() {
        notifyIfPresent(rewardListener, VideoStartedNotifier.INSTANCE);
    }

    @Override
    public final void onAdRequested() {
        notifyIfPresent(rewardListener, listener -> ((RewardListener) listener).onAdRequested());
    }

    @Override
    public final void onRewardGranted() {
        notifyIfPresent(rewardListener, RewardGrantedNotifier.INSTANCE);
    }

    @Override
    public final void onImpression() {
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onImpression());
    }

    @Override
    public final void onAdClosed() {
        // Closing reaches both the content and game listeners, content first.
        notifyIfPresent(contentListener, ClosedNotifier.INSTANCE);
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onAdClosed());
    }

    @Override
    public final void onAdLoaded() {
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdLoaded());
    }

    @Override
    public final void onAdLeftApplication() {
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdLeftApplication());
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onAdLeftApplication());
    }

    @Override
    public final void onAdPaused() {
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdPaused());
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onAdPaused());
    }

    @Override
    public final void onAdViewed() {
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdViewed());
        // Views go to the content and overlay listeners only.
        notifyIfPresent(overlayListener, listener -> ((OverlayListener) listener).onAdViewed());
    }

    @Override
    public final void onAdResumed() {
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdResumed());
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onAdResumed());
    }

    @Override
    public final void onPaidEvent(PaidEventData data) {
        notifyIfPresent(contentListener, new ContentPaidEventNotifier(data));
        notifyIfPresent(gameListener, new GamePaidEventNotifier(data));
        // Paid events reach three listeners, each through its own notifier type holding the same
        // data; the overlay listener does not receive them.
        notifyIfPresent(rewardListener, new RewardPaidEventNotifier(data));
    }

    @Override
    public final void onAdClicked() {
        // Clicks are the only event delivered to all four listeners.
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdClicked());
        notifyIfPresent(overlayListener, listener -> ((OverlayListener) listener).onAdClicked());
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onAdClicked());
        notifyIfPresent(rewardListener, listener -> ((RewardListener) listener).onAdClicked());
    }

    @Override
    public final void onRewarded(RewardInfo reward, String name, String value) {
        // Rewards go to the content and game listeners, not to the reward listener.
        notifyIfPresent(contentListener, new ContentRewardNotifier(reward, name, value));
        notifyIfPresent(gameListener, new GameRewardNotifier(reward, name, value));
    }

    @Override
    public final void onAdOpened() {
        notifyIfPresent(rewardListener, listener -> ((RewardListener) listener).onAdOpened());
    }

    @Override
    public final void onAdShown() {
        notifyIfPresent(rewardListener, listener -> ((RewardListener) listener).onAdShown());
    }

    @Override
    public final void onVideoCompleted() {
        notifyIfPresent(rewardListener, listener -> ((RewardListener) listener).onVideoCompleted());
    }

    @Override
    public final void onAdExpired() {
        notifyIfPresent(contentListener, listener -> ((ContentListener) listener).onAdExpired());
    }

    @Override
    public final void onShowFailed(int code) {
        // Show failures carry only an integer code and reach only the reward listener.
        notifyIfPresent(rewardListener, new ShowFailedNotifier(code));
    }

    @Override
    public final void onAdCompleted() {
        notifyIfPresent(contentListener, CompletedNotifier.INSTANCE);
        notifyIfPresent(gameListener, listener -> ((GameListener) listener).onAdCompleted());
    }

    @Override
    public final void onAdMetadata(AdMetadata adMetadata) {
        // Metadata reaches the game listener before the content listener, the reverse of the order
        // used by the other events shared between those two.
        notifyIfPresent(gameListener, new GameMetadataNotifier(adMetadata));
        notifyIfPresent(contentListener, new ContentMetadataNotifier(adMetadata));
    }
}
