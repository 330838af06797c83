// Stand-in for Minecraft's CommandBuildContext (not served): handed to command registration.
package net.minecraft.commands;

public interface CommandBuildContext {
}
