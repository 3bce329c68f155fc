/*
 * During the client setup event, registers the static handlers of RenderSurface on NeoForge's game
 * event bus, which hooks up block and entity highlight drawing.
 */
package com.valnenia.automining.forge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.common.NeoForge;

@EventBusSubscriber(modid = "automining", bus = EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public class ClientProxy {
    @SubscribeEvent
    public static void registerKeys(FMLClientSetupEvent event) {

        NeoForge.EVENT_BUS.register(RenderSurface.class);

    }

}
