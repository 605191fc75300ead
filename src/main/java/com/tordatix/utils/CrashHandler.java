/*
 * Catches any exception no thread handles, writes a crash report to a log file and relaunches the
 * app at a chosen screen. After init installs the singleton as the default handler,
 * uncaughtException calls handleException. handleException fills the app, user and device maps,
 * then saveCrashLog builds the report. The report is those maps followed by live system, process
 * and exception sections, each added by an append method to one shared StringBuffer and written to
 * logDir/logFileName. Unless the throwable is null, a new thread then starts restartActivity in a
 * fresh task and kills the current process.
 */
package com.tordatix.utils;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.StatFs;
import android.view.Display;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CrashHandler
 * 作用：用于捕获未处理的异常（崩溃）
 * 功能：
 * 1.1 捕获所有未处理的异常
 * 1.2 收集设备信息（型号、系统版本等）
 * 1.3 收集应用信息（通过回调方式）
 * 1.4 收集用户信息（通过回调方式）
 * 1.5 将异常信息写入本地日志文件
 * 1.6 支持自动重启
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    /**
     * Created lazily by getInstance and shared by every caller.
     */
    public static CrashHandler instance;                            // 单例实例
    public Context context;                                         // 上下文
    /**
     * Captured in init before this object replaces it, so a null throwable can still be passed on
     * to whatever handler was installed earlier.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;          // 系统默认异常处理器
    /**
     * The three maps are filled before saveCrashLog reads them. Entries stay across calls, and a
     * repeated key is overwritten, not duplicated.
     */
    public Map<String, String> deviceInfo = new HashMap<>();        // 设备信息
    public Map<String, String> userInfo = new HashMap<>();          // 用户信息（可扩展）
    public Map<String, String> appInfo = new HashMap<>();           // 应用信息
    /**
     * The Activity class that restartApp builds its Intent from.
     */
    public Class<?> restartActivity;                                // 重启时启动的Activity
    /**
     * Joined to logFileName with "/" in saveCrashLog. The same name is reused for every crash, so
     * each report replaces the previous file.
     */
    public String logDir;                                           // 日志目录
    public CrashInfoCallback callback;                              // 用户信息收集回调
    public String logFileName;                                      // 日志文件名

    /**
     * 【设置崩溃信息回调接口】​​
     */
    public interface CrashInfoCallback {
        /**
         * 【收集用户信息的方法】​​
         *
         * @param userInfo 用户信息映射表
         */
        void crashCollectUserInfo(Map<String, String> userInfo);

        /**
         * 【收集应用信息的方法】​​
         *
         * @param appInfo 应用信息映射表
         */
        void crashCollectAppInfo(Map<String, String> appInfo);
    }

    /**
     * 【获取单例实例】​​
     *
     * @return CrashHandler实例
     */
    public static CrashHandler getInstance() {
        // The first call creates the instance and later calls return it.
        if (instance == null) {
            instance = new CrashHandler();
        }
        return instance;
    }

    /**
     * 【初始化方法】​​
     *
     * @param context       应用上下文
     * @param restartClass  重启时显示的Activity
     * @param logDir        日志目录
     * @param logFileName   日志文件名
     * @param infoCallback  用户/应用信息收集回调
     */
    public void init(Context context, Class<?> restartClass, String logDir, String logFileName, CrashInfoCallback infoCallback) {
        // Must run before any crash, because getScreenResolution, restartApp and the append
        // methods all read the context field set here.
        this.restartActivity = restartClass;
        this.logDir = logDir;
        this.logFileName = logFileName;
        this.callback = infoCallback;
        this.context = context;

        // 获取系统默认的异常处理器
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

        // 设置当前类为默认异常处理器
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * 【遍历Map，将每一个键值对转换为字符串并追加到StringBuffer中】​​
     *
     * @param sb 要追加内容的StringBuffer
     * @param m  包含要输出信息的Map
     */
    public final void appendMap(StringBuffer sb, Map<String, String> m) {
        // 遍历Map中的每个条目（键值对）
        for (Map.Entry<String, String> entry : m.entrySet()) {
            // 使用getKey()获取键，getValue()获取值，格式"键 = 值"
            // 每个条目追加一行，使用\n进行换行
            sb.append(entry.getKey() + " = " + entry.getValue() + "\n");
        }
    }

    /**
     * 【收集设备相关信息】​​
     *
     * @param context 应用上下文
     */
    public final void collectDeviceInfo(Context context) {
        // 直接访问Build类的静态字段，获取设备特定的信息
        deviceInfo.put("设备型号", Build.MODEL);
        deviceInfo.put("品牌", Build.BRAND);
        deviceInfo.put("操作系统版本", Build.VERSION.RELEASE);
        deviceInfo.put("硬件信息", Build.HARDWARE);
        deviceInfo.put("制造商", Build.MANUFACTURER);
        // getScreenResolution reads the context field set by init, not this method's parameter.
        deviceInfo.put("屏幕大小", getScreenResolution());
    }

    /**
     * 【收集应用和用户信息】​​
     */
    public final void collectAppAndUserInfo() {
        // With no callback, the app and user sections contain only whatever the maps already hold,
        // which may be just their headers.
        if (callback != null) {
            // 收集应用信息
            callback.crashCollectAppInfo(appInfo);
            // 收集用户信息
            callback.crashCollectUserInfo(userInfo);
        }
    }

    /**
     * 【获取屏幕分辨率信息】​​
     *
     * @return 屏幕分辨率字符串，格式为"宽度 x 高度 像素"
     */
    public final String getScreenResolution() {
        // 获取WindowManager系统服务
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // 获取默认显示器
        Display display = wm.getDefaultDisplay();
        // 创建Point对象来存储屏幕尺寸
        Point size = new Point();
        // 将屏幕尺寸信息填充到Point对象中
        display.getSize(size);
        // 返回格式化的分辨率字符串
        return size.x + " x " + size.y + " 像素";
    }

    /**
     * 【处理异常，收集信息并保存日志】​​
     *
     * @param ex 捕获到的异常
     * @return true表示已处理，false表示未处理
     */
    public final boolean handleException(Throwable ex) {
        // A null throwable logs nothing, and uncaughtException then hands it to the previous
        // handler if one exists.
        if (ex == null) {
            return false;
        }

        // 打印异常堆栈
        ex.printStackTrace();

        // 收集应用、用户、设备信息
        collectAppAndUserInfo();
        // Collection must finish before saveCrashLog, which only reads the maps.
        collectDeviceInfo(context);

        // 保存日志文件
        saveCrashLog(ex);

        // True even if the log was not written, because the result of saveCrashLog is ignored.
        return true;
    }

    /**
     * 【重新启动应用】​​
     */
    public final void restartApp() {
        // The restart runs on a fresh thread, which has no Looper; prepare is required before
        // loop. The loop is quit at once, so it returns when the pending messages are done.
        Looper.prepare();
        // NEW_TASK allows starting an Activity from a non-Activity context, and CLEAR_TASK
        // discards the task that held the crashed screens.
        Intent intent = new Intent(context, restartActivity);
        // 设置intent标志，确保Activity在新的任务栈中启动
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        Looper.myLooper().quitSafely();
        Looper.loop();
        // The crashed process ends; the system starts the restart screen in a new one.
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    /**
     * 【收集程序运行状态】​​
     *
     * @param sb 要追加内容的StringBuffer
     */
    public final void appendProcessState(StringBuffer sb) {
        // Each block has its own try, so a failure adds a single "无法获取" line and the later blocks
        // still run.
        try {
            // 获取当前运行的顶部Activity
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            // Requests at most one task, the top one. An empty list adds no Activity line at all.
            List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
            if (tasks != null && !tasks.isEmpty()) {
                ActivityManager.RunningTaskInfo top = tasks.get(0);
                ComponentName componentName = top.topActivity;
                sb.append("当前Activity = " + componentName.getClassName() + "\n");
            }
        } catch (Exception e) {
            sb.append("当前Activity = 无法获取\n");
        }

        try {
            // 检查应用是否在前台
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            boolean isForeground = false;
            // Only the first process named after the package is checked. If no match is found, the
            // app is reported as 后台.
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(context.getPackageName())) {
                    if (process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        isForeground = true;
                    }
                    // Stops after the matching process whether or not it is foreground.
                    break;
                }
            }
            sb.append("应用状态 = " + (isForeground ? "前台" : "后台") + "\n");
        } catch (Exception e) {
            sb.append("应用状态 = 无法获取\n");
        }

        try {
            // 获取当前时间
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTime = sdf.format(new Date());
            sb.append("当前时间 = " + currentTime + "\n");
        } catch (Exception e) {
            sb.append("当前时间 = 无法获取\n");
        }

        try {
            // 获取设备运行时长
            long uptime = android.os.SystemClock.uptimeMillis();
            // Integer division truncates: 3,725 seconds gives 1 hour and 62 % 60 = 2 minutes.
            long seconds = uptime / 1000;
            // Hours do not wrap at 24, so 90,000 seconds of uptime prints as 25 hours 0 minutes.
            long hours = seconds / 3600;
            long minutes = seconds / 60 % 60;
            sb.append("设备运行时间 = " + hours + " 小时 " + minutes + " 分钟\n");
        } catch (Exception e) {
            sb.append("设备运行时间 = 无法获取\n");
        }
    }

    /**
     * 【收集异常信息】​
     *
     * @param sb 要追加内容的StringBuffer
     * @param ex 要处理的异常对象
     */
    public final void appendExceptionInfo(StringBuffer sb, Throwable ex) {
        try {
            // 获取异常类名
            sb.append("异常类型 = " + ex.getClass().getName() + "\n");
            // 获取异常消息
            sb.append("异常消息 = " + (ex.getMessage() != null ? ex.getMessage() : "无消息") + "\n");

            // 获取异常堆栈
            StackTraceElement[] stackTrace = ex.getStackTrace();
            // Lists every frame, outermost last, in the same "\tat" form as a printed stack trace.
            for (StackTraceElement element : stackTrace) {
                sb.append("\tat " + element.toString() + "\n");
            }

            // 获取异常可能错误位置
            if (stackTrace.length > 0) {
                // Frame 0 is the innermost call, where the throwable was created.
                StackTraceElement element = stackTrace[0];
                sb.append("\n可能的异常位置:\n");
                sb.append("类名 = " + element.getClassName() + "\n");
                sb.append("方法名 = " + element.getMethodName() + "\n");
                sb.append("文件名 = " + element.getFileName() + "\n");
                sb.append("代码行 = " + element.getLineNumber() + "\n");
            }
        } catch (Exception e) {
            // If anything here throws, the fallback line follows whatever was already appended.
            sb.append("堆栈元素信息 = 无法获取\n");
        }
    }

    /**
     * 【收集线程信息】​​
     *
     * @param sb 要追加内容的StringBuffer
     * @param ex 要处理的异常对象
     */
    public final void appendThreadInfo(StringBuffer sb, Throwable ex) {
        try {
            // 获取当前线程信息
            sb.append("线程名称 = " + Thread.currentThread().getName() + "\n");
            sb.append("线程优先级 = " + Thread.currentThread().getPriority() + "\n");
            sb.append("线程状态 = " + Thread.currentThread().getState() + "\n");

            // 获取异常栈信息
            sb.append("\n********** 主异常信息 **********\n");
            // The top exception is written first, then each cause in turn down the chain.
            appendExceptionInfo(sb, ex);

            // 如果有cause异常，也记录下来
            Throwable cause = ex.getCause();
            // The direct cause is Level 1 and its own cause is Level 2. The loop ends when
            // getCause returns null.
            int level = 1;
            while (cause != null) {
                sb.append("\n********** 原因异常 (Level " + level + ") **********\n");
                appendExceptionInfo(sb, cause);
                cause = cause.getCause();
                level++;
            }
        } catch (Exception e) {
            sb.append("堆栈信息 = 无法获取\n");
        }
    }

    /**
     * 【收集系统状态信息】​​
     *
     * @param sb 要追加内容的StringBuffer
     */
    public final void appendSystemInfo(StringBuffer sb) {
        try {
            // 获取内存信息
            Runtime runtime = Runtime.getRuntime();
            // Each value is cut to whole megabytes, so 268,435,456 bytes becomes 256. With total
            // 256 and free 100, used prints 156.
            long maxMemory = runtime.maxMemory() / 1024 / 1024;
            long totalMemory = runtime.totalMemory() / 1024 / 1024;
            long freeMemory = runtime.freeMemory() / 1024 / 1024;
            sb.append("最大内存 = " + maxMemory + " MB\n");
            // totalMemory is the heap currently reserved; the used part is total minus free.
            sb.append("已用内存 = " + (totalMemory - freeMemory) + " MB\n");
            sb.append("空闲内存 = " + freeMemory + " MB\n");
        } catch (Exception e) {
            sb.append("内存信息 = 无法获取\n");
        }

        try {
            // 获取网络状态
            ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A null active network is reported as "无网络". Otherwise the type name is used.
            NetworkInfo activeNetInfo = cm.getActiveNetworkInfo();
            String networkType = "无网络";
            if (activeNetInfo != null) {
                networkType = activeNetInfo.getTypeName();
            }
            sb.append("网络状态 = " + networkType + "\n");
        } catch (Exception e) {
            sb.append("网络状态 = 无法获取\n");
        }

        // ---------------------------- 网络请求 ----------------------------
        try {
            // 获取公网IP地址
            NetworkUtils.Companion.getPublicIPAddress((String ip) -> {
                // The IP line is appended only when NetworkUtils runs this callback, and it lands
                // at whatever position sb has reached by then. null is returned as the callback's
                // result.
                sb.append("IP地址 = " + ip + "\n");
                return null;
            });
        } catch (Exception e) {
            sb.append("IP地址 = 无法获取\n");
        }
        // ---------------------------- 网络请求 ----------------------------

        try {
            // 获取电池信息
            IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
            // With a null receiver, registerReceiver returns the sticky battery Intent without
            // registering anything.
            Intent batteryStatus = context.registerReceiver(null, ifilter);
            int level = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) : -1;
            int scale = batteryStatus != null ? batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1) : -1;
            // Level 45 with scale 100 gives 45.0, which "%.0f" rounds and prints as "45%".
            float batteryPct = level / (float) scale * 100;
            sb.append("电池电量 = " + String.format("%.0f", batteryPct) + "%\n");
        } catch (Exception e) {
            sb.append("电池电量 = 无法获取\n");
        }

        try {
            // 获取磁盘空间
            File file = Environment.getExternalStorageDirectory();
            // A 4,096-byte block size times 1,000,000 blocks is 4,096,000,000 bytes, printed as
            // 3906 MB after truncation.
            StatFs stat = new StatFs(file.getPath());
            long totalSpace = stat.getBlockSizeLong() * stat.getBlockCountLong();
            long availableSpace = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            sb.append("总存储空间 = " + (totalSpace / 1024 / 1024) + " MB\n");
            sb.append("可用存储空间 = " + (availableSpace / 1024 / 1024) + " MB\n");
        } catch (Exception e) {
            sb.append("存储空间信息 = 无法获取\n");
        }
    }

    /**
     * 【将异常信息保存到本地日志文件】​​
     *
     * @param ex 捕获到的异常
     * @return 日志文件名，失败时返回null
     */
    public final String saveCrashLog(Throwable ex) {
        // 构建日志内容
        StringBuffer sb = new StringBuffer();
        // Fixed section order: app, user, device, system, process, exception.
        sb.append("************************ APP信息 ************************\n");
        appendMap(sb, appInfo);
        sb.append("\n************************ 用户信息 ************************\n");
        appendMap(sb, userInfo);
        sb.append("\n************************ 设备信息 ************************\n");
        appendMap(sb, deviceInfo);
        sb.append("\n************************ 系统状态 ************************\n");
        appendSystemInfo(sb);
        sb.append("\n************************ 程序状态 ************************\n");
        appendProcessState(sb);
        sb.append("\n************************ 异常信息 ************************\n");
        appendThreadInfo(sb, ex);

        // The log is written only while external storage is mounted.
        try {
            // 检查外部存储是否可用
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
                // 创建日志文件目录
                File dir = new File(logDir);
                // mkdirs creates any missing parent directories as well.
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                // 创建并写入日志文件
                try (FileOutputStream fos = new FileOutputStream(logDir + "/" + logFileName)) {
                    // getBytes uses the platform default charset. The stream opens without append,
                    // so any existing file is truncated.
                    fos.write(sb.toString().getBytes());
                }
            }
            // Returned whenever no exception is thrown, including when storage is not mounted and
            // no file is written.
            return logFileName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only after an exception during directory creation or the write.
        return null;
    }

    /**
     * 【实现Thread.UncaughtExceptionHandler接口的方法】​​
     * 当有未捕获的异常时，系统会调用此方法
     *
     * @param thread 引发异常的线程
     * @param ex     捕获到的异常对象
     */
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        // handleException returns false only for a null throwable; any non-null one is logged and
        // then the app is restarted instead of reaching the previous handler: restartApp ends the
        // crashed process once the restart screen is asked for.
        if (!handleException(ex) && defaultHandler != null) {
            // 没有手动处理异常或处理失败，调用系统默认的异常处理器
            defaultHandler.uncaughtException(thread, ex);
        } else {
            // 如果处理了异常或系统处理器为空，重启应用
            new Thread(this::restartApp).start();
        }
    }
}
