/*
 * Plugin entry point that keeps the state shared by the listeners and the command in static
 * fields: the chat prefix, the players currently typing a custom tag, the configuration and the
 * plugin instance. On enable it fills those fields, registers the chat, colour-menu and tag-menu
 * listeners and the Tag command, and then saves the config.
 */
package com.Galteria.TagMenu;

import com.Galteria.TagMenu.command.TagCMD;
import com.Galteria.TagMenu.events.OwnTag;
import com.Galteria.TagMenu.events.TagColorMenu;
import com.Galteria.TagMenu.events.TagMenu;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TagMenuMain extends JavaPlugin implements Listener {
	  public static String prefix = "§8§l▏ §a§lTag §8▏ §7";
	  public static String noPerm = prefix + "§cYou are not allow to use this command";
	  /**
	   * Synchronized because the chat listener reads and removes entries on the async chat thread.
	   */
	  public static List<Player> typingOwnTag  = Collections.synchronizedList(new ArrayList<Player>());
	  public static FileConfiguration config;
	  public static Plugin plugin;

	  public void onEnable(){
		config = getConfig();
		plugin = this;

	    PluginManager pm = getServer().getPluginManager();
	    Bukkit.getServer().getPluginManager().registerEvents(this,  this);
	    pm.registerEvents(new OwnTag(), this);
	    pm.registerEvents(new TagColorMenu(), this);
	    pm.registerEvents(new TagMenu(), this);
	     
		 
	    getCommand("Tag").setExecutor(new TagCMD());
	    
	    
	    this.saveConfig();
	    }
	  
	  
}
