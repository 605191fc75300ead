/*
 * Turns a JSON template into a tree of widgets and binds that tree to JSON data. A WidgetTree
 * parsed from the template supplies the nodes. Each node's type is looked up in the static factory
 * registry, the factory creates the widget, and every attribute string is resolved against
 * dataJson before it is set on the widget and fed to the parent's layout-params builder. The
 * fields carry state across calls: dataJson, nodeTree, rootWidget, the wrapped event binder and
 * the unregistered types. Callers set the template data and listeners first, then call
 * parseTemplate or parseTemplateWithData, and later call refreshWith to rebind new data.
 */
package ugen.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.WidgetGroup;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import scope.DataScope;

import binding.ViewEventBinder;

import expression.ExpressionResolver;

import org.json.JSONObject;

/**
 * 模板构造器
 */
public class ItemBuilder {
    public JSONObject templateJson;
    /**
     * Every expression resolves against this object. It is set by setTemplate,
     * parseTemplateWithData or refreshWith, and attachI18n writes into it.
     */
    public JSONObject dataJson;
    public EventDispatcher eventHandler;

    public TouchListener touchListener;
    /**
     * A fresh instance is created by each parseTemplateWithData call and handed to every widget
     * built by buildWidgetOrFallback.
     */
    public DataScope dataScope;
    /**
     * This is the parsed template. Its item nodes supply the children of a RecyclerLayout that
     * declares none. buildWidgetOrFallback reads its template config for every widget, so it must
     * be set before that method runs.
     */
    public WidgetTree nodeTree;
    /**
     * Every build call overwrites this, so it ends up pointing at whichever widget the outermost
     * call returns.
     */
    public com.bytedance.adsdk.ugeno.ox.Widget<View> rootWidget;

    public Component renderContext;
    public RenderCallback callback;

    public EventBinder eventBinder;

    public String tagName;
    public Context context;
    /**
     * enabled and debug are copied into the ViewEventBinder only when setEventBinder runs, so they
     * must be set before that call to take effect.
     */
    public boolean enabled = true;
    public boolean debug = false;
    /**
     * Holds the type names that have no registered factory, in the order they were met. The list
     * is created lazily and never de-duplicated, so a type that is missing twice appears twice.
     */
    public List<String> missingTypes;
    public boolean hasMissingTypes;


    public ItemBuilder(Context context){
        this.context = context;
    }


    /**
     * Pushes the same data object onto every widget depth-first, parent before children. Groups
     * and leaves both receive setData, and groups also recurse into a non-empty child list. A null
     * root does nothing.
     */
    public void applyJson(com.bytedance.adsdk.ugeno.ox.Widget root, JSONObject dataJson) {
        if(root == null){
            return;
        }
        // 遍历树，为每个控件设置数据
        if(root instanceof WidgetGroup){
            root.setData(dataJson);
            List<com.bytedance.adsdk.ugeno.ox.Widget> views = ((WidgetGroup) root).getChildren();
            if(views != null && views.size() > 0){
                for (com.bytedance.adsdk.ugeno.ox.Widget childView: views){
                    applyJson(childView, dataJson);
                }
            }
            return;
        }
        root.setData(dataJson);
    }

