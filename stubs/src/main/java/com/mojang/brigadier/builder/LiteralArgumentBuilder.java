// Stand-in for Brigadier: a node that matches one fixed word.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) { this.literal = literal; }

    public static <S> LiteralArgumentBuilder<S> literal(String name) { return new LiteralArgumentBuilder<>(name); }

    @Override
    public boolean accepts(String token, CommandContext<S> context) { return literal.equals(token); }

    @Override
    protected LiteralArgumentBuilder<S> getThis() { return this; }
}
