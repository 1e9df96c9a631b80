/*
 * Handles the Tag command. Console senders are refused, a player with either tag permission gets
 * the tag menu, and anyone else gets the no-permission message. Every path returns true, so Bukkit
 * never prints the command's usage text.
 */
package com.Galteria.TagMenu.command;

import com.Galteria.TagMenu.TagMenuMain;
import com.Galteria.TagMenu.events.TagMenu;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class TagCMD implements CommandExecutor{
	
	
	@Override
	public boolean onCommand(CommandSender Sender, Command cmd, String label, String[] args)  {
    	if(!(Sender instanceof Player)){
    		Sender.sendMessage(TagMenuMain.prefix + "§cOnly players can use this command");
    		return true;
    	}
    	Player p = (Player) Sender;
    	
    	if(p.hasPermission("TagMenu.Some") || p.hasPermission("TagMenu.OwnTag")){
    		TagMenu.PlayerTagMenu(p);
    	}else{
    		p.sendMessage(TagMenuMain.noPerm);
    	}
		return true;
	}

}