    /**
     * 构造基础组件树
     */
    public com.bytedance.adsdk.ugeno.ox.Widget<View> buildWidget(WidgetTree.WidgetNode node, com.bytedance.adsdk.ugeno.ox.Widget<View> parentWidget) {
        // An invalid node yields null, and the callers below simply leave a null child out.
        if(!WidgetTree.isValid(node)){
            return null;
        }
        String widgetType = node.getType();
        DataItem factory = ListHelper.findWidgetFactory(widgetType);

        // An unregistered type is recorded and null is returned, so this node and its whole
        // subtree are dropped from the tree.
        if (factory == null) {
            hasMissingTypes = true;
            if (missingTypes == null) {
                missingTypes = new ArrayList<>();
            }
            missingTypes.add(widgetType);
            return null;
        }

        com.bytedance.adsdk.ugeno.ox.Widget widgetView = factory.create(this.context);
        if (widgetView == null) {
            return null;
        }

        // 表达式的计算直接在类型之后属性未赋值之前
        String visible = node.getVisible();
        String resolvedVisible = ExpressionResolver.resolve(visible, dataJson);
        widgetView.setVisible(resolvedVisible);
        widgetView.setTypeName(widgetType);
        widgetView.setRawAttributes(node.getAttributes());
        widgetView.setNode(node);
        widgetView.setComponent(renderContext);
        // The parent link is set only when the parent is a WidgetGroup. The root call passes null,
        // so the root gets no parent and no layout params.
        if(parentWidget instanceof WidgetGroup){
            widgetView.setParent((WidgetGroup) parentWidget);
        }

        WidgetGroup viewGroup = null;
        WidgetGroup.LayoutParamsBuilder layoutHandler = null;
        if(parentWidget instanceof WidgetGroup){
            viewGroup = (WidgetGroup) parentWidget;
            layoutHandler = viewGroup.createLayoutParamsBuilder();
        }
        // Each raw attribute is resolved once against dataJson. The same resolved string goes both
        // to the widget and to the parent's layout builder, so the layout builder never sees
        // unresolved expressions.
        Iterator<String> keys = node.getAttributes().keys();
        while (keys.hasNext()) {
            String attribute = keys.next();
            String value = node.getAttributes().optString(attribute);
            // 解析表达式
            String resolvedValue = ExpressionResolver.resolve(value, dataJson);
            widgetView.setAttribute(attribute, resolvedValue);

            if (layoutHandler != null) {
                layoutHandler.parse(context, attribute, resolvedValue);
            }
        }
        // 层次深入
        if (widgetView instanceof WidgetGroup) {
            List<WidgetTree.WidgetNode> children = node.getChildren();
            if (children != null && children.size() > 0) {
                if(TextUtils.equals(widgetView.getTypeName(), "Swiper")){
                    children.size();
                }
                for (WidgetTree.WidgetNode child : children) {

                    // Each child is built recursively with this widget as its parent, so its
                    // layout params come from this widget's builder. A null child or one that
                    // cannot attach is left out.
                    com.bytedance.adsdk.ugeno.ox.Widget childView = buildWidget(child, widgetView);
                    if (childView != null && childView.canAttach()) {
                        ((WidgetGroup) widgetView).addChild(childView);
                    }
                }
            } else {
                // A RecyclerLayout with no inline children builds the tree's item nodes as its
                // children instead; either way the layout params below are still built.
                if(TextUtils.equals(widgetView.getTypeName(), "RecyclerLayout")){
                    // Each RecyclerLayout builds the item nodes anew, so every such layout gets
                    // its own widget instances.
                    List<WidgetTree.WidgetNode> nodeChildren = nodeTree.getItemNodes();
                    if(nodeChildren != null && nodeChildren.size() > 0){
                        for(WidgetTree.WidgetNode itemNode : nodeChildren){
                            com.bytedance.adsdk.ugeno.ox.Widget<View> childView = buildWidget(itemNode, widgetView);
                            if(childView != null && childView.canAttach()){
                                ((WidgetGroup) widgetView).addChild(childView);
                            }
                        }
                    }
                }
            }
        }

        // Layout params are built here, after the children, once every attribute of this widget
        // has been parsed.
        if (layoutHandler != null) {
            widgetView.setLayoutParams(layoutHandler.build());
        }

        // Inner recursive calls also assign rootWidget, but this assignment in the outermost call
        // runs last. After a full build it therefore holds the tree's top widget.
        rootWidget = widgetView;

        return widgetView;
    }


