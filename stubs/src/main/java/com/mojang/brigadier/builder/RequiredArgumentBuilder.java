// Stand-in for Brigadier: a node that parses a named argument.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;

public class RequiredArgumentBuilder<S, T> extends ArgumentBuilder<S, RequiredArgumentBuilder<S, T>> {
    private final String name;
    private final StringArgumentType type;

    private RequiredArgumentBuilder(String name, StringArgumentType type) {
        this.name = name;
        this.type = type;
    }

    public static <S, T> RequiredArgumentBuilder<S, T> argument(String name, StringArgumentType type) {
        return new RequiredArgumentBuilder<>(name, type);
    }

    @Override
    public boolean accepts(String token, CommandContext<S> context) {
        context.withArgument(name, type.parse(token));
        return true;
    }

    @Override
    protected RequiredArgumentBuilder<S, T> getThis() { return this; }
}
