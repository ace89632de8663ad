/*
 * Generic single-method function from TInput to TResult, also typed by an exception parameter.
 */
package unnamed;

public interface ThrowingFunction<TInput, TResult, TException extends Throwable>
{
    TResult apply(final TInput p0);
}
