// Stand-in for Minecraft's ProfilerFiller; the stand-in game profiles nothing.
package net.minecraft;

public interface class_3695 {
    class_3695 INACTIVE = new class_3695() {
    };
}
