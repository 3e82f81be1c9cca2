/*
 * Forge constructs this class when the mod loads; the constructor ties the item register to the
 * mod bus and a TeleportSwordEventHandler to the game bus.
 */
package com.example.teleportsword;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("teleportsword")
public class TeleportSwordMod {

    public TeleportSwordMod() {
        ModItems.ITEMS.register(FMLJavaModLoadingContext.get().getModEventBus());
        MinecraftForge.EVENT_BUS.register(new TeleportSwordEventHandler());
    }
}
