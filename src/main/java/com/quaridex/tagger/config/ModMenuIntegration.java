/*
 * Gives Mod Menu a Cloth Config settings screen built on the shared LegionConfig instance. Each
 * entry writes its new value into that instance through a save consumer, and the saving runnable
 * then writes the whole configuration to disk.
 */
package com.quaridex.tagger.config;

import com.quaridex.tagger.LegionsTagger;
import com.terraformersmc.modmenu.api.ConfigScreenFactory;
import com.terraformersmc.modmenu.api.ModMenuApi;

import me.shedaniel.clothconfig2.api.ConfigBuilder;
import me.shedaniel.clothconfig2.api.ConfigCategory;

import net.minecraft.network.chat.Component;

public class ModMenuIntegration implements ModMenuApi {
    @Override
    public ConfigScreenFactory<?> getModConfigScreenFactory() {
        return parent -> {
            // The live object from getConfig is edited directly, so saved changes reach the
            // nametag and tab mixins at once, without reloading.
            LegionConfig cfg = LegionsTagger.getConfig();

            ConfigBuilder builder = ConfigBuilder.create()
                    .setParentScreen(parent)
                    .setTitle(Component.literal("LegionsTagger"));

            builder.setSavingRunnable(cfg::save);

            ConfigCategory general = builder.getOrCreateCategory(Component.literal("General"));
            var entryBuilder = builder.entryBuilder();

            general.addEntry(
                    entryBuilder.startEnumSelector(
                                    Component.literal("Display Mode"),
                                    LegionConfig.Mode.class,
                                    cfg.mode)
                            .setDefaultValue(LegionConfig.Mode.BOTH)
                            .setSaveConsumer(v -> cfg.mode = v)
                            .build()
            );

            // The toggle stores true for Left and false for Right; the default false puts the
            // rating after the name.
            general.addEntry(
                    entryBuilder.startBooleanToggle(
                                    Component.literal("Position"),
                                    cfg.showLeft)
                            .setDefaultValue(false)
                            .setYesNoTextSupplier(val -> Component.literal(val ? "Left" : "Right"))
                            .setSaveConsumer(newValue -> cfg.showLeft = newValue)
                            .build()
            );

            // This is the same flag the L key flips. Its save consumer also calls save itself, in
            // addition to the screen's saving runnable.
            general.addEntry(
                    entryBuilder.startBooleanToggle(
                                    Component.literal("[L] Toggle"),
                                    cfg.showRating
                            )
                            .setDefaultValue(true)
                            .setSaveConsumer(v -> {
                                cfg.showRating = v;
                                cfg.save();
                            })
                            .build()
            );

            return builder.build();
        };
    }
}
