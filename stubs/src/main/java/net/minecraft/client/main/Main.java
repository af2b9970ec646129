// Stand-in for Minecraft's client main class: starts the game with the mods loaded and a data pack, then runs the
// commands read from standard input, one a line, printing each result.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.fabric.api.resource.IdentifiableResourceReloadListener;
import net.fabricmc.fabric.api.resource.ResourceManagerHelper;
import net.fabricmc.loader.impl.FabricLoaderImpl;
import net.minecraft.Bootstrap;
import net.minecraft.BufferBuilder;
import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1542;
import net.minecraft.class_1747;
import net.minecraft.class_1750;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1836;
import net.minecraft.class_1838;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3264;
import net.minecraft.class_3300;
import net.minecraft.class_332;
import net.minecraft.class_4309;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7923;
import net.minecraft.class_811;
import net.minecraft.class_8567;
import net.minecraft.Blocks;

/**
 * Unlike Minecraft's Main, which parses launch options and opens a window, this one takes only an
 * optional data-pack path (default example) and first prints the files each class_4309 listener
 * loaded. It then splits each input line on whitespace and dispatches on the first word. Ids must
 * exist in the registry the command reads. A missing or unknown id, like any runtime exception,
 * comes back as an Error line rather than ending the loop. Render commands report the batches
 * collected in the client's render buffers. Block actions share one fixed position, which useon,
 * place and drops overwrite first.
 */
public final class Main {
    private static final int FULL_BRIGHT = 15728880;
    /** Where blocks are used on, placed and broken; the block below it is stone. */
    private static final class_2338 PLACE = new class_2338(0, 1, 0);

