/*
 * Abstract NodeBase that leaves range matching to subclasses and fixes readiness to true and depth
 * to zero.
 */
package unnamed;

public abstract class BaseSubsetMatcher extends NodeBase
{
    public abstract boolean matchesRange(final NodeBase p0, final int p1, final int p2);
    
    @Override
    public final boolean isReady() {
        return true;
    }
    
    @Override
    public final int getDepth() {
        return 0;
    }
}
