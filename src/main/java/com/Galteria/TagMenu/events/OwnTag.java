/*
 * Takes a custom tag typed in chat by a player whom the tag menu has placed in the typing list. A
 * short enough message is stored as the player's tag and opens the colour menu, while a long one
 * ends the attempt. Quitting also drops the player from the list.
 */
package com.Galteria.TagMenu.events;

import com.Galteria.TagMenu.TagMenuMain;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class OwnTag implements Listener{
	@EventHandler
	public void ChatEvent(final AsyncPlayerChatEvent e){
	    Player p = e.getPlayer();
	    
	    if(TagMenuMain.typingOwnTag.contains(p)){
	    	// Ten characters is the longest tag allowed: a 10-letter word passes, but an 11-letter
	    	// one is refused and the player must pick Own Tag again.
	    	if(e.getMessage().length() >= 11){
		    	p.sendMessage(TagMenuMain.prefix + "§7Your Tag is to long");
		    	TagMenuMain.typingOwnTag.remove(p);
		    	e.setCancelled(true);	
		    	return;
	    	}
	    	
	    	// Chat runs off the main thread, so the tag is set and the menu opened on it
	    	Bukkit.getScheduler().runTask(TagMenuMain.plugin, new Runnable(){
	    		@Override
	    		public void run(){
	    			TagMenuMain.config.set("Tag." + p.getUniqueId().toString(), e.getMessage());
	    			TagColorMenu.PlayerTagColorMenu(p);
	    		}
	    	});
	    	// Cancelling keeps the typed tag out of public chat.
	    	e.setCancelled(true);
	    	TagMenuMain.typingOwnTag.remove(p);
	    }	
	}
	
	@EventHandler
	public void Quit(PlayerQuitEvent e){
	    Player p = e.getPlayer();
	    
	    if(TagMenuMain.typingOwnTag.contains(p)){
	    	TagMenuMain.typingOwnTag.remove(p);
	    }
	}
}
