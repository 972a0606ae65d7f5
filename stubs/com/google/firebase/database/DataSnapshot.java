// Stand-in for a Realtime Database snapshot: a copy of one node of the in-memory tree. Values are
// stored as the real database keeps JSON: String, Boolean, Long, Double and maps of them; plain
// objects are written through their getters and read back through a no-argument constructor
// and their setters.
package com.google.firebase.database;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class DataSnapshot {
    /** Keys that are 32-bit integers come first, in numeric order, then the others as text. */
    static final Comparator<String> KEY_ORDER = (a, b) -> {
        Integer x = asInt(a);
        Integer y = asInt(b);
        if (x != null && y != null) return x.compareTo(y);
        if (x != null || y != null) return x != null ? -1 : 1;
        return a.compareTo(b);
    };

    private final String path;
    private final Object value;
    private final String orderByChild;

    DataSnapshot(String path, Object value, String orderByChild) {
        this.path = path;
        this.value = value;
        this.orderByChild = orderByChild;
    }

    public boolean exists() {
        return value != null;
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> child : ((Map<?, ?>) value).entrySet()) {
                children.add(new DataSnapshot(FirebaseDatabase.join(path, (String) child.getKey()), child.getValue(), null));
            }
        }
        if (orderByChild != null) {
            // a stable sort keeps key order among equal values
            children.sort((a, b) -> compareValues(a.childValue(orderByChild), b.childValue(orderByChild)));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return fromTree(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + getKey() + ", value = " + value + " }";
    }

    private Object childValue(String key) {
        return value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
    }

    /** Missing values first, then false, true, numbers, strings and objects. */
    private static int compareValues(Object a, Object b) {
        int rankA = rank(a), rankB = rank(b);
        if (rankA != rankB) return Integer.compare(rankA, rankB);
        if (a instanceof Boolean) return ((Boolean) a).compareTo((Boolean) b);
        if (a instanceof Number) return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        if (a instanceof String) return ((String) a).compareTo((String) b);
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) return 0;
        if (v instanceof Boolean) return 1;
        if (v instanceof Number) return 2;
        if (v instanceof String) return 3;
        return 4;
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static Object copy(Object node) {
        if (!(node instanceof Map)) return node;
        Map<String, Object> copy = new TreeMap<>(KEY_ORDER);
        for (Map.Entry<?, ?> entry : ((Map<?, ?>) node).entrySet()) {
            copy.put((String) entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    /** Turns a written value into the tree's form; null and empty maps stand for no value. */
    static Object toTree(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double) return value;
        if (value instanceof Number) return ((Number) value).longValue();
        Map<String, Object> map = new TreeMap<>(KEY_ORDER);
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putTree(map, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Only public getters are read here. Firebase's mapper also reads public fields and
            // honours @Exclude and @PropertyName, which this stub ignores.
            for (Method getter : value.getClass().getMethods()) {
                String name = getter.getName();
                int prefix = name.startsWith("get") ? 3 : name.startsWith("is") ? 2 : 0;
                if (prefix == 0 || name.length() == prefix || getter.getParameterCount() != 0
                        || Modifier.isStatic(getter.getModifiers()) || getter.getDeclaringClass() == Object.class) {
                    continue;
                }
                putTree(map, decapitalize(name.substring(prefix)), invoke(getter, value));
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putTree(Map<String, Object> map, String key, Object value) {
        Object tree = toTree(value);
        if (tree != null) map.put(key, tree);
    }

    @SuppressWarnings("unchecked")
    private static <T> T fromTree(Object value, Class<T> type) {
        if (value == null) return null;
        if (type == Object.class) return (T) copy(value);
        if (type == String.class) return (T) expect(value, String.class);
        if (type == Integer.class || type == int.class) return (T) (Integer) expect(value, Number.class).intValue();
        // Any other requested type, such as Long, Boolean or Double, must come from a map here, so
        // a plain number or boolean throws DatabaseException. Firebase instead converts such
        // values to those types.
        Map<?, ?> map = expect(value, Map.class);
        try {
            Constructor<T> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                setProperty(object, (String) entry.getKey(), entry.getValue());
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Class " + type.getName() + " can not be read from the database", e);
        }
    }

    private static void setProperty(Object object, String key, Object value) throws ReflectiveOperationException {
        String setterName = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method setter : object.getClass().getMethods()) {
            if (setter.getName().equals(setterName) && setter.getParameterCount() == 1) {
                setter.invoke(object, fromTree(value, setter.getParameterTypes()[0]));
                return;
            }
        }
        // keys without a property are skipped (IgnoreExtraProperties)
    }

    private static <T> T expect(Object value, Class<T> type) {
        if (!type.isInstance(value)) {
            throw new DatabaseException("Failed to convert value of type " + value.getClass().getName() + " to " + type.getSimpleName());
        }
        return type.cast(value);
    }

    private static String decapitalize(String name) {
        return Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    private static Object invoke(Method getter, Object target) {
        try {
            return getter.invoke(target);
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Could not read " + getter.getName(), e);
        }
    }
}
