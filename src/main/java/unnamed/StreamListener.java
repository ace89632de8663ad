/*
 * Callbacks invoked for stream data, resets, requests and header blocks, each tagged with an int
 * as its first argument.
 */
package unnamed;

import java.util.List;

public interface StreamListener
{
    // Skips incoming data and accepts every request and header block.
    public static final StreamListener NO_OP = new StreamListener() {
        @Override
        public boolean onData(final int n, final DataSource dataSource, final int n2, final boolean b) {
            // Skipping the n2 units consumes the data, so the source moves past it without
            // anything reading it.
            dataSource.skip(n2);
            return true;
        }
        
        // A reset needs no cleanup here because this listener keeps no state.
        @Override
        public void onReset(final int n, final StreamError streamError) {
        }
        
        @Override
        public boolean onRequest(final int n, final List<HeaderEntry> list) {
            return true;
        }
        
        @Override
        public boolean onHeaders(final int n, final List<HeaderEntry> list, final boolean b) {
            return true;
        }
    };
    
    boolean onData(final int p0, final DataSource p1, final int p2, final boolean p3);
    
    void onReset(final int p0, final StreamError p1);
    
    boolean onRequest(final int p0, final List<HeaderEntry> p1);
    
    boolean onHeaders(final int p0, final List<HeaderEntry> p1, final boolean p2);
}
