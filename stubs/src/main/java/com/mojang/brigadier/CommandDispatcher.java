// Stand-in for Brigadier: runs a typed command line of words and "quoted strings".
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandDispatcher<S> {
    private static final Pattern TOKEN = Pattern.compile("\"([^\"]*)\"|([^\\s\"]+)|(\")");
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node = null;
        for (Matcher m = TOKEN.matcher(input); m.find() && nodes != null; ) {
            if (m.group(3) != null) throw new IllegalArgumentException("Unclosed quoted string: " + input);
            String token = m.group(1) != null ? m.group(1) : m.group(2);
            node = null;
            for (ArgumentBuilder<S, ?> child : nodes) {
                if (node == null && child.accepts(token, context)) node = child;
            }
            nodes = node == null ? null : node.getArguments();
        }
        if (node == null || node.getCommand() == null) throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        return node.getCommand().run(context);
    }
}
