// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class Options {
    public final KeyMapping f_92089_ = new KeyMapping("key.jump", InputConstants.KEY_SPACE, "key.categories.movement");
    public boolean f_92062_;
}
