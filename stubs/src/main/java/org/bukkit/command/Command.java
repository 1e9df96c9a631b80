package org.bukkit.command;

/** Stand-in for the Bukkit server API: a command that players type. */
public class Command {
}
