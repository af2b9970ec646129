// Stand-in for Minecraft's DataComponents: the component types the mod and the stand-in game read.
package net.minecraft;

/**
 * Eight of these types hold TooltipLines where Minecraft's hold their own classes, such as
 * ItemEnchantments or ItemLore, and hide_additional_tooltip holds a Boolean rather than Unit.
 */
public final class class_9334 {
    public static final class_9331<class_2561> field_49631 = new class_9331<>("custom_name");
    public static final class_9331<class_2561> field_50239 = new class_9331<>("item_name");
    public static final class_9331<class_9209> field_49646 = new class_9331<>("map_id");
    public static final class_9331<Boolean> field_49638 = new class_9331<>("hide_additional_tooltip");
    public static final class_9331<TooltipLines> field_52175 = new class_9331<>("jukebox_playable");
    public static final class_9331<TooltipLines> field_49607 = new class_9331<>("trim");
    public static final class_9331<TooltipLines> field_49643 = new class_9331<>("stored_enchantments");
    public static final class_9331<TooltipLines> field_49633 = new class_9331<>("enchantments");
    public static final class_9331<TooltipLines> field_49644 = new class_9331<>("dyed_color");
    public static final class_9331<TooltipLines> field_49632 = new class_9331<>("lore");
    public static final class_9331<TooltipLines> field_49630 = new class_9331<>("unbreakable");
    public static final class_9331<class_6538> field_49635 = new class_9331<>("can_break");
    public static final class_9331<class_6538> field_49634 = new class_9331<>("can_place_on");
    public static final class_9331<class_9424> field_50077 = new class_9331<>("tool");
    public static final class_9331<Integer> MAX_DAMAGE = new class_9331<>("max_damage");
    public static final class_9331<Integer> DAMAGE = new class_9331<>("damage");
    public static final class_9331<ItemRarity> RARITY = new class_9331<>("rarity");
    public static final class_9331<TooltipLines> ATTRIBUTE_MODIFIERS = new class_9331<>("attribute_modifiers");
}
