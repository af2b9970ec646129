/*
 * Base entity-test builder whose default build ignores its JSON and returns a test that rejects
 * every entity.
 */
package xox.labvorty.epiphany.data.cloaker.providers;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.class_1297;

public abstract class FunctionBuilder {
    public Function<class_1297, Boolean> build(JsonObject data) {
        return entity -> false;
    }
}
