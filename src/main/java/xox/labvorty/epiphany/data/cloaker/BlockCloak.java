/*
 * Immutable description of how a block is cloaked, created through a fluent builder. The builder
 * starts every State at NONE, indestructible at false and the loot list empty. Its setters
 * overwrite those values, and build copies them into a BlockCloak. Callers then read the settings
 * back through getters.
 */
package xox.labvorty.epiphany.data.cloaker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_2248;

public class BlockCloak {
    private final class_2248 cloakBlock;
    /**
     * Only stored and returned here; nothing in this class acts on it.
     */
    private final boolean indestructible;
    /**
     * The four State fields are independent, so a cloak may use NONE, MASK or DISGUISE for each
     * aspect separately.
     */
    private final BlockCloak.State model;
    private final BlockCloak.State name;
    private final BlockCloak.State sound;
    private final BlockCloak.State loot;
    /**
     * Holds the list reference given at construction, not a copy, so later changes to that list
     * are visible through getPermittedLoot.
     */
    private final List<class_2248> permittedLoot;

    public BlockCloak(class_2248 cloakBlock, boolean indestructible, BlockCloak.State model, BlockCloak.State name, BlockCloak.State sound, BlockCloak.State loot, List<class_2248> permittedLoot) {
        this.cloakBlock = cloakBlock;
        this.indestructible = indestructible;
        this.model = model;
        this.name = name;
        this.sound = sound;
        this.loot = loot;
        this.permittedLoot = permittedLoot;
    }

    public boolean isIndestructible() {
        return this.indestructible;
    }

    public class_2248 getCloakBlock() {
        return this.cloakBlock;
    }

    public BlockCloak.State getModel() {
        return this.model;
    }

    public BlockCloak.State getName() {
        return this.name;
    }

    public BlockCloak.State getSound() {
        return this.sound;
    }

    public BlockCloak.State getLoot() {
        return this.loot;
    }

    public List<class_2248> getPermittedLoot() {
        return this.permittedLoot;
    }

    /**
     * Three settings shared by the model, name, sound and loot fields; the class gives them no
     * behaviour beyond the constant names.
     */
    public enum State {
        NONE,
        MASK,
        DISGUISE
    }

    /**
     * Sole way to get a Builder, since its constructor is private.
     */
    public static BlockCloak.Builder builder(class_2248 cloakBlock) {
        return new BlockCloak.Builder(cloakBlock);
    }

    public static class Builder {
        private final class_2248 cloakBlock;
        private boolean indestructible = false;
        private BlockCloak.State model;
        private BlockCloak.State name;
        private BlockCloak.State sound;
        private BlockCloak.State loot;
        private List<class_2248> permittedLoot;

        /**
         * Defaults guarantee that a cloak built with no setter calls has all States NONE and a
         * non-null empty loot list.
         */
        private Builder(class_2248 cloakBlock) {
            this.model = BlockCloak.State.NONE;
            this.name = BlockCloak.State.NONE;
            this.sound = BlockCloak.State.NONE;
            this.loot = BlockCloak.State.NONE;
            this.permittedLoot = new ArrayList<>();
            this.cloakBlock = cloakBlock;
        }

        public BlockCloak.Builder indestructible(boolean indestructible) {
            this.indestructible = indestructible;
            return this;
        }

        public BlockCloak.Builder model(BlockCloak.State model) {
            this.model = model;
            return this;
        }

        public BlockCloak.Builder name(BlockCloak.State name) {
            this.name = name;
            return this;
        }

        public BlockCloak.Builder sound(BlockCloak.State sound) {
            this.sound = sound;
            return this;
        }

        public BlockCloak.Builder loot(BlockCloak.State loot) {
            this.loot = loot;
            return this;
        }

        /**
         * Replaces the default list rather than adding to it; passing null makes getPermittedLoot
         * return null.
         */
        public BlockCloak.Builder permittedLoot(List<class_2248> permittedLoot) {
            this.permittedLoot = permittedLoot;
            return this;
        }

        /**
         * Each call creates a new BlockCloak, but repeated builds share the same permittedLoot
         * list instance.
         */
        public BlockCloak build() {
            return new BlockCloak(this.cloakBlock, this.indestructible, this.model, this.name, this.sound, this.loot, this.permittedLoot);
        }
    }
}
