/*
 * A one-constant enum whose INSTANCE serves as the sword's Tier: each Tier method it overrides
 * returns a fixed number, and its repair ingredient is Ingredient.f_43901_.
 */
package com.example.teleportsword;

import net.minecraft.world.item.Tier;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModItemTier implements Tier {
    INSTANCE;

    @Override
    public int m_6609_() { return 2000; }

    @Override
    public float m_6624_() { return 8.0f; }

    @Override
    public float m_6631_() { return 3.0f; }

    @Override
    public int m_6604_() { return 3; }

    @Override
    public int m_6601_() { return 15; }

    // The sword never breaks, so nothing repairs it.
    @Override
    public Ingredient m_6282_() { return Ingredient.f_43901_; }
}
