/*
 * Reflectively calls a static method with a value from the supplied source and maps the integer it
 * returns to a StatusCode, which is stored on the shared target while holding its lock. The
 * superclass receives fixed strings and the number 94 in place of the label, detail and extra
 * arguments.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public final class ReflectiveInvokeTask extends ReflectiveCallTask {
    public final ValueSource valueProvider;

    public ReflectiveInvokeTask(TaskRunner taskRunner, String label, String detail, TaskConfig config, int taskId, int extra, ValueSource source) {
        super(taskRunner, "u0deiS9oYmD364nfSsTKCoaogh75qkGLLRLBySCBi52jAL+3CKcuH0JuOgAzQyxJ", "All9dLPTMel/eCIBoDimh2kew7aPoVe9eZ80kN1esN4=", config, taskId, 94);
        this.valueProvider = source;
    }

    @Override
    public final void runReflection() throws IllegalAccessException, InvocationTargetException {
        // The null receiver makes this a static call. The result is cast to Integer and unboxed,
        // so a null return throws NullPointerException.
        int value = (Integer) method.invoke(null, this.valueProvider.getValue());
        synchronized (target) {
            target.setResult(StatusCode.fromValue(value));
        }
    }
}
