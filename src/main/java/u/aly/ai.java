/*
 * Builds an event entry from a name and up to ten typed properties, stamped with the current time
 * and given a count of at least 1. a(bp, String) finds or creates the be whose c() equals the id
 * and attaches this entry with b(this), where ag and ah use a(this).
 */
package u.aly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ai extends ax implements ef {

    /**
     * map must be non-null; an empty map sets no properties.
     */
    public ai(String str, Map<String, Object> map) {
        a(str);
        b(System.currentTimeMillis());
        if (map.size() > 0) {
            a(b(map));
        }
        // The inherited field d is kept as the count if positive, otherwise the count becomes 1.
        a((this.d > 0) ? this.d : 1);
    }

    private HashMap<String, bj> b(Map<String, Object> map) {
        Iterator<Map.Entry<String, Object>> it = map.entrySet().iterator();
        HashMap<String, bj> hashMap = new HashMap<String, bj>();
        // at most 10 entries with a supported value are taken
        for (int i = 0; i < 10; ) {
            if (!it.hasNext()) {
                break;
            }
            // Conversion follows the same rule as in ag: Float and Double are truncated, so 2.5
            // becomes 2, and entries failing k() do not count toward the ten.
            Map.Entry entry = (Map.Entry) it.next();
            bj property = new bj();
            Object value = entry.getValue();
            if (value instanceof String) {
                property.b((String) value);
            } else if (value instanceof Long) {
                property.b(((Long) value).longValue());
            } else if (value instanceof Integer) {
                property.b(((Integer) value).longValue());
            } else if (value instanceof Float) {
                property.b(((Float) value).longValue());
            } else if (value instanceof Double) {
                property.b(((Double) value).longValue());
            }
            if (!property.k()) {
                continue;
            }
            hashMap.put((String) entry.getKey(), property);
            i++;
        }
        return hashMap;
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
        // Attaches with b(this) rather than a(this).
        target.b(this);
    }
}
