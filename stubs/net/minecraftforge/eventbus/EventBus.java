// Stand-in for Forge's event bus: it calls each @SubscribeEvent method for events of its parameter's type.
package net.minecraftforge.eventbus;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private record Listener(Object target, Method method, Class<?> type) {}

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        for (Method method : target.getClass().getDeclaredMethods()) {
            if (method.isAnnotationPresent(SubscribeEvent.class) && method.getParameterCount() == 1) {
                method.setAccessible(true);
                listeners.add(new Listener(target, method, method.getParameterTypes()[0]));
            }
        }
    }

    @Override
    public boolean post(Event event) {
        for (Listener listener : listeners) {
            if (!listener.type().isInstance(event)) continue;
            try {
                listener.method().invoke(listener.target(), event);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        // Always false; Forge's bus returns whether a cancelable event was cancelled.
        return false;
    }
}
