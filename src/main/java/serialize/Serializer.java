/*
 * One shared Gson, which is thread-safe, maps every message body to and from JSON by field name.
 */
package serialize;

import com.google.gson.Gson;

/**
 * Turns message bodies into JSON and back.
 */
public class Serializer {

    private static final Gson GSON = new Gson();

    public static String serialize(Object obj) {
        return GSON.toJson(obj);
    }

    public static <T> T deserialize(String json, Class<T> clazz) {
        return GSON.fromJson(json, clazz);
    }
}
