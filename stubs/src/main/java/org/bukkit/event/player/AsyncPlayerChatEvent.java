package org.bukkit.event.player;

import org.bukkit.entity.Player;

/** Stand-in for the Bukkit server API: a player chats; when no listener cancels it, everyone sees the line. */
public class AsyncPlayerChatEvent extends PlayerEvent {
	private final String message;

	public AsyncPlayerChatEvent(Player player, String message) {
		super(player);
		this.message = message;
	}

	public String getMessage() {
		return message;
	}
}
