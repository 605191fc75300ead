/*
 * Holds carousel settings parsed from string attributes. Once the Swiper view exists, it pushes
 * them into it and fills it with one built child per element of dataList. dq(String, String)
 * collects settings, ox() creates the view, dq(OooO0o_2) stores the item provider, and p() applies
 * everything, reading state the other three set.
 */
package zenvivex.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bytedance.adsdk.ugeno.ox.OooO0O0_2;
import com.bytedance.adsdk.ugeno.ox.OooO0o_2;
import com.bytedance.adsdk.ugeno.swiper.Swiper;

import util.ColorParser;
import util.DimensionUtils;
import util.JsonArrayParser;
import util.ValueParser;

import core.ItemBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

public class SwiperWidget extends OooO0O0_2<Swiper> {
    
    /**
     * 是否循环，默认值：true
     */
    public boolean loop = true;
    /**
     * 是否自动播放，默认值：true
     */
    public boolean autoplay = true;
    /**
     * 延迟的时间
     */
    public float delayStart = 0f;
    /**
     * 滑动切换的时间间隔，默认值：2000
     */
    public float speed = 2000f;
    /**
     * page滑动的方向
     */
    public String direction;

    /**
     * 特效滑动的名称。
     */
    public String effect = "normal";
    /**
     * 同时显示的图片数量。
     */
    public float pageCount;
    /**
     * 水平轮播图左右预留的边距。
     */
    public float previousMargin;

    /**
     * 水平轮播图左右预留的边距。
     */
    public float nextMargin;

    /**
     * 每一个页面左右之间的边距。。
     */
    public float pageMargin;

    /**
     * 是否显示指示器
     */
    public boolean indicator = true;
    /**
     * 指示器的颜色
     */
    public int indicatorColor = Color.parseColor("#666666");
    /**
     * 被选中时的指示器的颜色
     */
    public int indicatorSelectedColor = Color.parseColor("#ffffff");
    /**
     * Source of the item template. p() calls itemProvider.h() for each data element, so this must
     * be set through dq(OooO0o_2) before p() whenever dataList has elements.
     */
    public OooO0o_2 itemProvider;

    /**
     * One element per page; each element is bound to a freshly built item.
     */
    public JSONArray dataList;

    public SwiperWidget(Context context) {
        super(context);
    }

    @Override
    public View ox() {
        // The Swiper is created with s_3 and handed this widget through OooO00o. It is then kept
        // in ia, which p() casts back to Swiper.
        ia = new Swiper(s_3);
        ((Swiper) ia).OooO00o(this);
        return ia;
    }

    @Override
    public void dq(JSONObject data) {

    }

    @Override
    public void p() {
        super.p();
        // With no data the view is left unconfigured and empty, so none of the settings below are
        // applied.
        if (dataList == null || dataList.length() <= 0) {
            return;
        }
        ((Swiper) ia).p((int) pageMargin).s((int) previousMargin).iw((int) nextMargin)
                .ox(indicator)
                .d(indicatorSelectedColor)
                .ox(indicatorColor).
                dq(effect).
                p(loop)
                .dq(pageCount)
                .dq(autoplay)
                .dq((int) speed)
                .ox(indicator);
        // Each element gets its own ItemBuilder with the template tl. The item is built first and
        // then bound to the element at index i; optJSONObject yields null for an element that is
        // not an object.
        for (int i = 0; i < dataList.length(); i++) {
            ItemBuilder itemBuilder = new ItemBuilder(s_3);
            itemBuilder.setTemplate(tl);
            OooO0o_2<View> item = itemBuilder.build(itemProvider.h(), null);
            itemBuilder.bind(dataList.optJSONObject(i));
            ((Swiper) ia).dq(item);
        }
        if (autoplay) {
            ((Swiper) ia).dq();
        }
    }

    @Override
    public void dq(OooO0o_2 itemProvider) {
        this.itemProvider = itemProvider;
    }

    @Override
    public void dq(String key, String value) {
        // The base class sees every attribute first. Only the keys below are also kept here, and
        // unknown keys fall through untouched.
        super.dq(key, value);
        if (TextUtils.isEmpty(key)) {
            return;
        }
        switch (key) {
            case "loop":
                this.loop = ValueParser.parseBoolean(value, true);
                break;
            case "autoplay":
                this.autoplay = ValueParser.parseBoolean(value, true);
                break;
            case "delayStart":
                this.delayStart = ValueParser.parseFloat(value, 0f);
                break;
            case "speed":
                // The fallback passed here is 500 while the field starts at 2000, so the two
                // defaults differ.
                this.speed = ValueParser.parseFloat(value, 500f);
                break;
            case "direction":
                this.direction = value;
                break;
            case "effect":
                this.effect = value;
                break;
            case "pageCount":
                this.pageCount = ValueParser.parseFloat(value, 1f);
                break;
            case "previousMargin":
                // Margins are stored already converted to pixels and are truncated to int in p(),
                // so 7.8 becomes 7.
                this.previousMargin = DimensionUtils.toPixels(s_3, ValueParser.parseFloat(value, 0f));
                break;
            case "nextMargin":
                this.nextMargin = DimensionUtils.toPixels(s_3, ValueParser.parseFloat(value, 0f));
                break;
            case "pageMargin":
                this.pageMargin = DimensionUtils.toPixels(s_3, ValueParser.parseFloat(value, 0f));
                break;
            case "indicator":
                this.indicator = ValueParser.parseBoolean(value, true);
                break;
            case "indicatorColor":
                this.indicatorColor = ColorParser.parseColor(value);
                break;
            case "indicatorSelectedColor":
                this.indicatorSelectedColor = ColorParser.parseColor(value);
                break;
            case "dataList":
                dataList = JsonArrayParser.parse(value, null);
                break;
            default:
                break;
        }
    }
}
