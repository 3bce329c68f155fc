/*
 * The NeoForge entry point for the automining mod; its constructor runs AutoMining.init().
 */
package com.valnenia.automining.forge;

import com.valnenia.automining.AutoMining;

import net.neoforged.fml.common.Mod;

@Mod("automining")
public class AutoMiningForge {

    public AutoMiningForge() {

        AutoMining.init();

    }
}
