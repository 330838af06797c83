// Stand-in for Mod Menu's API (not served): a mod's `modmenu` entrypoint.
package com.terraformersmc.modmenu.api;

public interface ModMenuApi {
    ConfigScreenFactory<?> getModConfigScreenFactory();
}
