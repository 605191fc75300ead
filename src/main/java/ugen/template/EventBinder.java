package ugen.template;

/**
 * 事件绑定器接口
 */
public interface EventBinder {

    /**
     * 绑定事件方法
     * @param event 事件数据对象
     * @param listener 事件监听器，用于处理事件回调
     * @param tag 绑定标签
     */
    void bindEvent(UGenEvent event, BindingListener listener, BindingTag tag);

    /**
     * 应用特定属性的方法
     * @param widget 目标控件
     * @param attribute 属性名称
     * @param listener 约束求值监听器
     */
    void applyProperty(com.bytedance.adsdk.ugeno.ox.Widget widget, String attribute, constraint.ConstrainEvaluator.PropertyListener listener);

    /**
     * 绑定标签接口
     */
    interface BindingTag {
    }

    /**
     * 绑定监听器接口，用于处理事件回调
     */
    interface BindingListener {
        /**
         * 事件回调方法
         * @param event 事件对象
         */
        void onEvent(UGenEvent event);
    }
}
