package device.identifier;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import cn.gravity.android.utils.TaskExecutor;

import java.util.concurrent.LinkedBlockingQueue;

public class IdServiceConnection implements ServiceConnection {

    /**
     * Capacity one: holds at most the latest connected binder; every provider shares this single
     * static queue and waits on poll(), at most 5 s, for one to arrive.
     */
    public static final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);

    public class BinderPublisher implements Runnable {

        public final IBinder binder;

        public BinderPublisher(IBinder binder) {
            this.binder = binder;
        }

        @Override
        public void run() {
            try {
                // Drop any stale binder left from an earlier connection so put() does not block on
                // the full queue.
                if (binderQueue.size() > 0) {
                    binderQueue.clear();
                }
                binderQueue.put(binder);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // Handed to the executor so the main thread delivering the callback never blocks on put().
        TaskExecutor.getExecutor().execute(new BinderPublisher(service));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