    public static void main(String[] args) throws IOException {
        start(Path.of(args.length > 0 ? args[0] : "example"));
        System.out.println(loaded());
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            if (line.isBlank()) continue;
            if (line.trim().equals("quit")) break;
            System.out.println(run(line));
        }
    }

    /** Boots the registries, runs the mods' entrypoints, then starts the client and loads the data pack. */
    public static class_310 start(Path dataPack) {
        Bootstrap.bootStrap();
        FabricLoaderImpl.INSTANCE.invokeEntrypoints();
        class_310 minecraft = new class_310(new class_3300(dataPack));
        minecraft.reloadResources();
        return minecraft;
    }

    /** What each data reload listener read. */
    public static String loaded() {
        List<String> lines = new ArrayList<>();
        for (IdentifiableResourceReloadListener listener : ResourceManagerHelper.get(class_3264.field_14190).getListeners()) {
            if (listener instanceof class_4309 json) {
                lines.add(listener.getFabricId() + ": " + json.lastLoaded().size() + " file(s) " + json.lastLoaded().keySet());
            }
        }
        return String.join("\n", lines);
    }

    public static String run(String line) {
        try {
            return execute(line.trim().split("\\s+"));
        } catch (RuntimeException e) {
            return "Error: " + e;
        }
    }

    private static String execute(String[] args) {
        class_310 mc = class_310.method_1551();
        class_3222 player = mc.getServerPlayer();
        class_3218 level = (class_3218) player.method_37908();
        switch (args[0]) {
            case "reload" -> {
                mc.reloadResources();
                return loaded();
            }
            case "name" -> {
                return new class_1799(item(args, 1)).method_7964().toString();
            }
            case "tooltip" -> {
                class_1836 flag = args.length > 2 && args[2].equals("advanced") ? class_1836.ADVANCED : class_1836.NORMAL;
                return new class_1799(item(args, 1)).getTooltipLines(class_1792.class_9635.EMPTY, mc.field_1724, flag)
                        .stream().map(Object::toString).collect(Collectors.joining("\n"));
            }
            case "slot" -> {
                new class_332(mc.renderBuffers()).renderItemDecorations(mc.getFont(), new class_1799(item(args, 1)), 0, 0, null);
                return drawn(mc);
            }
            case "drop" -> {
                class_1542 entity = new class_1542(mc.field_1687, new class_1799(item(args, 1)));
                mc.getItemEntityRenderer().render(entity, 0.0F, mc.field_1773.method_19418().method_55437(), new class_4587(), mc.renderBuffers(), FULL_BRIGHT);
                mc.renderBuffers().method_22993();
                return drawn(mc);
            }
            case "ground" -> {
                class_1799 stack = new class_1799(item(args, 1));
                mc.getItemRenderer().render(stack, class_811.field_4318, false, new class_4587(), mc.renderBuffers(), FULL_BRIGHT, class_4608.field_21444, mc.getItemRenderer().getModel(stack));
                mc.renderBuffers().method_22993();
                return drawn(mc);
            }
            case "model" -> {
                return mc.getItemRenderer().getModel(new class_1799(item(args, 1))).toString();
            }
            case "equip" -> {
                class_1304 slot = class_1304.byName(args[1]);
                player.getInventory().set(slot, new class_1799(item(args, 2)));
                return slot.getName() + ": " + player.method_6118(slot);
            }
            case "grant" -> {
                class_2960 id = class_2960.method_60654(args[1]);
                return mc.grant(id) ? "Granted " + id : "Unknown advancement " + id;
            }
            case "use" -> {
                class_1799 stack = hold(player, item(args, 1));
                return "use: " + stack.method_7909().method_7836(level, player, class_1268.MAIN_HAND);
            }
            case "useon" -> {
                class_1799 stack = hold(player, item(args, 1));
                level.setBlock(PLACE, Blocks.STONE.method_9564());
                level.setBlock(PLACE.above(), Blocks.AIR.method_9564());
                return "use on " + level.getBlockState(PLACE) + ": " + stack.method_7909().method_7884(new class_1838(level, player, class_1268.MAIN_HAND, stack, PLACE))
                        + ", above it now " + level.getBlockState(PLACE.above());
            }
            case "place" -> {
                if (!(item(args, 1) instanceof class_1747 blockItem)) return args[1] + " is not a block item";
                class_1799 stack = hold(player, blockItem);
                level.setBlock(PLACE, Blocks.AIR.method_9564());
                level.setBlock(PLACE.above(), Blocks.AIR.method_9564());
                return "place: " + blockItem.place(new class_1750(level, player, class_1268.MAIN_HAND, stack, PLACE)) + ", block now "
                        + level.getBlockState(PLACE) + ", above it " + level.getBlockState(PLACE.above());
            }
            case "speed" -> {
                class_1799 stack = hold(player, item(args, 1));
                return "speed: " + stack.method_7909().getDestroySpeed(stack, block(args, 2).method_9564());
            }
            case "correct" -> {
                class_1799 stack = hold(player, item(args, 1));
                return "correct tool: " + stack.method_7909().isCorrectToolForDrops(stack, block(args, 2).method_9564());
            }
            case "blockname" -> {
                return block(args, 1).getName().toString();
            }
            case "sound" -> {
                class_2248 block = block(args, 1);
                return "sound: " + block.getSoundType(block.method_9564());
            }
            case "blockmodel" -> {
                return mc.getBlockModelShaper().getBlockModel(block(args, 1).method_9564()).toString();
            }
            case "mine" -> {
                class_2680 state = block(args, 1).method_9564();
                player.getInventory().tick(player);
                return "destroy progress with " + player.method_5998(class_1268.MAIN_HAND) + ": " + state.method_26204().getDestroyProgress(state, player, level, PLACE);
            }
            case "drops" -> {
                class_2680 state = block(args, 1).method_9564();
                level.setBlock(PLACE, state);
                class_8567.class_8568 builder = new class_8567.class_8568(level).method_51874(class_181.ORIGIN, PLACE)
                        .method_51874(class_181.TOOL, player.method_5998(class_1268.MAIN_HAND)).method_51874(class_181.field_1226, player);
                return "drops: " + state.method_26204().getDrops(state, builder);
            }
            default -> {
                return "Unknown command: " + args[0];
            }
        }
    }

    /** Puts a new stack of the item in the main hand and ticks the inventory, as the game does before the player acts. */
    private static class_1799 hold(class_3222 player, class_1792 item) {
        class_1799 stack = new class_1799(item);
        player.getInventory().set(class_1304.field_6173, stack);
        player.getInventory().tick(player);
        return stack;
    }

    private static class_1792 item(String[] args, int index) {
        return lookup(class_7923.field_41178, args, index);
    }

    private static class_2248 block(String[] args, int index) {
        return lookup(class_7923.field_41175, args, index);
    }

    private static <T> T lookup(class_2378<T> registry, String[] args, int index) {
        if (args.length <= index) throw new IllegalArgumentException("missing id");
        class_2960 id = class_2960.method_60654(args[index]);
        if (!registry.containsKey(id)) throw new IllegalArgumentException("unknown id " + id);
        return registry.method_10223(id);
    }

    /** What the last frame drew: each batch's render type, vertex count, bounds and colours. */
    private static String drawn(class_310 mc) {
        List<String> lines = new ArrayList<>();
        for (class_4597.class_4598.Batch batch : mc.renderBuffers().takeDrawn()) {
            float[] min = {Float.MAX_VALUE, Float.MAX_VALUE, Float.MAX_VALUE};
            float[] max = {-Float.MAX_VALUE, -Float.MAX_VALUE, -Float.MAX_VALUE};
            for (BufferBuilder.Vertex v : batch.vertices()) {
                float[] p = {v.position.x, v.position.y, v.position.z};
                for (int i = 0; i < 3; i++) {
                    min[i] = Math.min(min[i], p[i]);
                    max[i] = Math.max(max[i], p[i]);
                }
            }
            String colours = batch.vertices().stream().map(v -> String.format("#%08X", v.color)).distinct().collect(Collectors.joining(" "));
            lines.add(String.format("%s: %d vertices, x %.2f..%.2f, y %.2f..%.2f, z %.2f..%.2f, colours %s", batch.renderType(),
                    batch.vertices().size(), min[0], max[0], min[1], max[1], min[2], max[2], colours));
        }
        return lines.isEmpty() ? "nothing drawn" : String.join("\n", lines);
    }
}
