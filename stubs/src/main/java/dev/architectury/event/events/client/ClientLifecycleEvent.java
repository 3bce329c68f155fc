// Stand-in for Architectury's ClientLifecycleEvent: client setup and level load.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;

public interface ClientLifecycleEvent {
    Event<ClientState> CLIENT_SETUP = new Event<>(listeners -> instance -> listeners.forEach(listener -> listener.stateChanged(instance)));
    Event<ClientLevelState> CLIENT_LEVEL_LOAD = new Event<>(listeners -> level -> listeners.forEach(listener -> listener.act(level)));

    interface ClientState {
        void stateChanged(Minecraft instance);
    }

    interface ClientLevelState {
        void act(ClientLevel level);
    }
}
