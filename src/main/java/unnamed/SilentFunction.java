/*
 * Script function registered as "silent" that ignores its call context and arguments and returns
 * itself.
 */
package unnamed;

import java.util.List;

public final class SilentFunction extends NamedFunction
{
    public SilentFunction(final ScriptContext scriptContext, final String s) {
        super("silent");
    }
    
    @Override
    public final ScriptValue evaluate(final CallContext callContext, final List list) {
        return this;
    }
}
