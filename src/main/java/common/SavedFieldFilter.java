/*
 * fastjson property filter that omits Integer values of zero, null values and any property named
 * saved, keeping everything else.
 */
package common;

import com.alibaba.fastjson.serializer.PropertyFilter;

final class SavedFieldFilter implements PropertyFilter {
    @Override
    public boolean apply(Object obj, String fieldName, Object value) {
        if (value instanceof Integer && (int) value == 0) {
            return false;
        }

        if (value == null) {
            return false;
        }

        if ("saved".equals(fieldName)) {
            return false;
        }

        return true;
    }
}
