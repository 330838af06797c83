// Stand-in for Cloth Config's ConfigBuilder and screen: a button per value and one to
// reset it; Save saves every entry, runs the saving runnable and returns to the parent.
package me.shedaniel.clothconfig2.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public class ConfigBuilder {
    private final Map<String, ConfigCategory> categories = new LinkedHashMap<>();
    private Screen parent;
    private Component title = Component.empty();
    private Runnable savingRunnable = () -> { };

    public static ConfigBuilder create() { return new ConfigBuilder(); }

    public ConfigBuilder setParentScreen(Screen parent) {
        this.parent = parent;
        return this;
    }

    public ConfigBuilder setTitle(Component title) {
        this.title = title;
        return this;
    }

    public ConfigBuilder setSavingRunnable(Runnable savingRunnable) {
        this.savingRunnable = savingRunnable;
        return this;
    }

    public ConfigCategory getOrCreateCategory(Component name) {
        return categories.computeIfAbsent(name.getString(), k -> new ConfigCategory());
    }

    public ConfigEntryBuilder entryBuilder() { return new ConfigEntryBuilder(); }

    public Screen build() {
        List<AbstractConfigListEntry<?>> entries = categories.values().stream().flatMap(c -> c.entries.stream()).toList();
        return new Screen(title) {
            @Override
            protected void init() {
                for (AbstractConfigListEntry<?> entry : entries) {
                    addRenderableWidget(Button.builder(entry.label(), b -> change(entry, true)).build());
                    addRenderableWidget(Button.builder(Component.literal("Reset " + entry.name.getString()), b -> change(entry, false)).build());
                }
                addRenderableWidget(Button.builder(Component.literal("Save"), b -> {
                    entries.forEach(AbstractConfigListEntry::save);
                    savingRunnable.run();
                    minecraft.setScreen(parent);
                }).build());
            }

            private <T> void change(AbstractConfigListEntry<T> entry, boolean step) {
                entry.value = step ? entry.next.apply(entry.value) : entry.defaultValue;
                minecraft.setScreen(this);
            }
        };
    }
}
