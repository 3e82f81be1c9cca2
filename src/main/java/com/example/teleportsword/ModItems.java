/*
 * Creates a deferred item register under the "teleportsword" namespace and adds one entry to it, a
 * TeleportSwordItem built from ModItemTier.INSTANCE.
 */
package com.example.teleportsword;

import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "teleportsword");

    /**
     * The lambda defers building the item until the register asks for it; 5 and -2.4f are passed
     * unchanged to the SwordItem constructor.
     */
    public static final RegistryObject<Item> TELEPORT_SWORD = ITEMS.register("teleport_sword",
            () -> new TeleportSwordItem(
                    ModItemTier.INSTANCE,
                    5,    // базовый урон
                    -2.4f,// скорость атаки
                    new Item.Properties()
            )
    );
}
