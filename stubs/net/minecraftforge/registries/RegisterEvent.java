// Stand-in for Forge's event that lets the mods register their game objects.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public class RegisterEvent extends Event {}
