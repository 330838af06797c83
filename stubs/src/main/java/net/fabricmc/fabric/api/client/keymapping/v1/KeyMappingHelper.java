// Stand-in for Fabric API's KeyMappingHelper (not served). A KeyMapping already gets its key's
// presses from its constructor on, so registering only hands it back.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public final class KeyMappingHelper {
    public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
        return keyMapping;
    }
}
