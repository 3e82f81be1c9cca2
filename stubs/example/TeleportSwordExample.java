// Example of the game's part: it starts the mod, builds a small level and lets a player use the sword.
package example;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import com.example.teleportsword.ModItems;
import com.example.teleportsword.TeleportSwordMod;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

public class TeleportSwordExample {

    public static void main(String[] args) {
        new TeleportSwordMod();
        // Forge constructs the mod class and fires RegisterEvent itself during loading; here both
        // are done by hand, in that order, before the sword is read back.
        FMLJavaModLoadingContext.get().getModEventBus().post(new RegisterEvent());
        Item sword = ModItems.TELEPORT_SWORD.get();
        System.out.println("registered " + ModItems.TELEPORT_SWORD.id + ": " + sword.getClass().getSimpleName());

        List<Component> tooltip = new ArrayList<>();
        sword.m_7373_(new ItemStack(sword), null, tooltip, new TooltipFlag() {});
        tooltip.forEach(line -> System.out.println("tooltip | " + line.getString()));

        // A floor at y 63 and, 10 blocks east, a wall two blocks high that the look meets at eye level.
        ServerLevel level = new ServerLevel();
        for (int x = -5; x <= 30; x++) level.solid.add(new BlockPos(x, 63, 0));
        level.solid.add(new BlockPos(10, 64, 0));
        level.solid.add(new BlockPos(10, 65, 0));

        ServerPlayer player = new ServerPlayer(level);
        player.m_6021_(0.5, 64, 0.5);
        player.look = new Vec3(1, 0, 0);
        player.f_19789_ = 3;
        player.hands[0] = new ItemStack(sword);
        for (int i = 0; i < 40; i++) player.m_8119_();
        print("before", player);

        System.out.println("use: " + sword.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());
        while (player.m_6117_()) player.m_8119_();
        print("after", player);
        System.out.println("use while cooling down: "
                + sword.m_7203_(level, player, InteractionHand.MAIN_HAND).m_19089_());

        Stream.concat(level.sounds.stream(), level.particles.stream())
                .collect(Collectors.groupingBy(Object::toString, TreeMap::new, Collectors.counting()))
                .forEach((kind, n) -> System.out.println(kind + ": " + n));
    }

    private static void print(String when, ServerPlayer player) {
        System.out.printf("%s: x=%.2f y=%.2f z=%.2f, fall distance %.1f%n",
                when, player.m_20185_(), player.m_20186_(), player.m_20189_(), player.f_19789_);
    }
}
