// Stand-in for the game's item, with Forge's isDamageable.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class Item {
    protected int maxDamage;

    /**
     * Ignores the properties, which in the game set stack size, durability and more.
     */
    public Item(Item.Properties properties) {}

    public static class Properties {}

    public boolean isDamageable(ItemStack stack) { return maxDamage > 0; }

    public boolean m_5812_(ItemStack stack) { return false; }

    public UseAnim m_6164_(ItemStack stack) { return UseAnim.NONE; }

    public int m_8105_(ItemStack stack) { return 0; }

    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        // Fails, where the game's plain item passes.
        return InteractionResultHolder.m_19100_(player.m_21120_(hand));
    }

    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remaining) {}

    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) { return stack; }

    public void m_7373_(ItemStack stack, Level level, List<Component> tooltip, TooltipFlag flag) {}
}
