// Stand-in for Brigadier: the parsed arguments of one command run.
package com.mojang.brigadier.context;

import java.util.HashMap;
import java.util.Map;

public class CommandContext<S> {
    private final Map<String, Object> arguments = new HashMap<>();

    public void withArgument(String name, Object value) { arguments.put(name, value); }

    public <V> V getArgument(String name, Class<V> type) { return type.cast(arguments.get(name)); }
}
