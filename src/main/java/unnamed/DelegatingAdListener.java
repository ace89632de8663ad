/*
 * Fans ad lifecycle callbacks out to up to two listeners, dropping each call whose target is null.
 * Most events go only to delegate; onError, onAppEventMessage and onStatusChanged go only to
 * secondaryDelegate, onAdFinished goes to both, and onCustomEvent goes to neither. Every forwarder
 * and both setters are synchronized on this object. A listener swap through the setters therefore
 * never interleaves with a forward in progress, and callbacks arriving on several threads reach
 * the listeners one at a time.
 */
package unnamed;

public final class DelegatingAdListener extends AdListenerBase implements ExtendedAdListener
{
    /**
     * Primary target; while null, every event routed only to it is silently dropped.
     */
    public AdEventListener delegate;
    /**
     * Secondary target, receiving just onAdFinished, onError, onAppEventMessage and
     * onStatusChanged.
     */
    public SecondaryAdListener secondaryDelegate;
    
    /**
     * Pattern shared by the primary-only forwarders: lock this object, null-check delegate, pass
     * the arguments through unchanged.
     */
    @Override
    public final synchronized void onAdOpened() {
        if (this.delegate != null) {
            this.delegate.onAdOpened();
        }
    }
    
    @Override
    public final synchronized void onAdFailed(final int n) {
        if (this.delegate != null) {
            this.delegate.onAdFailed(n);
        }
    }
    
    @Override
    public final synchronized void onAdClicked() {
        if (this.delegate != null) {
            this.delegate.onAdClicked();
        }
    }
    
    @Override
    public final synchronized void onMessage(final String s) {
        if (this.delegate != null) {
            this.delegate.onMessage(s);
        }
    }
    
    @Override
    public final synchronized void onAdLoaded() {
        if (this.delegate != null) {
            this.delegate.onAdLoaded();
        }
    }
    
    @Override
    public final synchronized void onAdClosed() {
        if (this.delegate != null) {
            this.delegate.onAdClosed();
        }
    }
    
    @Override
    public final synchronized void onAdLeftApp() {
        if (this.delegate != null) {
            this.delegate.onAdLeftApp();
        }
    }
    
    @Override
    public final synchronized void onAdExpanded() {
        if (this.delegate != null) {
            this.delegate.onAdExpanded();
        }
    }
    
    @Override
    public final synchronized void onAdReceived(final AdRequestInfo adRequestInfo) {
        if (this.delegate != null) {
            this.delegate.onAdReceived(adRequestInfo);
        }
    }
    
    /**
     * The only event forwarded to both listeners, primary first; a null primary does not stop the
     * secondary call.
     */
    @Override
    public final synchronized void onAdFinished() {
        if (this.delegate != null) {
            this.delegate.onAdFinished();
        }
        if (this.secondaryDelegate != null) {
            this.secondaryDelegate.onAdFinished();
        }
    }
    
    @Override
    public final synchronized void onAdStarted() {
        if (this.delegate != null) {
            this.delegate.onAdStarted();
        }
    }
    
    /**
     * Errors reach only the secondary listener, so with secondaryDelegate null an error is dropped
     * even when delegate is set.
     */
    @Override
    public final synchronized void onError(final int n, final String s) {
        if (this.secondaryDelegate != null) {
            this.secondaryDelegate.onError(n, s);
        }
    }
    
    @Override
    public final synchronized void onAnnouncement(final AdMetadata adMetadata) {
        if (this.delegate != null) {
            this.delegate.onAnnouncement(adMetadata);
        }
    }
    
    @Override
    public final synchronized void onAdDismissed() {
        if (this.delegate != null) {
            this.delegate.onAdDismissed();
        }
    }
    
    @Override
    public final synchronized void onAppEventMessage(final AdMetadata adMetadata) {
        if (this.secondaryDelegate != null) {
            this.secondaryDelegate.onAppEventMessage(adMetadata);
        }
    }
    
    @Override
    public final synchronized void onAdReady() {
        if (this.delegate != null) {
            this.delegate.onAdReady();
        }
    }
    
    @Override
    public final synchronized void onAdRewardEarned(final RewardItem rewardItem) {
        if (this.delegate != null) {
            this.delegate.onAdRewardEarned(rewardItem);
        }
    }
    
    @Override
    public final synchronized void onStatusChanged(final int n) {
        if (this.secondaryDelegate != null) {
            this.secondaryDelegate.onStatusChanged(n);
        }
    }
    
    @Override
    public final synchronized void onAdEvent(final String s, final String s2) {
        if (this.delegate != null) {
            this.delegate.onAdEvent(s, s2);
        }
    }
    
    @Override
    public final synchronized void onAdDestroyed() {
        if (this.delegate != null) {
            this.delegate.onAdDestroyed();
        }
    }
    
    @Override
    public final synchronized void onCustomEvent(final CustomEventInfo customEventInfo, final String s) {
    }
    
    /**
     * Passing null turns off forwarding of primary events; the lock makes the change wait for any
     * forward already running.
     */
    public final synchronized void setDelegate(final AdEventListener delegate) {
        this.delegate = delegate;
    }
    
    /**
     * Same locking as setDelegate; null stops the three secondary-only events and the second
     * onAdFinished call.
     */
    @Override
    public final synchronized void setSecondaryDelegate(final SecondaryAdListener secondaryDelegate) {
        this.secondaryDelegate = secondaryDelegate;
    }
}
