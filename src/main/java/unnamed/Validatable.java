/*
 * Single boolean check that an implementation uses to report its validity.
 */
package unnamed;

public interface Validatable
{
    boolean isValid();
}
