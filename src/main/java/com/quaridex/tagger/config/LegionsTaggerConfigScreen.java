/*
 * Shows three centred buttons: two set showLeft to true or false on the object
 * LegionsTagger.getConfig returns, and Back reopens the parent screen. No save call is made here.
 */
package com.quaridex.tagger.config;

import com.quaridex.tagger.LegionsTagger;

import net.minecraft.network.chat.Component;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;

public class LegionsTaggerConfigScreen extends Screen {
    private final Screen parent;
    public LegionsTaggerConfigScreen(Screen parent) {
        super(Component.literal("LegionsTagger Config"));
        this.parent = parent;
    }
    @Override
    protected void init() {
        // Each button is 200 by 20 with its left edge at width/2 - 100, which centres it; the rows
        // sit at height/2 - 24, height/2 and height/2 + 28.
        this.addRenderableWidget(Button.builder(Component.literal("TierTagger Left"), b -> {
            LegionConfig cfg = LegionsTagger.getConfig();
            cfg.showLeft = true;
        }).bounds(this.width / 2 - 100, this.height / 2 - 24, 200, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("TierTagger Right"), b -> {
            LegionConfig cfg = LegionsTagger.getConfig();
            cfg.showLeft = false;
        }).bounds(this.width / 2 - 100, this.height / 2, 200, 20).build());
        this.addRenderableWidget(Button.builder(Component.literal("Back"), b -> this.minecraft.setScreen(parent))
                .bounds(this.width / 2 - 100, this.height / 2 + 28, 200, 20).build());
    }
}
