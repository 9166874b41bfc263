/* Stand-in for AndroidEventBus (org.simple:androideventbus, not served): the members this tree calls. */
package org.simple.eventbus;

import android.os.Handler;
import android.os.Looper;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Tag-based event bus: an event reaches each registered @Subscriber method whose tag equals the
 * post's tag and whose parameter type accepts the event. Sticky events are kept and handed to
 * subscribers as they register.
 */
public final class EventBus {
    public static final String DEFAULT_TAG = "default_tag";
    private static final EventBus DEFAULT = new EventBus();

    private final List<Subscription> subscriptions = new ArrayList<>();
    private final List<Object[]> stickyEvents = new ArrayList<>();
    private final ExecutorService async = Executors.newCachedThreadPool();
    private Handler mainHandler;

    public static EventBus getDefault() {
        return DEFAULT;
    }

    /**
     * This stub hands kept sticky events to the new subscriptions on every register;
     * AndroidEventBus delivers them only through registerSticky, and its plain register delivers
     * none.
     */
    public void register(Object subscriber) {
        if (subscriber == null) return;
        List<Subscription> added = new ArrayList<>();
        for (Class<?> c = subscriber.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                Subscriber annotation = method.getAnnotation(Subscriber.class);
                if (annotation == null || method.getParameterTypes().length != 1) continue;
                method.setAccessible(true);
                added.add(new Subscription(subscriber, method, annotation.tag(), annotation.mode()));
            }
        }
        List<Object[]> sticky;
        synchronized (this) {
            unregisterLocked(subscriber);
            subscriptions.addAll(added);
            sticky = new ArrayList<>(stickyEvents);
        }
        for (Object[] event : sticky) {
            for (Subscription s : added) {
                if (s.accepts(event[0], (String) event[1])) deliver(s, event[0]);
            }
        }
    }

    public synchronized void unregister(Object subscriber) {
        unregisterLocked(subscriber);
    }

    private void unregisterLocked(Object subscriber) {
        subscriptions.removeIf(s -> s.subscriber == subscriber);
    }

    public void post(Object event) {
        post(event, DEFAULT_TAG);
    }

    public void post(Object event, String tag) {
        if (event == null) return;
        List<Subscription> targets = new ArrayList<>();
        synchronized (this) {
            for (Subscription s : subscriptions) {
                if (s.accepts(event, tag)) targets.add(s);
            }
        }
        for (Subscription s : targets) deliver(s, event);
    }

    public void postSticky(Object event) {
        postSticky(event, DEFAULT_TAG);
    }

    public void postSticky(Object event, String tag) {
        synchronized (this) {
            stickyEvents.add(new Object[]{event, tag});
        }
        post(event, tag);
    }

    public synchronized void clear() {
        subscriptions.clear();
        stickyEvents.clear();
    }

    private void deliver(Subscription s, Object event) {
        switch (s.mode) {
            case POST:
                s.invoke(event);
                break;
            case ASYNC:
                async.execute(() -> s.invoke(event));
                break;
            default:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    s.invoke(event);
                } else {
                    synchronized (this) {
                        if (mainHandler == null) mainHandler = new Handler(Looper.getMainLooper());
                    }
                    mainHandler.post(() -> s.invoke(event));
                }
        }
    }

    private static final class Subscription {
        final Object subscriber;
        final Method method;
        final String tag;
        final ThreadMode mode;

        Subscription(Object subscriber, Method method, String tag, ThreadMode mode) {
            this.subscriber = subscriber;
            this.method = method;
            this.tag = tag;
            this.mode = mode;
        }

        boolean accepts(Object event, String postTag) {
            return tag.equals(postTag) && box(method.getParameterTypes()[0]).isInstance(event);
        }

        void invoke(Object event) {
            // as the library does: a subscriber that throws is reported, and the others still get the event
            try {
                method.invoke(subscriber, event);
            } catch (IllegalAccessException | InvocationTargetException e) {
                e.printStackTrace();
            }
        }

        private static Class<?> box(Class<?> type) {
            if (!type.isPrimitive()) return type;
            if (type == int.class) return Integer.class;
            if (type == boolean.class) return Boolean.class;
            if (type == long.class) return Long.class;
            if (type == float.class) return Float.class;
            if (type == double.class) return Double.class;
            if (type == short.class) return Short.class;
            if (type == byte.class) return Byte.class;
            return Character.class;
        }
    }
}
