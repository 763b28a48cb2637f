// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.inventory;

public class MenuType<T extends AbstractContainerMenu> {
    public static final MenuType<AbstractContainerMenu> f_39957_ = new MenuType<>(), f_39958_ = new MenuType<>(),
            f_39959_ = new MenuType<>(), f_39960_ = new MenuType<>(), f_39961_ = new MenuType<>(), f_39962_ = new MenuType<>();
}
