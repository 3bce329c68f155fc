// Stand-in for Architectury's Event: listeners, and an invoker that calls each of them.
package dev.architectury.event;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public final class Event<T> {
    private final List<T> listeners = new ArrayList<>();
    private final Function<List<T>, T> invoker;

    public Event(Function<List<T>, T> invoker) {
        this.invoker = invoker;
    }

    public void register(T listener) {
        listeners.add(listener);
    }

    public T invoker() {
        return invoker.apply(List.copyOf(listeners));
    }
}
