/*
 * Process-wide holder, reached through getInstance, for the data provider, image loader, network
 * client and event handler used by the rendering code. init stores the provider and image loader
 * and then builds the sorted registeredItems list from the provider.
 */
package zenvivex.widget;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import registry.DefaultItems;
import registry.ItemSource;
import registry.ListUtils;

import event.EventHandler;

import core.DataItem;
import core.DataProvider;
import core.ListHelper;

import network.NetworkClient;

/**
 * 渲染容器管理类，单例模式
 *
 */
public class ZenvivexManager {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile ZenvivexManager instance;
    public DataProvider provider;
    public ImageLoader imageLoader;
    public List<DataItem> registeredItems;

    public NetworkClient networkClient;
    public EventHandler eventListener;

    public static ZenvivexManager getInstance() {
        if (instance == null) {
            synchronized (ZenvivexManager.class) {
                if (instance == null) {
                    instance = new ZenvivexManager();
                }
            }
        }
        return instance;
    }

    public final void loadItems() {
        // Each call replaces the list, so items from a previous provider are dropped. With a null
        // provider the list is empty but non-null, and it is still sorted.
        registeredItems = new ArrayList<>();
        if (provider != null) {
            registeredItems.addAll(provider.getItems());

        }
        ListHelper.sort(registeredItems);
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /**
     * 初始化渲染组件
     *
     * @param context  上下文
     * @param provider 数据提供器，用于注册对应组件的数据源
     * @param imageLoader 图片加载器
     */
    public void init(Context context, DataProvider provider, ImageLoader imageLoader) {
        this.provider = provider;
        this.imageLoader = imageLoader;
        // loadItems runs after the fields are set because it reads provider.
        loadItems();
    }

    public void registerItems(ItemSource itemSource) {
        // Combines the DefaultItems entries with those from itemSource, defaults first, then sorts
        // this combined local list with ListUtils.sort.
        List dataItems = new ArrayList<>(new DefaultItems().getItems());
        if (itemSource != null) {
            dataItems.addAll(itemSource.getItems());
        }

        ListUtils.sort(dataItems);
    }

    public void setNetworkClient(NetworkClient networkClient) {
        this.networkClient = networkClient;
    }

    public void setEventListener(EventHandler eventListener) {
        this.eventListener = eventListener;
    }

    public NetworkClient getNetworkClient() {
        return this.networkClient;
    }

    public EventHandler getEventListener() {
        return this.eventListener;
    }
}
