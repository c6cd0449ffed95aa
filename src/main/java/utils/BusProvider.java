/*
 * A process-wide publish/subscribe hub built on reflection. register scans an object's public
 * methods once and records those that carry ar.m_2 and take exactly one parameter. post walks
 * every registered object and invokes each recorded method whose parameter type accepts the event.
 * All three calls share one concurrent map keyed by the subscriber, so posts reach an object only
 * between its register and unregister.
 */
package utils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app's event bus: a posted event reaches every registered object's public one-argument
 * methods annotated {@link ar.m_2} whose parameter type accepts it.
 */
public class BusProvider {

    private static final BusProvider INSTANCE = new BusProvider();

    /**
     * Keyed by the subscriber object itself, so a second register of an equal object replaces its
     * method list instead of doubling its deliveries.
     */
    private final Map<Object, List<Method>> subscribers = new ConcurrentHashMap<>();

    public static BusProvider getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        List<Method> methods = new ArrayList<>();
        // getMethods lists public methods only, inherited ones included, so a handler that is not
        // public is never recorded.
        for (Method method : subscriber.getClass().getMethods()) {
            if (method.isAnnotationPresent(ar.m_2.class) && method.getParameterTypes().length == 1) {
                methods.add(method);
            }
        }
        subscribers.put(subscriber, methods);
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Map.Entry<Object, List<Method>> entry : subscribers.entrySet()) {
            for (Method method : entry.getValue()) {
                // isInstance also accepts subclasses, so a handler declared with Object gets every
                // event; a null event matches no handler because isInstance(null) is false.
                if (method.getParameterTypes()[0].isInstance(event)) {
                    try {
                        method.invoke(entry.getKey(), event);
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    } catch (InvocationTargetException e) {
                        // The handler's own exception is unwrapped and rethrown unchecked, which
                        // ends this post: handlers later in the iteration are not called for this
                        // event.
                        throw new RuntimeException(e.getCause());
                    }
                }
            }
        }
    }
}
