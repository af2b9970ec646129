// Stand-in for Minecraft's AdvancementProgress: done once granted.
package net.minecraft;

public class class_167 {
    private boolean done;

    public boolean method_740() {
        return done;
    }

    public void grant() {
        done = true;
    }
}
