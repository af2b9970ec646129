// Stand-in for Minecraft's Tool component: mining speed and correct-for-drops, by block.
package net.minecraft;

import java.util.List;

/**
 * Each rule always sets both speed and drops, so the first matching rule decides both; Minecraft's
 * rules may leave either unset.
 */
public record class_9424(List<Rule> rules, float defaultMiningSpeed) {
    public record Rule(List<class_2248> blocks, float speed, boolean correctForDrops) {
    }

    public float method_58425(class_2680 state) {
        for (Rule rule : rules) if (rule.blocks().contains(state.method_26204())) return rule.speed();
        return defaultMiningSpeed;
    }

    public boolean method_58426(class_2680 state) {
        for (Rule rule : rules) if (rule.blocks().contains(state.method_26204())) return rule.correctForDrops();
        return false;
    }
}
