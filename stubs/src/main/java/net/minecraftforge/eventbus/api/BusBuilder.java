// Stand-in for Forge 47's event bus: listeners called in the order they were added.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

public final class BusBuilder {
    public static BusBuilder builder() {
        return new BusBuilder();
    }

    public IEventBus build() {
        return new Bus();
    }

    private static final class Bus implements IEventBus {
        private final List<Consumer<Event>> listeners = new CopyOnWriteArrayList<>();

        @Override
        @SuppressWarnings("unchecked")
        public <T extends Event> void addListener(Consumer<T> listener) {
            // Events of another type are filtered out by a failed cast when they are posted; Forge
            // works out the event type when the listener is added.
            listeners.add(event -> {
                try {
                    ((Consumer<Event>) listener).accept(event);
                } catch (ClassCastException e) {
                    // a listener for another event type: the lambda's own cast failed
                    if (!String.valueOf(e.getMessage()).startsWith("class " + event.getClass().getName() + " ")) throw e;
                }
            });
        }

        @Override
        public void register(Object target) {
            boolean isClass = target instanceof Class<?>;
            Class<?> type = isClass ? (Class<?>) target : target.getClass();
            for (Method method : type.getDeclaredMethods()) {
                if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != isClass) continue;
                Class<?> eventType = method.getParameterTypes()[0];
                method.setAccessible(true);
                listeners.add(event -> {
                    if (!eventType.isInstance(event)) return;
                    try {
                        method.invoke(isClass ? null : target, event);
                    } catch (InvocationTargetException e) {
                        throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                });
            }
        }

        @Override
        public boolean post(Event event) {
            // Every listener runs, even after cancellation, in the order it was added; Forge
            // orders listeners by priority and skips those that don't take cancelled events.
            for (Consumer<Event> listener : listeners) {
                listener.accept(event);
            }
            return event.isCanceled();
        }
    }
}
