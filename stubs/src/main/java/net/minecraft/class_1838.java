// Stand-in for Minecraft's UseOnContext: an item used on a block.
package net.minecraft;

/**
 * Built straight from a position, with no hit result, so it keeps no clicked face or hit location
 * as the game's context does.
 */
public class class_1838 {
    private final class_1937 level;
    private final class_1657 player;
    private final class_1268 hand;
    private final class_1799 stack;
    private final class_2338 pos;

    public class_1838(class_1937 level, class_1657 player, class_1268 hand, class_1799 stack, class_2338 pos) {
        this.level = level;
        this.player = player;
        this.hand = hand;
        this.stack = stack;
        this.pos = pos;
    }

    public class_1937 getLevel() {
        return level;
    }

    public class_1657 method_8036() {
        return player;
    }

    public class_1268 getHand() {
        return hand;
    }

    public class_1799 method_8041() {
        return stack;
    }

    public class_2338 getClickedPos() {
        return pos;
    }
}
