/*
 * Wraps fastjson for parsing and serializing beans, and uses org.json to assemble an upload
 * payload from StatInfo records. toJsonFiltered serializes through SavedFieldFilter, so zero
 * Integers, nulls and a property named saved are dropped.
 */
package common;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import java.util.List;

import javaBean.StatInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConverter {

    public static List<String> parseStringList(String jsonString) {
        return JSON.parseArray(jsonString, String.class);
    }

    public static <T> T parseObject(String jsonString, Class<T> clazz) {
        return JSON.parseObject(jsonString, clazz);
    }

    public static String toJson(Object object) {
        return JSON.toJSONString(object);
    }

    public static <T> List<T> parseObjectList(String jsonString, Class<T> clazz) {
        return JSON.parseArray(jsonString, clazz);
    }

    public static String toUploadJson(List<StatInfo> data) {
        JSONArray array = new JSONArray();
        // Each record's upload data must be a JSON object string; one that fails to parse is
        // skipped after printing its stack trace, so the array may hold fewer entries than the
        // list.
        for (StatInfo info : data) {
            try {
                String json = info.getUploadData();
                JSONObject jso = new JSONObject(json);
                array.put(jso);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array.toString();
    }

    public static String toJsonFiltered(Object object) {
        return JSON.toJSONString(object, new SavedFieldFilter(), new SerializerFeature[0]);
    }
}
