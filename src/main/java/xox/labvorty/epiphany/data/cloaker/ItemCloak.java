/*
 * Immutable record of how an item is cloaked, set up through a fluent builder. The builder starts
 * each State field at NONE. Each setter overwrites one field and returns the builder for chaining,
 * and build passes the current values to the constructor.
 */
package xox.labvorty.epiphany.data.cloaker;

import net.minecraft.class_1792;

/**
 * Has the same shape as BlockCloak, but uses registryName and functions where the block version
 * has sound and loot, and has no indestructible flag.
 */
public class ItemCloak {
    private final class_1792 cloakItem;
    private final State model;
    private final State name;
    private final State registryName;
    private final State functions;

    public ItemCloak(class_1792 cloakItem, State model, State name, State registryName, State functions) {
        this.cloakItem = cloakItem;
        this.model = model;
        this.name = name;
        this.registryName = registryName;
        this.functions = functions;
    }

    public class_1792 getCloakItem() {
        return cloakItem;
    }

    public State getModel() {
        return model;
    }

    public State getName() {
        return name;
    }

    public State getRegistryName() {
        return registryName;
    }

    public State getFunctions() {
        return functions;
    }

    /**
     * A separate enum from BlockCloak.State even though the constants match, so values of the two
     * cannot be swapped.
     */
    public enum State {
        NONE,
        MASK,
        DISGUISE
    }

    /**
     * Sole way to get a Builder, since its constructor is private.
     */
    public static Builder builder(class_1792 cloakItem) {
        return new Builder(cloakItem);
    }

    public static class Builder {
        private final class_1792 cloakItem;
        /**
         * Defaulting all four fields to NONE means builder(item).build() yields a cloak with no
         * State set to anything else.
         */
        private State model = State.NONE;
        private State name = State.NONE;
        private State registryName = State.NONE;
        private State functions = State.NONE;

        private Builder(class_1792 cloakItem) {
            this.cloakItem = cloakItem;
        }

        public Builder model(State model) {
            this.model = model;
            return this;
        }

        public Builder name(State name) {
            this.name = name;
            return this;
        }

        public Builder registryName(State registryName) {
            this.registryName = registryName;
            return this;
        }

        public Builder functions(State functions) {
            this.functions = functions;
            return this;
        }

        /**
         * Every call returns a new ItemCloak from the builder's current values, so one builder can
         * produce several variants.
         */
        public ItemCloak build() {
            return new ItemCloak(cloakItem, model, name, registryName, functions);
        }
    }
}
