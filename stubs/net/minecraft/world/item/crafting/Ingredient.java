// Stand-in for the game's crafting ingredient.
package net.minecraft.world.item.crafting;

public class Ingredient {
    public static final Ingredient f_43901_ = new Ingredient();
}
