// Stand-in for the game's player: its cooldowns, and the game's tick of it.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemCooldowns;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Player extends LivingEntity {
    private final ItemCooldowns cooldowns = new ItemCooldowns();

    public Player(Level level) { super(level); }

    public ItemCooldowns m_36335_() { return cooldowns; }

    public void m_8119_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        cooldowns.m_41518_();
        if (m_6117_()) {
            ItemStack stack = useItem;
            stack.m_41720_().m_5929_(level, this, stack, useItemRemaining);
            // Finishes a use on the client too, where the game finishes it only on the server.
            if (m_6117_() && --useItemRemaining == 0) {
                stack.m_41720_().m_5922_(stack, level, this);
                m_21253_();
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
