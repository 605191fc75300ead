/*
 * Keeps a static, process-wide registry from type name to DataItem factory, which ItemBuilder
 * queries while building widgets.
 */
package ugen.template;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListHelper {
    public static Map<String, DataItem> registry = new HashMap<>();

    public static DataItem findWidgetFactory(String typeName) {
        return registry.get(typeName);
    }

    /**
     * A null or empty list does nothing, and null entries are skipped. A later factory with the
     * same type name replaces the earlier one.
     */
    public static void register(List<DataItem> components) {
        if (components != null && components.size() > 0) {
            for (DataItem factory : components) {
                if (factory != null) {
                    registry.put(factory.getTypeName(), factory);
                }
            }
        }
    }
}
