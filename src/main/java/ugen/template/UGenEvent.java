/*
 * Carries one event's widget, integer type and JSON payload. Events can be chained to one another
 * through their next and previous references.
 */
package ugen.template;

import org.json.JSONObject;

public class UGenEvent {
    public com.bytedance.adsdk.ugeno.ox.Widget mWidget;
    public int mEventType;
    public JSONObject mEvent;
    public UGenEvent next;
    public UGenEvent previous;

    public UGenEvent getNext(){
        return next;
    }

    public int getEventType(){
        return mEventType;
    }

    /**
     * setNext and setPrevious each set only their own link, so the caller must link both
     * directions.
     */
    public void setPrevious(UGenEvent previous){
        this.previous = previous;
    }

    public com.bytedance.adsdk.ugeno.ox.Widget getWidget(){
        return mWidget;
    }

    public void setEventType(int eventType){
        this.mEventType = eventType;
    }

    public void setNext(UGenEvent next){
        this.next = next;
    }

    public void setWidget(com.bytedance.adsdk.ugeno.ox.Widget widget){
        this.mWidget = widget;
    }

    public void setEvent(JSONObject event){
        this.mEvent = event;
    }

    public JSONObject getEvent(){
        return mEvent;
    }


    /**
     * The next and previous links are left out of the text, so printing one event does not walk
     * the chain.
     */
    @Override
    public String toString(){
        return "UGenEvent{" +
                "mWidget=" + mWidget +
                ", mEventType=" + mEventType +
                ", mEvent=" + mEvent +
                '}';
    }
}
