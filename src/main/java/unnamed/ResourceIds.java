/*
 * Holds one integer layout resource id as a compile-time constant.
 */
package unnamed;

public final class ResourceIds {
    public static final int layoutResId = 2130903370;
}
