// Stand-in for Minecraft's ClientPacketListener: the client's connection to the server.
package net.minecraft;

public class ClientPacketListener {
    private final class_632 advancements;

    public ClientPacketListener(class_632 advancements) {
        this.advancements = advancements;
    }

    public class_632 method_2869() {
        return advancements;
    }
}
