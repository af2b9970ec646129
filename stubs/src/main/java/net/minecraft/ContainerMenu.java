// Stand-in for Minecraft's AbstractContainerMenu: the stack carried on the cursor.
package net.minecraft;

public class ContainerMenu {
    private class_1799 carried = new class_1799(class_1802.field_8162);

    public class_1799 method_34255() {
        return carried;
    }

    public void setCarried(class_1799 carried) {
        this.carried = carried;
    }
}