    /**
     * 构造基础组件树，未注册的类型以 View 代替
     */
    public com.bytedance.adsdk.ugeno.ox.Widget<View> buildWidgetOrFallback(WidgetTree.WidgetNode node, com.bytedance.adsdk.ugeno.ox.Widget<View> parentWidget) {
        if(!WidgetTree.isValid(node)){
            return null;
        }
        String widgetType = node.getType();
        DataItem factory = ListHelper.findWidgetFactory(widgetType);

        // Unlike buildWidget, an unregistered type is still recorded but replaced with View, and
        // the node itself is rewritten to View so later reads of its type agree. For example, a
        // node of an unknown type gets a plain View carrying the same attributes. Null is returned
        // only if View is also unregistered.
        if (factory == null) {
            hasMissingTypes = true;
            if (missingTypes == null) {
                missingTypes = new ArrayList<>();
            }
            missingTypes.add(widgetType);
            widgetType = "View";
            node.setType("View");
            factory = ListHelper.findWidgetFactory("View");
            if (factory == null) {
                return null;
            }
        }

        com.bytedance.adsdk.ugeno.ox.Widget widgetView = factory.create(this.context);
        if (widgetView == null) {
            return null;
        }

        JSONObject originalJson = node.getAttributes();

        // 表达式的计算直接在类型之后属性未赋值之前
        String visible = node.getVisible();
        String resolvedVisible = ExpressionResolver.resolve(visible, dataJson);
        widgetView.setVisible(resolvedVisible);

        widgetView.setTypeName(widgetType);

        widgetView.setRawAttributes(originalJson);

        widgetView.setNode(node);
        // nodeTree must be non-null here, because its template config is read for every widget,
        // root included.
        widgetView.setTemplateConfig(nodeTree.getTemplateConfig());
        widgetView.setComponent(renderContext);
        widgetView.setDataScope(dataScope);


        Iterator<String> keys = originalJson.keys();

        WidgetGroup viewGroup = null;
        WidgetGroup.LayoutParamsBuilder layoutHandler = null;
        if(parentWidget instanceof WidgetGroup){
            viewGroup = (WidgetGroup) parentWidget;
            layoutHandler = viewGroup.createLayoutParamsBuilder();
            widgetView.setParent(viewGroup);
        }
        while (keys.hasNext()) {
            String attribute = keys.next();
            String value = originalJson.optString(attribute);
            // 解析表达式
            String resolvedValue = ExpressionResolver.resolve(value, dataJson);
            widgetView.setAttribute(attribute, resolvedValue);
            if (layoutHandler != null) {
                layoutHandler.parse(context, attribute, resolvedValue);
            }
        }
        // Here layout params are built before the children are visited, so each child below can be
        // attached with params it already holds.
        if (layoutHandler != null) {
            widgetView.setLayoutParams(layoutHandler.build());
        }
        // 层次深入
        if (widgetView instanceof WidgetGroup) {
            List<WidgetTree.WidgetNode> children = node.getChildren();
            if (children != null && children.size() > 0) {
                if(TextUtils.equals(widgetView.getTypeName(), "Swiper")){
                    children.size();
                }
                for (WidgetTree.WidgetNode child : children) {

                    com.bytedance.adsdk.ugeno.ox.Widget<View> childView = buildWidgetOrFallback(child, widgetView);
                    // Children are attached together with the layout params they built themselves,
                    // unless the child reports itself skipped.
                    if (childView != null && !childView.isSkipped()) {
                        ((WidgetGroup) widgetView).addChildWithParams(childView, childView.getLayoutParams());
                    }

                }
            } else {
                if(TextUtils.equals(widgetView.getTypeName(), "RecyclerLayout")){
                    List<WidgetTree.WidgetNode> nodeChildren = nodeTree.getItemNodes();
                    if(nodeChildren != null && nodeChildren.size() > 0){
                        for(WidgetTree.WidgetNode itemNode : nodeChildren){
                            com.bytedance.adsdk.ugeno.ox.Widget<View> childView = buildWidgetOrFallback(itemNode, widgetView);
                            if(childView != null && childView.canAttach()){
                                ((WidgetGroup) widgetView).addChild(childView);
                            }
                        }
                    }
                }
                // A group with no inline children returns here, so rootWidget is not assigned for
                // it. parseTemplateWithData assigns the returned widget itself.
                return widgetView;
            }
        }

        rootWidget = widgetView;
        return widgetView;
    }



