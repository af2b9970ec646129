// Stand-in for Minecraft's LootContextParams.
package net.minecraft;

public final class class_181 {
    public static final LootContextParam<class_1297> field_1226 = new LootContextParam<>("this_entity");
    public static final LootContextParam<class_2680> field_1224 = new LootContextParam<>("block_state");
    public static final LootContextParam<class_2338> ORIGIN = new LootContextParam<>("origin");
    public static final LootContextParam<class_1799> TOOL = new LootContextParam<>("tool");
}
