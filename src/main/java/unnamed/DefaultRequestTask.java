/*
 * Message builder that starts from the default RequestMessage instance.
 */
package unnamed;

public final class DefaultRequestTask extends MessageBuilder implements MessageAccessor {
    public DefaultRequestTask(BuilderToken token) {
        super(RequestMessage.getDefaultInstance());
    }
}
