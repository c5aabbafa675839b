/*
 * Builds a timestamped entry marked aw.LEGIT by default, with text taken from a string or from a
 * throwable's stack traces. a(boolean) can switch the mark to aw.ALIEN and returns this for
 * chaining. a(bp, String) files the entry under the be whose c() matches the id, creating one when
 * needed.
 */
package u.aly;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Iterator;

public class ah extends av implements ef {

    public ah() {
        a(System.currentTimeMillis());
        a(aw.LEGIT);
    }

    public ah(String str) {
        this();
        a(str);
    }

    public ah(Throwable throwable) {
        this();
        a(a(throwable));
    }

    public ah a(boolean legit) {
        a(legit ? aw.LEGIT : aw.ALIEN);
        return this;
    }

    /**
     * Null gives null. Otherwise the throwable's full trace is written, followed by each cause's
     * own trace in chain order. An exception before the text is collected leaves the result null.
     */
    private String a(Throwable throwable) {
        if (throwable == null) {
            return null;
        }
        String str = null;
        try {
            Writer stringWriter = new StringWriter();
            PrintWriter printWriter = new PrintWriter(stringWriter);
            throwable.printStackTrace(printWriter);
            for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
                cause.printStackTrace(printWriter);
            }
            str = stringWriter.toString();
            printWriter.close();
            stringWriter.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public void a(bp container, String id) {
        be found = null;
        if (container.s() > 0) {
            Iterator it = container.u().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                be candidate = (be) it.next();
                if (id.equals(candidate.c())) {
                    found = candidate;
                    break;
                }
            }
        }
        be target = found;
        if (found == null) {
            target = new be();
            target.a(id);
            container.a(target);
        }
        // Whether found or newly created, the entry receives this event through a(this).
        target.a(this);
    }
}
