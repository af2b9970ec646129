/*
 * Builds an entity predicate that is true when the advancement named by the JSON field
 * "advancement" is done. A server player is checked against the server's advancement list and that
 * player's progress. Any other case asks the client-side progress on the physical client, and
 * everything else yields false.
 */
package xox.labvorty.epiphany.fabric.data.cloaker.providers;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.fabricmc.api.EnvType;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_8779;
import net.minecraft.server.MinecraftServer;

import xox.labvorty.epiphany.data.cloaker.providers.FunctionBuilder;

public class AdvancementFunctionBuilder extends FunctionBuilder {

    @Override
    public Function<class_1297, Boolean> build(JsonObject data) {
        return entity -> {
            // Read inside the lambda, so the field is parsed on each call. A missing field or an
            // invalid id throws at test time, not at build time.
            String advancement = data.get("advancement").getAsString();
            class_2960 resourceLocation = class_2960.method_60654(advancement);
            if (entity instanceof class_3222 serverPlayer) {
                MinecraftServer server = serverPlayer.method_5682();
                if (server != null) {
                    class_8779 advancementHolder = server.method_3851().method_12896(resourceLocation);
                    // An advancement the server has not loaded counts as not done.
                    return advancementHolder != null && serverPlayer.method_14236().method_12882(advancementHolder).method_740();
                }
            }
            // The client-only helper is reached only on the physical client, so a dedicated server
            // never resolves it.
            if(FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT){
                return AdvancementFunctionBuilderClient.client(resourceLocation);
            }
            return false;
        };
    }
}
