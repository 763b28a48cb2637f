// Stand-in for Minecraft 1.20.1, not the real game (see README).
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        private float destroyTime, explosionResistance;

        public static Properties of() { return new Properties(); }

        /**
         * Copies only destroy time and resistance; Minecraft's copy also carries sound, light and
         * other settings.
         */
        public static Properties m_60926_(BlockBehaviour block) {
            Properties p = new Properties();
            p.destroyTime = block.properties.destroyTime;
            p.explosionResistance = block.properties.explosionResistance;
            return p;
        }

        public Properties m_60913_(float destroyTime, float resistance) {
            this.destroyTime = destroyTime;
            this.explosionResistance = resistance;
            return this;
        }
    }
}
