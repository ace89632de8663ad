/*
 * Holds one integer resource id, assigned once in the static initializer.
 */
package unnamed;

public final class ResourceIdHolder
{
    public static final int resourceId;
    
	static {
        resourceId = 2131034178;
    }
}
