/*
 * Draws an idle effect around a server-side player who holds a TeleportSwordItem in either hand.
 * Each END-phase tick raises a per-player counter kept in a WeakHashMap, and only every tenth
 * count goes on to check the hands. The effect is skipped when m_41519_ on m_36335_() is true for
 * the sword or when m_6117_() is true. Otherwise two particles are spawned on opposite sides of a
 * small circle, and every fortieth count also plays a sound at the player.
 */
package com.example.teleportsword;

import java.util.Map;
import java.util.WeakHashMap;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * The handler method is not static, so an instance must be registered on the event bus; the
 * counter map belongs to that instance.
 */
public class TeleportSwordEventHandler {

    // Счётчик для анимации частиц
    private final Map<ServerPlayer, Integer> tickCounters = new WeakHashMap<>();

    @SubscribeEvent
    public void onPlayerTick(TickEvent.PlayerTickEvent event) {
        // The tick event fires in two phases, and returning on all but END keeps the counter to
        // one increment per tick.
        if (event.phase != TickEvent.Phase.END) return;
        // Only ServerPlayer objects are counted, so client-side players never enter the map.
        if (!(event.player instanceof ServerPlayer player)) return;

        // merge stores 1 for a new player or adds 1 to the stored value and returns the new total;
        // the weak keys let an entry drop once its player object is no longer referenced
        // elsewhere.
        int tickCounter = tickCounters.merge(player, 1, Integer::sum);
        // Counts 10, 20, 30 pass, while 11 to 19 return here.
        if (tickCounter % 10 != 0) return; // каждые 0.5 сек

        ItemStack mainHand = player.m_21205_();
        ItemStack offHand  = player.m_21206_();

        boolean holdingSword = mainHand.m_41720_() instanceof TeleportSwordItem
                || offHand.m_41720_() instanceof TeleportSwordItem;

        if (!holdingSword) return;

        // The check above ensures one hand holds the sword, so the cast cannot fail; the main hand
        // is chosen when both do.
        TeleportSwordItem sword = (TeleportSwordItem) (
                mainHand.m_41720_() instanceof TeleportSwordItem
                        ? mainHand.m_41720_()
                        : offHand.m_41720_());

        // Не показываем частицы если на перезарядке
        if (player.m_36335_().m_41519_(sword)) return;
        // Не показываем пока используем (момент зарядки — своя анимация)
        if (player.m_6117_()) return;

        ServerLevel level = player.m_284548_();

        // Частицы вокруг игрока — 2 шарика на орбите
        double angle = (tickCounter * 18) * Math.PI / 180.0;
        // The two points are 0.55 from the player on the X/Z plane and 1.2 above the m_20186_()
        // value.
        double radius = 0.55;
        for (int i = 0; i < 2; i++) {
            // Adding i times π gives offsets of 0 and π, half a turn apart.
            double offsetAngle = angle + (i * Math.PI);
            double px = player.m_20185_() + radius * Math.cos(offsetAngle);
            double py = player.m_20186_() + 1.2;
            double pz = player.m_20189_() + radius * Math.sin(offsetAngle);

            level.m_8767_(ParticleTypes.f_123809_, px, py, pz, 1, 0.05, 0.1, 0.05, 0.05);
        }

        // Звук свечения каждые 2 секунды
        if (tickCounter % 40 == 0) {
            // Only counts divisible by 10 get here, so this runs on every fourth drawn tick, e.g.
            // 40 and 80; the pitch is 1.4 plus a random value in [0, 0.2).
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_144243_,
                    SoundSource.PLAYERS, 0.3f, 1.4f + (float)(Math.random() * 0.2));
        }
    }
}
