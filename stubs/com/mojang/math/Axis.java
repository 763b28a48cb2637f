// Stand-in for Minecraft 1.20.1, not the real game (see README).
package com.mojang.math;

import org.joml.Quaternionf;

@FunctionalInterface
public interface Axis {
    Axis f_252436_ = r -> new Quaternionf().rotationY(r);
    Axis f_252529_ = r -> new Quaternionf().rotationX(r);

    Quaternionf rotation(float radians);

    default Quaternionf m_252977_(float degrees) { return rotation(degrees * ((float) Math.PI / 180f)); }
}
