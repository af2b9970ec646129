/*
 * Bundles the per-rarity hooks for the name, background, name parsing, tooltip and ground
 * rendering, plus one flag, into a single immutable value. Callers fill a Builder, and build
 * replaces each part left null with a default instance, so a Rarity made that way never holds a
 * null part. The public constructor does no such check.
 */
package xox.labvorty.epiphany.data.rarity;

import net.minecraft.class_2561;

import xox.labvorty.epiphany.data.parser.name.NameParser;
import xox.labvorty.epiphany.data.rarity.background.BackgroundBuilder;
import xox.labvorty.epiphany.data.rarity.ground.GroundRenderer;
import xox.labvorty.epiphany.data.rarity.rarity_name.RarityNameProvider;
import xox.labvorty.epiphany.data.rarity.tooltip.RarityTooltipProvider;

public class Rarity {
    private final RarityNameProvider rarityNameProvider;
    private final BackgroundBuilder backgroundBuilder;
    private final NameParser nameParser;
    private final RarityTooltipProvider rarityTooltipProvider;
    private final GroundRenderer groundRenderer;
    /**
     * Defaults to false when the builder's setter is never called.
     */
    private final boolean linkToItem;

    /**
     * Stores the arguments as given, including nulls, unlike Builder.build.
     */
    public Rarity(RarityNameProvider rarityNameProvider, BackgroundBuilder backgroundBuilder, NameParser nameParser, RarityTooltipProvider rarityTooltipProvider, GroundRenderer groundRenderer, boolean linkToItem) {
        this.rarityNameProvider = rarityNameProvider;
        this.backgroundBuilder = backgroundBuilder;
        this.nameParser = nameParser;
        this.rarityTooltipProvider = rarityTooltipProvider;
        this.groundRenderer = groundRenderer;
        this.linkToItem = linkToItem;
    }

    public RarityNameProvider getRarityNameProvider() {
        return rarityNameProvider;
    }

    public BackgroundBuilder getBackgroundBuilder() {
        return backgroundBuilder;
    }

    public NameParser getNameParser() {
        return nameParser;
    }

    public RarityTooltipProvider getRarityTooltipProvider() {
        return rarityTooltipProvider;
    }

    public GroundRenderer getGroundRenderer() {
        return groundRenderer;
    }

    public boolean linkToItem() {
        return linkToItem;
    }

    /**
     * Each call returns a fresh builder with every part unset.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Setters return the same builder so calls can be chained, and a later call to the same setter
     * overwrites the earlier value.
     */
    public static class Builder {
        private RarityNameProvider rarityNameProvider = null;
        private BackgroundBuilder backgroundBuilder = null;
        private NameParser nameParser = null;
        private RarityTooltipProvider rarityTooltipProvider = null;
        private GroundRenderer groundRenderer = null;
        private boolean linkToItem = false;

        /**
         * Private, so builders come only from Rarity.builder().
         */
        private Builder() {
        }

        /**
         * Passing null is allowed and leaves this part to be given a default in build.
         */
        public Builder rarityNameProvider(RarityNameProvider provider) {
            this.rarityNameProvider = provider;
            return this;
        }

        public Builder backgroundBuilder(BackgroundBuilder builder) {
            this.backgroundBuilder = builder;
            return this;
        }

        public Builder nameParser(NameParser parser) {
            this.nameParser = parser;
            return this;
        }

        public Builder tooltipProvider(RarityTooltipProvider provider) {
            this.rarityTooltipProvider = provider;
            return this;
        }

        public Builder groundRenderer(GroundRenderer renderer) {
            this.groundRenderer = renderer;
            return this;
        }

        public Builder linkToItem(boolean link) {
            this.linkToItem = link;
            return this;
        }

        /**
         * Defaults are written back into the builder's own fields, so building twice from one
         * builder gives both Rarity values the same default objects, and later setter calls still
         * apply on top of them.
         */
        public Rarity build() {
            if (rarityNameProvider == null) {
                // The default name provider wraps an empty text component.
                rarityNameProvider = new RarityNameProvider(class_2561.method_43473());
            }
            if (backgroundBuilder == null) {
                backgroundBuilder = new BackgroundBuilder();
            }
            if (nameParser == null) {
                nameParser = new NameParser();
            }
            if (rarityTooltipProvider == null) {
                rarityTooltipProvider = new RarityTooltipProvider();
            }
            if (groundRenderer == null) {
                groundRenderer = new GroundRenderer();
            }

            // linkToItem needs no default because the primitive field starts as false.
            return new Rarity(rarityNameProvider, backgroundBuilder, nameParser, rarityTooltipProvider, groundRenderer, linkToItem);
        }
    }
}
