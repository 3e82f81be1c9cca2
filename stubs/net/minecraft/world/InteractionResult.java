// Stand-in for the game's results of a use.
package net.minecraft.world;

public enum InteractionResult { CONSUME, FAIL }
