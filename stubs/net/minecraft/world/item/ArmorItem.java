// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.item;

public class ArmorItem extends Item {
    private final ArmorMaterial material;
    private final Type type;

    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        // The game sets durability from the material instead.
        super(properties.m_41487_(1));
        this.material = material;
        this.type = type;
    }

    public ArmorMaterial m_40401_() { return material; }

    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }
}
