// Stand-in for Cloth Config's ConfigEntryBuilder: enum selectors step, boolean toggles flip.
package me.shedaniel.clothconfig2.api;

import net.minecraft.network.chat.Component;

public class ConfigEntryBuilder {
    public <T extends Enum<?>> AbstractConfigListEntry<T> startEnumSelector(Component name, Class<T> type, T value) {
        T[] constants = type.getEnumConstants();
        return new AbstractConfigListEntry<>(name, value, v -> constants[(v.ordinal() + 1) % constants.length],
                v -> Component.literal(v.toString()));
    }

    public AbstractConfigListEntry<Boolean> startBooleanToggle(Component name, boolean value) {
        return new AbstractConfigListEntry<>(name, value, v -> !v, v -> Component.literal(v ? "Yes" : "No"));
    }
}
