package com.quaridex.tagger.config;

import com.quaridex.tagger.LegionsTagger;

import net.minecraft.class_2561;
import net.minecraft.class_4185;
import net.minecraft.class_437;

/**
 * Three centred 200x20 buttons at y offsets -24, 0 and +28 from the screen middle.
 */
public class LegionsTaggerConfigScreen extends class_437 {
    private final class_437 parent;
    public LegionsTaggerConfigScreen(class_437 parent) {
        super(class_2561.method_43470("LegionsTagger Config"));
        this.parent = parent;
    }
    @Override
    protected void method_25426() {
        this.method_37063(class_4185.method_46430(class_2561.method_43470("TierTagger Left"), b -> {
            LegionConfig cfg = LegionsTagger.getConfig();
            // Writes the shared instance directly; the mixins see it on their next call, with no
            // save step.
            cfg.showLeft = true;
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 - 24, 200, 20).method_46431());
        this.method_37063(class_4185.method_46430(class_2561.method_43470("TierTagger Right"), b -> {
            LegionConfig cfg = LegionsTagger.getConfig();
            cfg.showLeft = false;
        }).method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2, 200, 20).method_46431());
        // Back reopens the screen that opened this one.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Back"), b -> this.field_22787.method_1507(parent))
                .method_46434(this.field_22789 / 2 - 100, this.field_22790 / 2 + 28, 200, 20).method_46431());
    }
}