    /**
     * Re-resolves every raw attribute of a widget and its subtree against the current dataJson,
     * attaches the dispatcher, binder and touch listener, and rebuilds layout params from the
     * parent's builder. A widget without a parent gets none. Children are bound before this
     * widget's layout params are set and before finishBind, so finishBind on a parent runs after
     * all of its descendants have finished.
     */
    public final void bindAttributes(com.bytedance.adsdk.ugeno.ox.Widget<View> view){
        if(view == null) return;

        JSONObject originalJson = view.getRawAttributes();
        Iterator<String> keys = originalJson.keys();

        WidgetGroup viewGroup = null;
        WidgetGroup.LayoutParamsBuilder layoutHandler = null;
        viewGroup = view.getParent();
        if (viewGroup != null) {
            layoutHandler = viewGroup.createLayoutParamsBuilder();
        }

        // This runs before the loop so that the xNode entry it writes into dataJson is already
        // present when this widget's expressions resolve. The entry stays in dataJson until
        // another widget with i18n data replaces it.
        attachI18n(view);

        while (keys.hasNext()) {
            String attribute = keys.next();
            String value = originalJson.optString(attribute);
            // 解析表达式
            String resolvedValue = ExpressionResolver.resolve(value, dataJson);

            view.setAttribute(attribute, resolvedValue);
            if (null != layoutHandler) {
                layoutHandler.parse(context, attribute, resolvedValue);
            }
        }
        // The same dispatcher, binder and touch-listener instances are shared by every widget in
        // the tree.
        view.setEventDispatcher(eventHandler);
        view.setEventBinder(eventBinder);

        view.setTouchListener(touchListener);
        // 再解析内层的bind:属性
        if (view instanceof WidgetGroup) {
            List<com.bytedance.adsdk.ugeno.ox.Widget> views = ((WidgetGroup) view).getChildren();
            if (views != null && views.size() > 0) {
                for (com.bytedance.adsdk.ugeno.ox.Widget childView : views) {
                    bindAttributes(childView);
                }
            }
        }
        if (layoutHandler != null) {
            view.setLayoutParams(layoutHandler.build());
        }
        view.finishBind();
    }

    /**
     * Rebinds the existing tree to new data without rebuilding it. The order is onReset, then
     * setData on every widget, then full attribute binding, then a RenderEvent of type 0 carrying
     * the root. If no tree has been built yet, both passes return at once but the callbacks still
     * fire.
     */
    public void refreshWith(JSONObject dataJson) {
        if(null != callback){
            callback.onReset();
        }
        this.dataJson = dataJson;
        applyJson(this.rootWidget, dataJson);
        bindAttributes(this.rootWidget);
        if(null != callback){
            RenderEvent renderEvent = new RenderEvent();
            renderEvent.setType(0);
            renderEvent.setWidget(rootWidget);
            callback.onRenderEvent(renderEvent);
        }
    }


    /**
     * Builds from the given node with no parent and runs no binding pass. nodeTree must already be
     * set if a RecyclerLayout without inline children can appear.
     */
    public com.bytedance.adsdk.ugeno.ox.Widget<View> buildRoot(WidgetTree.WidgetNode node){
        this.rootWidget = buildWidget(node, null);
        return this.rootWidget;
    }

    /**
     * Uses whatever dataJson is already held and builds with buildWidget, so unregistered types
     * drop their subtrees, and no bindAttributes pass runs here. onBind fires before parsing and
     * onStart after building, and the root receives the callback only if it was built.
     */
    public com.bytedance.adsdk.ugeno.ox.Widget<View> parseTemplate(JSONObject templateJson ){
        if (null != callback) {
            callback.onBind();
        }
        this.nodeTree = new WidgetTree(templateJson, dataJson);

        // Template info reaches the wrapper here only if setEventBinder has already installed a
        // ViewEventBinder.
        if(eventBinder instanceof ViewEventBinder){
            ((ViewEventBinder) eventBinder).setTemplateInfo(nodeTree.getTemplateInfo());
        }

        this.rootWidget = buildWidget(this.nodeTree.getRoot(), null);
        if(null != callback) {
            callback.onStart();
            if (this.rootWidget != null) this.rootWidget.setRenderCallback(callback);
        }
        return this.rootWidget;
    }

