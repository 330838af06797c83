// Stand-in for Cloth Config's list entry and its builder: a value, its default, its saving.
package me.shedaniel.clothconfig2.api;

import java.util.function.Consumer;
import java.util.function.Function;
import java.util.function.UnaryOperator;

import net.minecraft.network.chat.Component;

public class AbstractConfigListEntry<T> {
    final Component name;
    final UnaryOperator<T> next;
    private Function<T, Component> text;
    private Consumer<T> saveConsumer = v -> { };
    T value;
    T defaultValue;

    AbstractConfigListEntry(Component name, T value, UnaryOperator<T> next, Function<T, Component> text) {
        this.name = name;
        this.value = value;
        this.next = next;
        this.text = text;
    }

    public AbstractConfigListEntry<T> setDefaultValue(T defaultValue) {
        this.defaultValue = defaultValue;
        return this;
    }

    public AbstractConfigListEntry<T> setYesNoTextSupplier(Function<T, Component> text) {
        this.text = text;
        return this;
    }

    public AbstractConfigListEntry<T> setSaveConsumer(Consumer<T> saveConsumer) {
        this.saveConsumer = saveConsumer;
        return this;
    }

    public AbstractConfigListEntry<T> build() { return this; }

    Component label() { return Component.literal(name.getString() + ": ").append(text.apply(value)); }

    void save() { saveConsumer.accept(value); }
}
