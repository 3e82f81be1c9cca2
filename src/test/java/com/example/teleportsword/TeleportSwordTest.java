/*
 * Exercises the sword with JUnit against levels that record their solid blocks, sounds and
 * particles. @BeforeAll builds the mod once and posts RegisterEvent, after which
 * ModItems.TELEPORT_SWORD can be read; the sword and the game event bus stay shared by every test.
 * Each test builds fresh players and levels through holding, wall and charged, then moves time on
 * by calling the player's tick. Results are read back as positions, the player's cooldowns, the
 * level's sound list and its particle list. A charge is a main-hand use followed by 31 ticks.
 */
package com.example.teleportsword;

import static net.minecraft.world.InteractionHand.MAIN_HAND;
import static net.minecraft.world.InteractionHand.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TeleportSwordTest {
    private static final Vec3 EAST = new Vec3(1, 0, 0);
    private static Item sword;

    @BeforeAll
    static void startTheMod() {
        new TeleportSwordMod();
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        sword = ModItems.TELEPORT_SWORD.get();
    }

    /** The player stands at (0.5, 64, 0.5), looks along look and holds the sword in hand. */
    private static <P extends Player> P holding(P player, Vec3 look, InteractionHand hand) {
        // With an eye height of 1.62 the eye sits at (0.5, 65.62, 0.5), where every look in these
        // tests starts; the feet rest on top of the y 63 floor that wall builds.
        player.m_6021_(0.5, 64, 0.5);
        player.look = look;
        // Writes straight into the hand array, replacing whatever stack was there; P keeps the
        // caller's player type.
        player.hands[hand.ordinal()] = new ItemStack(sword);
        return player;
    }

    private static ServerPlayer holding(InteractionHand hand) {
        return holding(new ServerPlayer(new ServerLevel()), EAST, hand);
    }

    private static InteractionResult use(Player player) {
        // Always the main hand; an off-hand holder would use the empty default stack, whose plain
        // Item refuses the use.
        return sword.m_7203_(player.level, player, MAIN_HAND).m_19089_();
    }

    private static void tick(Player player, int ticks) {
        // Each call posts the START and END player tick events to the game bus and, between them,
        // counts cooldowns down and advances any item use.
        for (int i = 0; i < ticks; i++) player.m_8119_();
    }

    /** A floor at y 63 and a wall of the given height on it at x 10. */
    private static ServerLevel wall(int height) {
        ServerLevel level = new ServerLevel();
        // Floor and wall lie in the z 0 column, the one the player's z of 0.5 falls in; height 0
        // gives a bare floor.
        for (int x = -5; x <= 30; x++) level.solid.add(new BlockPos(x, 63, 0));
        for (int y = 64; y < 64 + height; y++) level.solid.add(new BlockPos(10, y, 0));
        return level;
    }

    /** A falling player charges the sword for 31 ticks. */
    private static ServerPlayer charged(ServerLevel level, Vec3 look) {
        ServerPlayer player = holding(new ServerPlayer(level), look, MAIN_HAND);
        // A nonzero fall distance lets chargeTeleports see it reset to 0.
        player.f_19789_ = 5;
        assertEquals(InteractionResult.CONSUME, use(player));
        // 31 ticks, because the early player in noTeleportBeforeTheCharge is still in place and
        // still using after 30.
        tick(player, 31);
        return player;
    }

    private static void assertAt(Player player, double x, double y, double z) {
        assertArrayEquals(new double[] {x, y, z},
                new double[] {player.m_20185_(), player.m_20186_(), player.m_20189_()}, 1e-6);
    }

    /** Ticks the player and gives the tick of each ENCHANT particle sent. */
    private static List<Integer> enchantTicks(ServerPlayer player, int ticks) {
        List<Integer> sent = new ArrayList<>();
        // The level's live list, so the sublist taken after each tick holds only that tick's
        // particles.
        List<?> particles = player.m_284548_().particles;
        for (int i = 0; i < ticks; i++) {
            int before = particles.size();
            player.m_8119_();
            for (Object particle : particles.subList(before, particles.size())) {
                // Compared by identity; a tick that sends two enchant particles adds its index
                // twice.
                if (particle == ParticleTypes.f_123809_) sent.add(i);
            }
        }
        return sent;
    }

    @Test
    void startRegistersTheSwordWithItsTier() {
        assertEquals("teleportsword:teleport_sword", ModItems.TELEPORT_SWORD.id);
        TeleportSwordItem item = assertInstanceOf(TeleportSwordItem.class, sword);
        ItemStack stack = new ItemStack(item);
        // SwordItem sums its attack damage and the tier's m_6631_, so this asserts 5 + 3.0 = 8.0.
        assertEquals(5 + ModItemTier.INSTANCE.m_6631_(), item.m_43299_());
        // False although SwordItem stores the tier's 2000 as maxDamage, which Item.isDamageable
        // counts as damageable.
        assertFalse(item.isDamageable(stack));
        // True, where Item's default gives false.
        assertTrue(item.m_5812_(stack));
        assertEquals(UseAnim.BOW, item.m_6164_(stack));
    }

    @Test
    void chargeTeleportsTwentyBlocksAlongTheLook() {
        ServerLevel level = new ServerLevel();
        // The look has length 1; 20 blocks along it take the eye from (0.5, 65.62) to (12.5,
        // 81.62), so the feet, 1.62 lower, land at y 80.
        ServerPlayer player = charged(level, new Vec3(0.6, 0.8, 0));
        assertAt(player, 12.5, 80, 0.5);
        assertEquals(0, player.f_19789_);
        assertFalse(player.m_6117_());
        assertTrue(player.m_36335_().m_41519_(sword));
        assertTrue(level.sounds.contains(SoundEvents.f_11852_));
        assertTrue(level.particles.contains(ParticleTypes.f_123747_));
    }

    @Test
    void cooldownRefusesAChargeUntilItEnds() {
        Player player = charged(new ServerLevel(), EAST);
        // Refused at once, without starting a use.
        assertEquals(InteractionResult.FAIL, use(player));
        assertFalse(player.m_6117_());
        // The cooldown holds for 100 ticks after the charge: 99 still refuse, the 100th lets a use
        // through, the 5 seconds at 20 ticks a second that the tooltip names.
        tick(player, 99);
        assertEquals(InteractionResult.FAIL, use(player));
        tick(player, 1);
        assertEquals(InteractionResult.CONSUME, use(player));
    }

    @Test
    void tooltipShowsSixLines() {
        List<Component> tooltip = new ArrayList<>();
        // The level is null, and lines are compared as plain strings, so styling goes unchecked.
        sword.m_7373_(new ItemStack(sword), null, tooltip, new TooltipFlag() {});
        assertEquals(List.of("", "⚡ Телепортация", "Зажми ПКМ для зарядки (1.5 сек) → телепорт 20 блоков",
                        "Урон от падения сбрасывается. Кулдаун: 5 сек.", "", "✦ Артефакт — не разрушается"),
                tooltip.stream().map(Component::getString).toList());
    }

    @Test
    void orbitEveryTenthTickAndChimeEveryFortieth() {
        ServerPlayer player = holding(MAIN_HAND);
        List<Integer> sent = enchantTicks(player, 40);
        assertEquals(8, sent.size());
        // k / 2 is integer division, so the expected ticks are t, t, t+10, t+10, t+20, t+20, t+30,
        // t+30 for some start t below 10.
        for (int k = 0; k < 8; k++) assertEquals(sent.get(0) + k / 2 * 10, sent.get(k));
        // One chime in 40 ticks and no other sound.
        assertEquals(List.of(SoundEvents.f_144243_), player.level.sounds);
        assertEquals(List.of(), enchantTicks(new ServerPlayer(new ServerLevel()), 40));
        ServerPlayer other = holding(MAIN_HAND);
        // Ticking a second holder between the first's ticks still gives it 8 particles in its 40
        // ticks, so the rhythm is not shared between players.
        for (int i = 0; i < 40; i++) {
            tick(player, 1);
            tick(other, 1);
        }
        assertEquals(8, other.m_284548_().particles.size());
    }

    @Test
    void rayLandsOnALowWallBeforeATallOneOrOnTheFloor() {
        // The eye's east ray meets the block at (10, 65); a 2-high wall has air above, and the
        // player ends on its top at y 66.
        assertAt(charged(wall(2), EAST), 10, 66, 0.5);
        // A 6-high wall leaves no room above; the player ends a quarter block short, feet 1.62
        // below the eye.
        assertAt(charged(wall(6), EAST), 9.75, 64, 0.5);
        // Looking down over a bare floor, the player lands on it at (1.85, 64).
        assertAt(charged(wall(0), new Vec3(0.6, -0.8, 0)), 1.85, 64, 0.5);
        // A nearly flat look into the tall wall leaves the player where it stood.
        assertAt(charged(wall(6), new Vec3(0.995, -0.1, 0)), 0.5, 64, 0.5);
    }

    @Test
    void noTeleportBeforeTheChargeOnAClientOrWhenReleasedEarly() {
        ServerPlayer early = holding(MAIN_HAND);
        use(early);
        tick(early, 30);
        assertAt(early, 0.5, 64, 0.5);
        assertTrue(early.m_6117_());

        // A client-side level: even a full 31-tick charge must not move the player.
        Player client = holding(new Player(new Level(true)), EAST, MAIN_HAND);
        use(client);
        tick(client, 31);
        assertAt(client, 0.5, 64, 0.5);

        ServerPlayer released = holding(MAIN_HAND);
        use(released);
        tick(released, 10);
        // Ends the use after 10 ticks; the 30 that follow neither teleport nor start the cooldown.
        released.m_21253_();
        tick(released, 30);
        assertAt(released, 0.5, 64, 0.5);
        assertFalse(released.m_36335_().m_41519_(sword));
    }

    @Test
    void orbitSkipsWhileUsingOrCoolingDownAndCountsTheOffHand() {
        ServerPlayer using = holding(MAIN_HAND);
        use(using);
        // These 29 ticks keep the charge running, and no enchant particle is sent.
        assertEquals(List.of(), enchantTicks(using, 29));
        // A charged player is cooling down for all 40 ticks, so again none.
        assertEquals(List.of(), enchantTicks(charged(new ServerLevel(), EAST), 40));
        // The off hand counts too: 8 particles, as for the main hand.
        assertEquals(8, enchantTicks(holding(OFF_HAND), 40).size());
    }
}
