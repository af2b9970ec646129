// Stand-in for Minecraft's block state Property: a name and its values, the first being the default.
package net.minecraft;

import java.util.List;

public record Property(String name, List<String> values) {
}
