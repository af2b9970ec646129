/*
 * Builds an entity test from a JSON object that can name an item for each of six equipment slots:
 * head, chest, legs, feet, offhand and mainhand. The returned function checks only players. It
 * reads each slot's worn stack and compares its item with the item the JSON names for that slot,
 * and one matching slot is enough. The JSON is read again on every call of the function, not once
 * in build.
 */
package xox.labvorty.epiphany.data.cloaker.providers;

import com.google.gson.JsonObject;

import java.util.function.Function;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class EquipmentFunctionBuilder extends FunctionBuilder {
    @Override
    public Function<class_1297, Boolean> build(JsonObject data) {
        // Each call re-reads the keys and re-resolves the ids, so a value Gson cannot read as a
        // string, or an id the identifier parser rejects, throws here when the test runs rather
        // than when build runs.
        return entity -> {
            if (entity instanceof class_1657 player) {
                class_1799 head = player.method_6118(class_1304.field_6169);
                class_1799 chest = player.method_6118(class_1304.field_6174);
                class_1799 legs = player.method_6118(class_1304.field_6172);
                class_1799 feet = player.method_6118(class_1304.field_6166);
                class_1799 offhand = player.method_6118(class_1304.field_6171);
                class_1799 mainhand = player.method_6118(class_1304.field_6173);

                // A missing key becomes an empty string, which still goes through the same id
                // lookup below.
                String headS = data.has("head") ? data.get("head").getAsString() : "";
                String chestS = data.has("chest") ? data.get("chest").getAsString() : "";
                String legsS = data.has("legs") ? data.get("legs").getAsString() : "";
                String feetS = data.has("feet") ? data.get("feet").getAsString() : "";
                String offhandS = data.has("offhand") ? data.get("offhand").getAsString() : "";
                String mainhandS = data.has("mainhand") ? data.get("mainhand").getAsString() : "";

                class_1792 headItem = class_7923.field_41178.method_10223(class_2960.method_60654(headS));
                class_1792 chestItem = class_7923.field_41178.method_10223(class_2960.method_60654(chestS));
                class_1792 legsItem = class_7923.field_41178.method_10223(class_2960.method_60654(legsS));
                class_1792 feetItem = class_7923.field_41178.method_10223(class_2960.method_60654(feetS));
                class_1792 offhandItem = class_7923.field_41178.method_10223(class_2960.method_60654(offhandS));
                class_1792 mainhandItem = class_7923.field_41178.method_10223(class_2960.method_60654(mainhandS));

                // A slot counts only when its configured item is not air and the worn stack is not
                // empty. The slots are OR-ed, and the first match returns.
                if (headItem != class_1802.field_8162 && !head.method_7960() && head.method_7909() == headItem) return true;
                if (chestItem != class_1802.field_8162 && !chest.method_7960() && chest.method_7909() == chestItem) return true;
                if (legsItem != class_1802.field_8162 && !legs.method_7960() && legs.method_7909() == legsItem) return true;
                if (feetItem != class_1802.field_8162 && !feet.method_7960() && feet.method_7909() == feetItem) return true;
                if (offhandItem != class_1802.field_8162 && !offhand.method_7960() && offhand.method_7909() == offhandItem) return true;
                // Only the item type is compared, so stack count and other stack data do not
                // matter; for example {"mainhand": "minecraft:stick"} matches a player holding one
                // stick or many, whatever the other slots hold.
                if (mainhandItem != class_1802.field_8162 && !mainhand.method_7960() && mainhand.method_7909() == mainhandItem) return true;
            }

            // Entities that are not players never match. A player with no matching slot does
            // not match either.
            return false;
        };
    }
}
