/*
 * Supplies a list of DataItem children to whoever holds the provider.
 */
package ugen.template;

import java.util.List;

/**
 * 数据提供器
 */
public interface DataProvider {
    List<DataItem> getChildren();
}
