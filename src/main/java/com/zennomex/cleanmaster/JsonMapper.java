package com.zennomex.cleanmaster;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Reads JSON text into the app's plain classes: an object's keys fill the public fields of the
 * same names, an array fills a list, and missing keys leave the field as it is.
 */
public class JsonMapper {
    /**
     * Supplies the empty object for every non-primitive, non-String type that convert fills.
     */
    public final ConstructorRegistry constructors = new ConstructorRegistry();

    /** Empty text gives null; text that is not JSON of the type throws JsonFormatException. */
    public Object fromJson(String json, Type type) {
        // Whitespace-only text counts as empty and gives null.
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return convert(new JSONTokener(json).nextValue(), type);
        } catch (Exception e) {
            throw new JsonFormatException(e);
        }
    }

    @SuppressWarnings("unchecked")
    public Object convert(Object value, Type type) throws Exception {
        // JSON null gives null for any type. Setting that null into a primitive field throws,
        // which fails the whole read.
        if (value == JSONObject.NULL) {
            return null;
        }
        // Only a Class or a ParameterizedType gets past this cast. A wildcard or a type variable
        // throws.
        Class<?> raw = (Class<?>) (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type);
        if (raw == String.class) {
            // Any value is taken as its text, so the number 12 reads as "12".
            return value.toString();
        } else if (raw == int.class || raw == Integer.class) {
            // Numbers are narrowed by Number: 2.9 read as an int gives 2. A quoted "5" fails the
            // cast.
            return ((Number) value).intValue();
        } else if (raw == long.class || raw == Long.class) {
            return ((Number) value).longValue();
        } else if (raw == double.class || raw == Double.class) {
            return ((Number) value).doubleValue();
        } else if (raw == float.class || raw == Float.class) {
            return ((Number) value).floatValue();
        } else if (raw == boolean.class || raw == Boolean.class) {
            return (Boolean) value;
        }
        Object result = constructors.get(raw).create();
        if (result instanceof Collection) {
            // A collection needs its element type as the first type argument. A raw List fails
            // this cast.
            Type itemType = ((ParameterizedType) type).getActualTypeArguments()[0];
            JSONArray array = (JSONArray) value;
            for (int i = 0; i < array.length(); i++) {
                ((Collection<Object>) result).add(convert(array.get(i), itemType));
            }
        } else if (result instanceof Map) {
            // Map keys stay strings, and the second type argument types the values.
            Type valueType = ((ParameterizedType) type).getActualTypeArguments()[1];
            JSONObject object = (JSONObject) value;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ((Map<String, Object>) result).put(key, convert(object.get(key), valueType));
            }
        } else {
            JSONObject object = (JSONObject) value;
            // getFields covers only public fields, inherited ones included. Static fields are
            // skipped, and a field with no key keeps what create gave it.
            for (Field field : raw.getFields()) {
                if (!Modifier.isStatic(field.getModifiers()) && object.has(field.getName())) {
                    field.set(result, convert(object.get(field.getName()), field.getGenericType()));
                }
            }
        }
        return result;
    }
}
