/*
 * Declares a logging interface exposed under the name "alog" through ATSApi, with each method
 * carrying its own ATSMethod number.
 */
package app.log;

import android.content.Context;

import com.bytedance.sdk.openadsdk.ats.ATSApi;
import com.bytedance.sdk.openadsdk.ats.ATSMethod;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONObject;

@ATSApi("alog")
public interface AdLogApi {

    /**
     * The ATSMethod numbers run from 1 to 17 in declaration order, with no gaps or repeats.
     */
    @ATSMethod(1)
    void init(Context ctx, JSONObject setting);

    @ATSMethod(2)
    void setExecutor(ScheduledExecutorService executor);

    @ATSMethod(3)
    void enable();

    @ATSMethod(4)
    void setLevel(int level);

    @ATSMethod(5)
    void writeFile(Context context, String filePath, String text);

    @ATSMethod(6)
    void setTag(String tag);

    @ATSMethod(7)
    void flush();

    @ATSMethod(8)
    void info(String tag, String line);

    @ATSMethod(9)
    void debug(String tag, String line);

    @ATSMethod(10)
    void verbose(String tag, String line);

    @ATSMethod(11)
    void warn(String tag, String line);

    /**
     * Info and debug each have two Throwable forms: one takes only a tag and a Throwable, and the
     * other also takes a message line.
     */
    @ATSMethod(12)
    void infoThrowable(String tag, Throwable t);

    @ATSMethod(13)
    void infoWithThrowable(String tag, String line, Throwable t);

    @ATSMethod(14)
    void error(String tag, String line);

    @ATSMethod(15)
    void debugWithThrowable(String tag, String line, Throwable t);

    @ATSMethod(16)
    void debugThrowable(String tag, Throwable t);

    @ATSMethod(17)
    void release();
}
