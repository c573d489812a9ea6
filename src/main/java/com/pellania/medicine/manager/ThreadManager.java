/*
 * Runs tasks on named background threads held by a lazily created singleton. runThread starts a
 * HandlerThread and Handler the first time a name is used and posts the task to it, so tasks under
 * one name run one after another. destroyThread quits and forgets named threads. Both methods
 * synchronize on the instance, which keeps the two maps in step.
 */
package com.pellania.medicine.manager;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 后台线程管理：每个名称对应一个 HandlerThread，同名任务在同一线程依次执行
 */
public class ThreadManager {

    private static ThreadManager instance;

    //线程名 -> 线程
    private final Map<String, HandlerThread> threadMap = new HashMap<>();
    //线程名 -> Handler
    private final Map<String, Handler> handlerMap = new HashMap<>();

    private ThreadManager() {
    }

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            instance = new ThreadManager();
        }
        return instance;
    }

    /**
     * 在名为 name 的线程中执行 runnable，线程不存在时创建
     *
     * @return 该线程的 Handler
     */
    public synchronized Handler runThread(String name, Runnable runnable) {
        // Whether a handler exists decides whether to create a thread, so after destroyThread
        // removes a name, the next call starts a fresh thread.
        Handler handler = handlerMap.get(name);
        if (handler == null) {
            HandlerThread thread = new HandlerThread(name);
            // start() must come before getLooper(), which blocks until the new thread has prepared
            // its looper.
            thread.start();
            handler = new Handler(thread.getLooper());
            threadMap.put(name, thread);
            handlerMap.put(name, handler);
        }
        handler.post(runnable);
        return handler;
    }

    /**
     * 结束这些名称的线程，未执行的任务被丢弃
     */
    public synchronized void destroyThread(List<String> nameList) {
        for (String name : nameList) {
            handlerMap.remove(name);
            HandlerThread thread = threadMap.remove(name);
            if (thread != null) {
                // quit() drops queued tasks, while a task already running finishes. Anything
                // posted later to a handler the caller kept does not run.
                thread.quit();
            }
        }
    }
}