    /**
     * Builds and binds in one call. It stores dataJson, parses the tree together with the ad JSON,
     * creates a new DataScope, builds with View fallbacks, fires onStart, and then binds
     * attributes and listeners across the whole tree. Attributes are therefore resolved twice:
     * once while building, and again in bindAttributes after the xNode i18n entries have been
     * written.
     */
    public com.bytedance.adsdk.ugeno.ox.Widget<View> parseTemplateWithData(JSONObject templateJson, JSONObject dataJson, JSONObject adJson){
        this.dataJson = dataJson;
        if (null != callback) {
            callback.onBind();
        }

        nodeTree = new WidgetTree(templateJson, dataJson, adJson);
        dataScope = new DataScope();

        if(eventBinder instanceof ViewEventBinder){
            ((ViewEventBinder) eventBinder).setTemplateInfo(nodeTree.getTemplateInfo());
        }

        this.rootWidget = buildWidgetOrFallback(nodeTree.getRoot(), null);
        if(null != callback) {
            callback.onStart();
            if (this.rootWidget != null) this.rootWidget.setRenderCallback(callback);
        }
        bindAttributes(this.rootWidget);

        return this.rootWidget;
    }

    /**
     * 重新解析控件属性，并更新父布局的布局参数
     */
    public void bindEventAttributes(com.bytedance.adsdk.ugeno.ox.Widget root){
        if(root == null){
            return;
        }
        WidgetGroup viewGroup = null;
        WidgetGroup.LayoutParamsBuilder layoutHandler = null;
        viewGroup = root.getParent();
        // Only a widget that has a parent is re-resolved. The root, having none, keeps its
        // attributes, but its children are still visited below. Unlike bindAttributes, this method
        // attaches no listeners and does not call finishBind.
        if(null != viewGroup){
            layoutHandler = viewGroup.createLayoutParamsBuilder();
            JSONObject originalJson = root.getRawAttributes();
            Iterator<String> keys = originalJson.keys();
            while (keys.hasNext()) {
                String attribute = keys.next();
                String value = root.getRawAttributes().optString(attribute);
                // 解析表达式
                String resolvedValue = ExpressionResolver.resolve(value, dataJson);
                root.setAttribute(attribute, resolvedValue);

                layoutHandler.parse(context, attribute, resolvedValue);
            }
            root.setLayoutParams(layoutHandler.build());

        }
        // 再解析内层的bind:属性
        if(root instanceof WidgetGroup){
            List<com.bytedance.adsdk.ugeno.ox.Widget> views = ((WidgetGroup) root).getChildren();
            if(views != null && views.size() > 0){
                for (com.bytedance.adsdk.ugeno.ox.Widget childView: views){
                    bindEventAttributes(childView);
                }
            }
        }
    }


    /**
     * The component's style JSON becomes the data that expressions resolve against. A null
     * component still clears renderContext but leaves dataJson unchanged.
     */
    public void setTemplate(String tagName, Component component) {
        this.renderContext = component;
        this.tagName = tagName;
        if(component != null){
            this.dataJson = component.getStyleJson();
        }
    }

    public void setEventHandler(EventDispatcher eventHandler) {
        this.eventHandler = eventHandler;
    }

    /**
     * Wraps the given binder in a new ViewEventBinder, copying templateJson, enabled and debug as
     * they stand at call time. Template info is added now only if a tree was already parsed;
     * otherwise the parse methods supply it later.
     */
    public void setEventBinder(EventBinder eventBinder){
        ViewEventBinder viewEventBinder = new ViewEventBinder(eventBinder);
        viewEventBinder.setTemplateJson(this.templateJson);
        viewEventBinder.setEnabled(this.enabled);
        viewEventBinder.setDebug(this.debug);
        if(this.nodeTree != null){
            viewEventBinder.setTemplateInfo(this.nodeTree.getTemplateInfo());
        }
        this.eventBinder = viewEventBinder;
    }

    /**
     * When the widget enables i18n and its node has i18n data, this writes that value into
     * dataJson as {"xNode":{"i18n":...}}. Any exception, including one from a null dataJson or a
     * null widget, is caught and ignored so that binding continues.
     */
    public final void attachI18n(com.bytedance.adsdk.ugeno.ox.Widget root) {
        try {
            if(root.isI18nEnabled() && root.getNode() != null && root.getNode().getI18n() != null){
                JSONObject xNodeI18n = new JSONObject();
                xNodeI18n.put("i18n", root.getNode().getI18n());
                dataJson.put("xNode", xNodeI18n);
            }
        } catch (Exception e){
        }
    }

    public void setTouchListener(TouchListener touchListener) {
        this.touchListener = touchListener;
    }
}
