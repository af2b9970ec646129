/*
 * Starts the game on an empty pack, then, from code, gives cobblestone a rarity whose name parser
 * cycles red and blue, and cloaks both the bedrock item and the bedrock block as cobblestone with
 * a disguised name. It checks both names before and after a data reload, so entries added from
 * code must survive the reload listeners. At the end it removes the two cloaks from their static
 * registries, so other tests sharing the game do not see bedrock cloaked.
 */
package xox.labvorty.epiphany;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static xox.labvorty.epiphany.TestGame.block;
import static xox.labvorty.epiphany.TestGame.item;

import java.util.List;

import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

import xox.labvorty.epiphany.data.cloaker.BlockCloak;
import xox.labvorty.epiphany.data.cloaker.BlockCloakRegistry;
import xox.labvorty.epiphany.data.cloaker.CloakProvider;
import xox.labvorty.epiphany.data.cloaker.ItemCloak;
import xox.labvorty.epiphany.data.cloaker.ItemCloakRegistry;
import xox.labvorty.epiphany.data.parser.name.CycledColorsNameParser;
import xox.labvorty.epiphany.data.rarity.Rarity;
import xox.labvorty.epiphany.data.rarity.RarityRegistry;

class RegisterFromCodeTest {
    @Test
    void anotherModsRarityAndCloaksAreAppliedAndKeptOverADataReload() {
        TestGame.start();
        RarityRegistry.addRarity(item("minecraft:cobblestone"), Rarity.builder().nameParser(new CycledColorsNameParser(List.of(0xFF0000, 0x0000FF))).build());
        // The provider function gives false for every entity, so nobody sees through either cloak.
        ItemCloakRegistry.registerItemCloak(item("minecraft:bedrock"), new CloakProvider(entity -> false),
                ItemCloak.builder(item("minecraft:cobblestone")).name(ItemCloak.State.DISGUISE).build());
        BlockCloakRegistry.registerBlockCloak(block("minecraft:bedrock"), new CloakProvider(entity -> false),
                BlockCloak.builder(block("minecraft:cobblestone")).name(BlockCloak.State.DISGUISE).build());
        try {
            // The reload at the end of the first pass means the second pass checks the state after
            // a reload.
            for (String step : List.of("registered", "reloaded")) {
                // The bedrock item shows the cobblestone's name through the cobblestone's rarity parser.
                String name = Main.run("name minecraft:bedrock");
                // The colours alternate per character and wrap around: b gets 0xFF0000, l gets
                // 0x0000FF, and o goes back to 0xFF0000.
                assertTrue(name.startsWith("<#FF0000>b</><#0000FF>l</><#FF0000>o</>"), step + ": " + name);
                assertEquals("block.minecraft.cobblestone", Main.run("blockname minecraft:bedrock"), step);
                Main.run("reload");
            }
        } finally {
            // These registries are static fields, so without this the cloaks would stay for later
            // tests even if an assertion failed.
            ItemCloakRegistry.itemCloakRegistry.remove(item("minecraft:bedrock"));
            BlockCloakRegistry.blockCloakRegistry.remove(block("minecraft:bedrock"));
        }
    }
}
