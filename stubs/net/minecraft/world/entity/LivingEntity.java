// Stand-in for the game's living entity: where it stands and looks, its hands and its item use.
package net.minecraft.world.entity;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class LivingEntity {
    public final Level level;
    public final ItemStack[] hands = {ItemStack.f_41583_, ItemStack.f_41583_};
    public Vec3 look = new Vec3(0, 0, 1);
    public float f_19789_;
    private double x, y, z;
    protected ItemStack useItem;
    protected int useItemRemaining;

    public LivingEntity(Level level) { this.level = level; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public Vec3 m_20154_() { return look; }

    public Vec3 m_146892_() { return new Vec3(x, y + m_20192_(), z); }

    public float m_20192_() { return 1.62f; }

    public float m_20206_() { return 1.8f; }

    public void m_6021_(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void m_183634_() { f_19789_ = 0; }

    public ItemStack m_21205_() { return hands[0]; }

    public ItemStack m_21206_() { return hands[1]; }

    public ItemStack m_21120_(InteractionHand hand) { return hands[hand.ordinal()]; }

    public void m_6672_(InteractionHand hand) {
        useItem = m_21120_(hand);
        // Skips the game's checks for an empty stack or a running use.
        useItemRemaining = useItem.m_41720_().m_8105_(useItem);
    }

    public boolean m_6117_() { return useItem != null; }

    public int m_21212_() { return useItemRemaining; }

    /**
     * Only clears the use; the game first calls the item's release callback.
     */
    public void m_21253_() { useItem = null; }
}
