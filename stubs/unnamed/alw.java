// Stand-in for Clearcut's LogEventBuilder as experiment-token injection sees it.
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

public class alw {
    /** The logger the event goes to. */
    public final EventLogClient a;
    /** Config packages whose experiment tokens the event takes. */
    public final Collection j = new ArrayList();
    /** Experiment ids whose tokens are looked up one by one. */
    public List d;
    /** Packages the event's tokens came from. */
    public Set h;
    /** Experiment tokens the event carries. */
    public List f;

    public alw(EventLogClient logger) {
        this.a = logger;
    }
}
