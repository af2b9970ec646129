// Stand-in for Fabric Loader's launch: a java agent that hands each mod's mixin configs to Mixin and
// weaves them into the game classes as the JVM loads them.
package net.fabricmc.loader.impl;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.security.ProtectionDomain;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public final class FabricAgent {
    public static void premain(String args, Instrumentation instrumentation) {
        MixinBootstrap.init();
        for (JsonObject mod : FabricLoaderImpl.mods()) {
            if (!mod.has("mixins")) continue;
            for (JsonElement config : mod.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.isJsonObject() ? config.getAsJsonObject().get("config").getAsString() : config.getAsString());
            }
        }
        // The stand-in game is a client, so the "client" mixins apply too.
        MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
        FabricMixinService.enterDefaultPhase();
        IMixinTransformer transformer = ((FabricMixinService) MixinService.getService()).createTransformer();
        ClassLoader system = ClassLoader.getSystemClassLoader();
        instrumentation.addTransformer(new ClassFileTransformer() {
            @Override
            public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
                if (loader != system || name == null || redefined != null || name.startsWith("org/spongepowered/")) return null;
                try {
                    String className = name.replace('/', '.');
                    return transformer.transformClassBytes(className, className, bytes);
                } catch (Throwable t) {
                    // The JVM would swallow it and load the class unwoven.
                    t.printStackTrace();
                    return null;
                }
            }
        });
    }
}
