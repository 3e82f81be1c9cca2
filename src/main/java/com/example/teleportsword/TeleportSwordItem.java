/*
 * Defines a sword that takes no durability damage, shows a glint and teleports its holder after a
 * held-use charge. m_7203_ starts the use unless m_41519_ on m_36335_() is true for this item.
 * m_5929_ then runs each use tick, derives elapsed ticks from m_8105_ minus the remaining count,
 * plays clicks and spiral particles, and at CHARGE_TICKS calls m_5922_ and then m_21253_. On the
 * server, m_5922_ asks findTeleportDestination for a target, draws a trail, moves the player and
 * sets the cooldown. The search walks the look ray in quarter-block steps, testing blocks at feet
 * and head height.
 */
package com.example.teleportsword;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.ChatFormatting;
import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.Tier;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.item.UseAnim;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class TeleportSwordItem extends SwordItem {

    /**
     * Also scales the click pitch and the spiral progress in m_5929_.
     */
    private static final int CHARGE_TICKS      = 30;  // 1.5 сек зарядка
    /**
     * findTeleportDestination samples 4 points per block along the ray, 80 in all, and uses this
     * length for its fallback point.
     */
    private static final int TELEPORT_DISTANCE = 20;  // телепорт в 20 блоков
    /**
     * Set only after a teleport that found a destination.
     */
    private static final int COOLDOWN_TICKS    = 100; // кулдаун 5 секунд

    public TeleportSwordItem(Tier tier, int attackDamage, float attackSpeed, Item.Properties properties) {
        super(tier, attackDamage, attackSpeed, properties);
    }

    // ── Вечный артефакт ─────────────────────────────────────

    @Override
    public boolean isDamageable(ItemStack stack) {
        return false; // не ломается никогда
    }

    // ── Блеск как у зачарованного предмета ───────────────────

    @Override
    public boolean m_5812_(ItemStack stack) {
        return true; // enchantment glint
    }

    // ── Анимация зарядки: BOW ─────────────────────────────────

    @Override
    public UseAnim m_6164_(ItemStack stack) {
        return UseAnim.BOW;
    }

    @Override
    public int m_8105_(ItemStack stack) {
        // m_5929_ and m_5922_ both subtract the remaining count from this value to get elapsed
        // ticks, so it must stay well above CHARGE_TICKS.
        return 72000;
    }

    // ── Начало зарядки ───────────────────────────────────────

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        // While m_41519_ is true the use is refused with m_19100_ and no charge starts.
        if (player.m_36335_().m_41519_(this)) {
            return InteractionResultHolder.m_19100_(stack);
        }
        // Starting the use is what makes m_5929_ receive ticks.
        player.m_6672_(hand);
        return InteractionResultHolder.m_19096_(stack);
    }

    // ── Каждый тик зарядки ───────────────────────────────────

    @Override
    public void m_5929_(Level level, LivingEntity entity, ItemStack stack, int remainingUseDuration) {
        // Non-player users get no sound, particles or teleport.
        if (!(entity instanceof Player player)) return;

        // Example: a remaining count of 71990 gives usedTicks 10.
        int usedTicks = this.m_8105_(stack) - remainingUseDuration;

        // Тики зарядки — тихие клики
        if (usedTicks % 8 == 0 && usedTicks > 0) {
            // Clicks run at 8, 16, 24; pitch = 0.5 + min(used, 30)/30, so 8 gives about 0.77, 24
            // gives 1.3 and any value from 30 on gives 1.5.
            float pitch = 0.5f + Math.min(usedTicks, CHARGE_TICKS) / (float) CHARGE_TICKS;
            level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11899_,
                    SoundSource.PLAYERS, 0.4f, pitch);
        }

        // Спиральные частицы — мелкие и аккуратные
        if (!level.f_46443_ && level instanceof ServerLevel sl) {
            // Goes from 0 to 1 over the charge and is capped at 1.
            double progress = Math.min((double) usedTicks / CHARGE_TICKS, 1.0);

            // progress > 0.1 needs usedTicks above 3, and the %3 test makes the first spiral
            // appear at usedTicks 6.
            if (progress > 0.1 && usedTicks % 3 == 0) {
                // usedTicks 6 gives 1 + 0.8 = 1.8, truncated to 1; 18 gives 3.4, so 3; 30 gives 5.
                int count = (int)(1 + progress * 4);
                double spiralRadius = 0.8;
                // Turns 30 degrees per tick, and the loop spreads the points evenly with steps of
                // 2π/count.
                double angle = (usedTicks * 30) * Math.PI / 180.0;

                for (int i = 0; i < count; i++) {
                    double a = angle + (i * Math.PI * 2.0 / count);
                    double px = player.m_20185_() + spiralRadius * Math.cos(a);
                    // Height bobs up and down by at most 0.3.
                    double py = player.m_20186_() + 1.0 + Math.sin(usedTicks * 0.2) * 0.3;
                    double pz = player.m_20189_() + spiralRadius * Math.sin(a);

                    sl.m_8767_(
                            progress >= 1.0 ? ParticleTypes.f_123745_ : ParticleTypes.f_123760_,
                            px, py, pz, 1, 0.0, 0.0, 0.0, 0.02
                    );
                }
            }

            // Equality makes this burst happen once, on the tick the charge completes.
            if (usedTicks == CHARGE_TICKS) {
                level.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_11736_,
                        SoundSource.PLAYERS, 0.6f, 1.8f);
                sl.m_8767_(ParticleTypes.f_123809_,
                        player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_(),
                        30, 0.5, 0.5, 0.5, 0.3);
            }
        }

        // Зарядка завершена — срабатываем телепорт
        if (usedTicks >= CHARGE_TICKS) {
            // m_5922_ itself returns the stack unchanged when f_46443_ is true, so only the server
            // moves the player.
            this.m_5922_(stack, level, entity);
            player.m_21253_();
        }
    }

    // ── Телепортация после зарядки ───────────────────────────

    @Override
    public ItemStack m_5922_(ItemStack stack, Level level, LivingEntity entity) {
        if (!(entity instanceof Player player)) return stack;

        // Recomputes elapsed ticks the same way as m_5929_, but uses m_21212_() for the remaining
        // count.
        int usedTicks = this.m_8105_(stack) - entity.m_21212_();
        if (usedTicks < CHARGE_TICKS || level.f_46443_) return stack;

        Vec3 lookVec = player.m_20154_();
        Vec3 startPos = new Vec3(player.m_20185_(), player.m_20186_() + 1.0, player.m_20189_()); // стартовая точка (под ногами + 1 блок вверх)

        // Центр глаз — для raycast
        Vec3 eyePos = player.m_146892_();
        // The ray starts from m_146892_(), while the trail below starts from startPos.
        Vec3 destination = findTeleportDestination(level, player, eyePos, lookVec);

        // The search returns null when a blocked sample comes before any free candidate and the
        // top of that block is not clear; then nothing moves and no cooldown is set.
        if (destination != null) {
            if (level instanceof ServerLevel sl) {
                // Хвост частиц от стартовой точки до точки прибытия
                Vec3 trailEnd = new Vec3(destination.f_82479_, destination.f_82480_ + 1.0, destination.f_82481_); // на 1 блок выше точки прибытия
                // For a distance of 8, steps is 20 and the loop draws 21 points, since s runs from
                // 0 up to steps inclusive.
                double dist = startPos.m_82554_(trailEnd);
                int steps = Math.max(1, (int)(dist / 0.4)); // шаг каждые 0.4 блока

                for (int s = 0; s <= steps; s++) {
                    // t goes from 0 to 1, so both the start and the end of the trail get
                    // particles.
                    double t = (double) s / steps;
                    double px = startPos.f_82479_ + (trailEnd.f_82479_ - startPos.f_82479_) * t;
                    double py = startPos.f_82480_ + (trailEnd.f_82480_ - startPos.f_82480_) * t;
                    double pz = startPos.f_82481_ + (trailEnd.f_82481_ - startPos.f_82481_) * t;
                    sl.m_8767_(ParticleTypes.f_123760_, px, py, pz, 3, 0.08, 0.08, 0.08, 0.04);
                    // Every fifth point, counting from the start, gets the second particle type as
                    // well.
                    if (s % 5 == 0) {
                        sl.m_8767_(ParticleTypes.f_123809_, px, py, pz, 2, 0.05, 0.05, 0.05, 0.1);
                    }
                }
            }

            // The trail is drawn before this move, so startPos is still the position before the
            // teleport; f_19789_ is zeroed and m_183634_ called right after it.
            player.m_6021_(destination.f_82479_, destination.f_82480_, destination.f_82481_);
            player.f_19789_ = 0;
            player.m_183634_();

            // Sound and burst are placed at the destination after the move.
            level.m_6263_(null, destination.f_82479_, destination.f_82480_, destination.f_82481_,
                    SoundEvents.f_11852_,
                    SoundSource.PLAYERS, 1.0f, 1.0f);

            if (level instanceof ServerLevel sl) {
                sl.m_8767_(ParticleTypes.f_123760_,
                        destination.f_82479_, destination.f_82480_ + 1, destination.f_82481_,
                        60, 0.5, 0.8, 0.5, 0.3);
                sl.m_8767_(ParticleTypes.f_123747_,
                        destination.f_82479_, destination.f_82480_ + 1, destination.f_82481_,
                        1, 0, 0, 0, 0);
            }

            player.m_36335_().m_41524_(this, COOLDOWN_TICKS);
        }

        return stack;
    }

    // ── Поиск точки телепорта через raycast ─────────────────

    private Vec3 findTeleportDestination(Level level, Player player, Vec3 start, Vec3 direction) {
        // Height feeds the head check, and eye height converts a ray point into a feet position.
        double playerHeight = player.m_20206_();
        double playerEyeHeight = player.m_20192_();

        Vec3 best = null;

        // Scales direction by i/4, so i = 80 reaches TELEPORT_DISTANCE times direction.
        for (int i = 1; i <= TELEPORT_DISTANCE * 4; i++) {
            Vec3 point = start.m_82549_(direction.m_82490_(i / 4.0));

            double checkX = point.f_82479_;
            double checkZ = point.f_82481_;
            double pointY = point.f_82480_; // точка луча на уровне глаз

            BlockPos pointBlock = BlockPos.m_274561_(checkX, pointY, checkZ);
            boolean pointFree = level.m_8055_(pointBlock)
                    .m_60812_(level, pointBlock).m_83281_();

            // A free sample only records a candidate and keeps walking, so the last clear spot
            // before any obstacle wins.
            if (pointFree) {
                // Точка свободна — ноги на высоту глаз ниже луча
                double standingY = pointY - playerEyeHeight;

                BlockPos feetBlock = BlockPos.m_274561_(checkX, standingY, checkZ);
                // The 0.1 keeps the check just below the top of the body: feet at 64.0 and a
                // height of 1.8 test Y 65.7, in block 65.
                BlockPos headBlock = BlockPos.m_274561_(checkX, standingY + playerHeight - 0.1, checkZ);

                boolean feetFree = level.m_8055_(feetBlock).m_60812_(level, feetBlock).m_83281_();
                boolean headFree = level.m_8055_(headBlock).m_60812_(level, headBlock).m_83281_();

                if (feetFree && headFree) {
                    // Each later sample that passes replaces the earlier one.
                    best = new Vec3(checkX, standingY, checkZ);
                }
                continue;
            }

            // Луч упёрся в блок — пробуем встать НА него
            double standingY = pointBlock.m_123342_() + 1.0;

            // The feet go on the top face of the hit block, e.g. block Y 63 gives 64.0, while X
            // and Z keep the ray's fractional values.
            BlockPos feetBlock = BlockPos.m_274561_(checkX, standingY, checkZ);
            BlockPos headBlock = BlockPos.m_274561_(checkX, standingY + playerHeight - 0.1, checkZ);

            boolean feetFree = level.m_8055_(feetBlock).m_60812_(level, feetBlock).m_83281_();
            boolean headFree = level.m_8055_(headBlock).m_60812_(level, headBlock).m_83281_();

            if (feetFree && headFree) {
                // A clear spot on top of the obstacle is taken ahead of any earlier candidate.
                return new Vec3(checkX, standingY, checkZ);
            }
            // If the top of the obstacle is blocked, the walk ends here with the last free
            // candidate, which may be null.
            return best; // дальше не идём
        }

        // Reached only when all 80 samples were free; best is null if none of them had clear feet
        // and head blocks.
        if (best != null) return best;

        // Если ничего не нашли — просто в воздух на 20 блоков
        Vec3 finalPoint = start.m_82549_(direction.m_82490_(TELEPORT_DISTANCE));
        // The fallback applies the same eye-height offset to the ray's end point and does no block
        // check.
        return new Vec3(finalPoint.f_82479_, finalPoint.f_82480_ - playerEyeHeight, finalPoint.f_82481_);
    }

    // ── Tooltip ──────────────────────────────────────────────

    @Override
    public void m_7373_(ItemStack stack, @Nullable Level level, List<Component> tooltip, TooltipFlag flag) {
        // The superclass lines come first. The extra lines are fixed text and do not read
        // CHARGE_TICKS, TELEPORT_DISTANCE or COOLDOWN_TICKS, so changing those constants leaves
        // the tooltip as it is.
        super.m_7373_(stack, level, tooltip, flag);
        // The empty literal adds a spacer line before the ability text.
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("⚡ Телепортация")
                .m_130944_(ChatFormatting.AQUA, ChatFormatting.BOLD));
        tooltip.add(Component.m_237113_("Зажми ПКМ для зарядки (1.5 сек) → телепорт 20 блоков")
                .m_130940_(ChatFormatting.GRAY));
        tooltip.add(Component.m_237113_("Урон от падения сбрасывается. Кулдаун: 5 сек.")
                .m_130940_(ChatFormatting.DARK_GRAY));
        tooltip.add(Component.m_237113_(""));
        tooltip.add(Component.m_237113_("✦ Артефакт — не разрушается")
                .m_130940_(ChatFormatting.GOLD));
    }
}
