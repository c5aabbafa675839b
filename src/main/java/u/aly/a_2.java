/*
 * Tracks changes of an identifier that subclasses supply through f(), keyed by the name in c. a()
 * normalizes the current value and compares it with the one held in record e. On a change it
 * updates e and appends an az event to list d. State can also be restored from a bb source with
 * a(bb).
 */
package u.aly;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class a_2 {

    private List<az> d; // recorded change events
    private ba e; // current value record

    private final int a = 10; // max number of kept events

    private final int b = 20; // count limit checked by c()

    private final String c;

    public a_2(String str) {
        c = str;
    }

    public boolean a() {
        return g();
    }

    public String b() {
        return c;
    }

    public boolean c() {
        // True while no record exists yet or e.j() is at most 20.
        return ((e == null) || (e.j() <= b));
    }

    private boolean g() {
        String sessionId = ((e == null) ? null : e.c());
        int oldInterval = (e == null) ? 0 : e.j();
        // Normalized value; null means there is nothing valid to record, so no change is reported.
        String newSessionId = a(f());
        if (newSessionId == null || newSessionId.equals(sessionId)) {
            return false;
        }
        if (e == null) {
            e = new ba();
        }
        e.a(newSessionId);
        e.a((System.currentTimeMillis()));
        // The count read from e.j() is written back one higher, so each detected change adds one.
        e.a(oldInterval + 1);
        // Generate a session event
        az event = new az();
        event.a(c);
        event.c(newSessionId);
        event.b(sessionId);
        event.a(e.f());
        // test and make sure we aren't filling up with events
        if (d == null) {
            d = new ArrayList<az>(2);
        }
        d.add(event);
        // The oldest event is dropped once the list exceeds its cap, so only the latest ten are
        // kept.
        if (d.size() > a) {
            d.remove(0);
        }
        return true;
    }

    public ba d() {
        return e;
    }

    public List<az> e() {
        return d;
    }


    public void a(List<az> list) {
        d = list;
    }


    /**
     * For example, "  Unknown " and " 0 " give null, while " abc " gives "abc".
     */
    public String a(String str) {
        if (str == null) {
            return null;
        }
        str = str.trim();
        if (str.length() == 0) {
            return null;
        }
        if ("0".equals(str))
            return null;
        if ("unknown".equals(str.toLowerCase(Locale.US))) {
            return null;
        }
        return str;
    }

    public abstract String f();

    public void a(bb source) {
        // The record is taken from source.d() under this tracker's name; matching events from
        // source.j() are appended without the size cap.
        e = (ba) source.d().get(c);
        // Now, filter the global events that attach these back to their
        // respective identities
        List<az> globalEvents = source.j();
        if (globalEvents != null && globalEvents.size() > 0) {
            if (d == null) {
                d = new ArrayList<az>();
            }
            for (az evt : globalEvents) {
                if (c.equals(evt.a)) {
                    d.add(evt);
                }
            }
        }
    }
}
