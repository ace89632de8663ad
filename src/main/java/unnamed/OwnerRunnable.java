/*
 * Task that, when run, refreshes the state object ServiceOwner.getState returns for its owner.
 */
package unnamed;

public final class OwnerRunnable implements Runnable
{
    public final ServiceOwner owner;
    
    @Override
    public final void run() {
        ServiceOwner.getState(this.owner).refresh();
    }
    
    public OwnerRunnable(final ServiceOwner owner) {
        this.owner = owner;
    }
}
