/*
 * Gets the OAID through a class loaded by name via reflection: the constructor loads and
 * instantiates it once, and getOaid calls its getOAID(Context) method, turning any failure into a
 * logged null.
 */
package device.identifier;

import android.annotation.SuppressLint;
import android.content.Context;

import oaid.IdProvider;

import cn.gravity.android.utils.GELog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class OaidFactoryProvider implements IdProvider {
    public final Context context;
    public Object providerInstance;
    public Class<?> providerClass;


    @SuppressLint("PrivateApi")
    public OaidFactoryProvider(Context context) {
        this.context = context;
        try {
            providerClass = Class.forName("com.android.id.impl.IdProviderImpl");
            // Needs an accessible no-argument constructor; if this fails, providerClass can be set
            // while providerInstance stays null.
            providerInstance = providerClass.newInstance();
        } catch (Throwable e) {
            GELog.e("GE.OAIDFactory", e.getMessage());
        }
    }

    private String fetchOaid() throws IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Looked up again on every call; getMethod finds only public methods.
        Method getOaidMethod = providerClass.getMethod("getOAID", Context.class);
        return (String) getOaidMethod.invoke(providerInstance, context);
    }

    @Override
    public boolean isSupported() {
        // Depends only on the instance, which exists only if both loading and instantiation
        // succeeded.
        return null != providerInstance;
    }

    @Override
    public String getOaid() {
        String oaid = null;
        // Both are checked so a half-finished constructor never reaches fetchOaid.
        if (null != providerClass && null != providerInstance) {
            try {
                oaid = fetchOaid();
            } catch (Throwable e) {
                GELog.e("GE.OAIDFactory", e.getMessage());
            }
        }
        return oaid;
    }
}
