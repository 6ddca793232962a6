/*
 * Converts a result's response bean to a JSONObject by first flattening it with Normalizer into an
 * ordered list of name/value pairs and then walking that list. A LinkedList value is a nested pair
 * list and becomes a nested object, any other List becomes an array, and a String is stored as it
 * is; values of other types are not added.
 */
package com.bea.wlp.rest.results;

import com.bea.wlp.rest.format.Normalizer;
import com.bea.wlp.rest.format.Normalizer.Pair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.bea.wlp.rest.logging.RestLoggerFactory;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class JSONFormatter implements Formatter {
    public Object format(RestResult result) {

        Object bean = result.getResponseBean();

        LinkedList<Pair> map = Normalizer.normalize(bean);
        return listToJSON(map);
    }


    private JSONObject listToJSON(List<Pair> map) {
        JSONObject json = new JSONObject();
        Pair<String, Object> pair;
        Iterator<Pair> iterator;

        if (map != null) {
            iterator = map.iterator();
            while (iterator.hasNext()) {
                pair = iterator.next();
                String name = pair.first;
                Object value = pair.second;

                try {
                    if (value == null) {
                        json.put(name, value);
                    }
                    // The LinkedList test must come before the List test, because a LinkedList is
                    // also a List and would otherwise be turned into an array.
                    if (value instanceof String) {
                        json.put(name, value);
                    } else if (value instanceof LinkedList) {
                        json.put(name, listToJSON((LinkedList<Pair>) value));
                    } else if (value instanceof List) {
                        json.put(name, toJSONArray((List<Pair>) value));
                    }
                } catch (JSONException e) {
                    // A failing entry is logged with its name and value and then skipped, so the
                    // remaining pairs are still added.
                    RestLoggerFactory.getRestLogger().logJSONFormattingErrorWithValues(name, value, e);
                }
            }
        }
        return json;
    }

    private JSONArray toJSONArray(List<Pair> list) {
        JSONArray jsonArray = new JSONArray();

        Iterator<Pair> iterator = list.iterator();

        while (iterator.hasNext()) {
            Pair pair = iterator.next();

            // An array element whose value is a LinkedList becomes an object; any other element is
            // added as its raw value.
            if (pair.second instanceof LinkedList) {
                jsonArray.put(listToJSON((List<Pair>) pair.second));
            } else {
                jsonArray.put(pair.second);
            }
        }

        return jsonArray;
    }
}
