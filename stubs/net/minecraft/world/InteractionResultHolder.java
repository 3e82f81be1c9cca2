// Stand-in for the game's result of a use; the object it holds is read by no caller here.
package net.minecraft.world;

public class InteractionResultHolder<T> {
    private final InteractionResult result;

    private InteractionResultHolder(InteractionResult result) { this.result = result; }

    public static <T> InteractionResultHolder<T> m_19096_(T object) {
        return new InteractionResultHolder<>(InteractionResult.CONSUME);
    }

    public static <T> InteractionResultHolder<T> m_19100_(T object) {
        return new InteractionResultHolder<>(InteractionResult.FAIL);
    }

    public InteractionResult m_19089_() { return result; }
}
