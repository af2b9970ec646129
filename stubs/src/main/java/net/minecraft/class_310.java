// Stand-in for Minecraft (the client) with its integrated server: one player on each side, sharing equipment,
// the renderers, and the data pack that the server reloads.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_310 {
    private static class_310 instance;

    public LocalPlayer field_1724;
    public class_1937 field_1687 = new class_1937();
    public final GameRenderer field_1773 = new GameRenderer();
    private final ClientPacketListener connection;
    private final MinecraftServer server = new MinecraftServer();
    private final class_3222 serverPlayer;
    private final class_3300 resourceManager;
    private final class_1092 modelManager = new class_1092();
    private final class_763 itemModelShaper = new class_763(modelManager);
    private final class_773 blockModelShaper = new class_773(modelManager);
    private final class_918 itemRenderer = new class_918(itemModelShaper);
    private final class_916 itemEntityRenderer = new class_916(itemRenderer);
    private final class_4597.class_4598 bufferSource = new class_4597.class_4598();
    private final class_327 font = new class_327();

    public class_310(class_3300 resourceManager) {
        instance = this;
        this.resourceManager = resourceManager;
        // One inventory object serves both the client and the server player, so a change shows on
        // both sides at once, where in the game each side holds its own and packets keep them in
        // step.
        Inventory inventory = new Inventory();
        this.field_1724 = new LocalPlayer(field_1687, inventory);
        this.serverPlayer = new class_3222(server.overworld(), inventory);
        this.connection = new ClientPacketListener(new class_632(server.method_3851().all()));
    }

    public static class_310 method_1551() {
        return instance;
    }

    public ClientPacketListener method_1562() {
        return connection;
    }

    public MinecraftServer getServer() {
        return server;
    }

    public class_3222 getServerPlayer() {
        return serverPlayer;
    }

    public void reloadResources() {
        server.reloadResources(resourceManager);
    }

    /** Grants an advancement on the server and sends the progress to the client. */
    public boolean grant(class_2960 id) {
        class_8779 advancement = server.method_3851().method_12896(id);
        if (advancement == null) return false;
        class_167 progress = serverPlayer.method_14236().method_12882(advancement);
        progress.grant();
        // The client's copy is updated by a direct call, with no packet passing between the sides.
        connection.method_2869().update(advancement, progress);
        return true;
    }

    public class_763 getItemModelShaper() {
        return itemModelShaper;
    }

    public class_773 getBlockModelShaper() {
        return blockModelShaper;
    }

    public class_918 getItemRenderer() {
        return itemRenderer;
    }

    public class_916 getItemEntityRenderer() {
        return itemEntityRenderer;
    }

    public class_4597.class_4598 renderBuffers() {
        return bufferSource;
    }

    public class_327 getFont() {
        return font;
    }
}
