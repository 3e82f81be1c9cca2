// Stand-in for the game's sword: its damage and durability come from its tier.
package net.minecraft.world.item;

public class SwordItem extends Item {
    private final float damage;

    public SwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(properties);
        damage = attackDamage + tier.m_6631_();
        maxDamage = tier.m_6609_();
    }

    public float m_43299_() { return damage; }
}
