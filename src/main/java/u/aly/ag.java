/*
 * Builds a counted event entry from a name, up to ten typed properties, a count and an optional
 * amount, stamped with the current time. a(bp, String) then files the entry under the be whose c()
 * matches the id, creating and adding that be when none exists. Two static helpers build an af
 * from three values and join two strings.
 */
package u.aly;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class ag extends ax implements ef {
    /**
     * map must be non-null. A count of zero or less becomes 1, and an amount of zero or less is
     * not set.
     */
    public ag(String str, Map<String, Object> map, long amount, int count) {
        super();
        a(str);
        b(System.currentTimeMillis());
        if (map.size() > 0) {
            a(b(map));
        }
        a(count <= 0 ? 1 : count);
        if (amount > 0) {
            a(amount);
        }
    }


    private HashMap<String, bj> b(Map<String, Object> map) {
        Iterator it = map.entrySet().iterator();
        HashMap<String, bj> hashMap = new HashMap<String, bj>();
        // at most 10 entries with a supported value are taken
        for (int i = 0; i < 10; ) {
            if (!it.hasNext()) {
                break;
            }
            // Strings stay text, while Long, Integer, Float and Double become long, so 3.9 turns
            // into 3. Entries whose bj returns false from k() are skipped and not counted, so from
            // twelve entries where two fail k(), the other ten are taken.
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

    public static af a(String first, String second, Map<String, Object> map) {
        af result = new af();
        result.b = first;
        result.c = second;
        result.d = map;
        return result;
    }

    /**
     * For example, "pay" and "_ok" give "pay_ok".
     */
    public static String b(String prefix, String suffix, Map<String, Object> map) {
        String key = prefix + suffix;
        return key;
    }

    @Override
    public void a(bp container, String id) {
        be found = null;
        // Searches only when container.s() is positive, and the first be whose c() equals id wins.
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
