// Stand-in for Minecraft's BlockPlaceContext: the place is the one above the block used on; one made from a place context keeps its place.
package net.minecraft;

public class class_1750 extends class_1838 {
    public class_1750(class_1838 context) {
        super(context.getLevel(), context.method_8036(), context.getHand(), context.method_8041(), context instanceof class_1750 ? context.getClickedPos() : context.getClickedPos().above());
    }

    public class_1750(class_1937 level, class_1657 player, class_1268 hand, class_1799 stack, class_2338 pos) {
        super(level, player, hand, stack, pos);
    }
}
