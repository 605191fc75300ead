/*
 * Holds the inputs shared by one render: style JSON, data JSON, an attribute map and the Android
 * Context. ItemBuilder.setTemplate keeps a reference to it and reads its style JSON as the data
 * that expressions resolve against.
 */
package ugen.template;

import android.content.Context;

import java.util.Map;

import org.json.JSONObject;

/**
 * 渲染元信息
 */
public class Component {
    public JSONObject styleJson;
    /**
     * There is no getter for this field, so readers use the public field directly.
     */
    public JSONObject dataJson;
    public Map<String, Object> attributes;
    public Context context;

    public Map<String, Object> getAttributes() {
        return attributes;
    }

    public void setStyleJson(JSONObject styleJson) {
        this.styleJson = styleJson;
    }

    public JSONObject getStyleJson() {
        return styleJson;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setDataJson(JSONObject dataJson) {
        this.dataJson = dataJson;
    }

    public void setAttributes(Map<String, Object> attributes) {
        this.attributes = attributes;
    }

    public Context getContext() {
        return context;
    }
}
