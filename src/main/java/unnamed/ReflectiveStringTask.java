/*
 * Reflective call task whose step invokes a static, argument-free method and hands its String
 * result to the runner.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveStringTask extends ReflectiveCallTask
{
    public ReflectiveStringTask(final TaskRunner taskRunner, final String className, final String methodName, final TaskConfig taskConfig, final int index, final int code) {
        super(taskRunner, "r9vC7hAii/auIXsvdkZY1/L1Y60EZEfieXk6UMkf1Mt6AMxWfMB7bOWsIxsUn/Ml", "P/btXaRlOFRy+52+xT89ipfUbwbrznHOdZP9Kk/W7I4=", taskConfig, index, 89);
    }
    
    @Override
    public final void invokeMethod() throws IllegalAccessException, InvocationTargetException {
        // A null target requires a static method; a non-String return throws ClassCastException
        // here.
        final String result = (String)this.method.invoke(null);
        synchronized (this.runner) {
            this.runner.setResult(result);
        }
    }
}
