// Stand-in for the game's Registry: entries by key, each behind a holder.
package net.minecraft.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.resources.ResourceKey;

public class Registry<T> {
    private final Map<ResourceKey<T>, Holder.Reference<T>> holders = new HashMap<>();

    public Holder.Reference<T> register(ResourceKey<T> key, T value) {
        Holder.Reference<T> holder = new Holder.Reference<>(value);
        // A duplicate key replaces the old holder here, where the game's registry throws.
        holders.put(key, holder);
        return holder;
    }

    public Optional<Holder.Reference<T>> getHolder(ResourceKey<T> key) {
        return Optional.ofNullable(holders.get(key));
    }
}
