// Stand-in for Minecraft's RenderType: a name and a texture, looked up as a resource when the type is asked for.
package net.minecraft;

public record class_1921(String name, class_2960 texture, boolean textureFound) {
    /**
     * The game's render types do not look for their texture when created, whereas this one records
     * whether assets/<namespace>/<path> is on the system class path.
     */
    private static class_1921 textured(String name, class_2960 texture) {
        String path = "assets/" + texture.getNamespace() + "/" + texture.getPath();
        return new class_1921(name, texture, ClassLoader.getSystemResource(path) != null);
    }

    public static class_1921 method_23580(class_2960 texture) {
        return textured("entity_translucent", texture);
    }

    public static class_1921 itemEntityTranslucentCull(class_2960 texture) {
        return textured("item_entity_translucent_cull", texture);
    }

    public static class_1921 method_61046() {
        return new class_1921("dragon_rays", null, false);
    }

    public static class_1921 method_61157() {
        return new class_1921("dragon_rays_depth", null, false);
    }

    public static class_1921 gui() {
        return new class_1921("gui", null, false);
    }

    @Override
    public String toString() {
        return texture == null ? name : name + "(" + texture + (textureFound ? "" : ", missing") + ")";
    }
}
