/*
 * Base ground renderer whose build draws nothing, so subclasses override build to write their own
 * geometry into the buffers.
 */
package xox.labvorty.epiphany.data.rarity.ground;

import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;

public class GroundRenderer {
    public void build(class_4597 multiBufferSource, class_4587 poseStack, class_1799 itemStack) {}
}
