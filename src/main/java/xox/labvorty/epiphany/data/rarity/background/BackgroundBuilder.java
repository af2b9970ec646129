/*
 * Base background hook: build draws nothing, and subclasses override it to emit geometry.
 */
package xox.labvorty.epiphany.data.rarity.background;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class BackgroundBuilder {
    public void build(class_4597 multiBufferSource, class_4587 poseStack, class_1799 itemStack) {

    }
}
