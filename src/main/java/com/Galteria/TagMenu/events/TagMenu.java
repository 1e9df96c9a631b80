/*
 * Main tag picker, opened by the Tag command as the first step of choosing a tag. Its 18-slot menu
 * holds nine preset tags in slots 0 to 8, Own Tag in slot 13 and No Tag in slot 17. Clicking a
 * preset stores its name under Tag.<uuid>, saves the config and opens the colour menu on the next
 * tick. Own Tag instead puts the player in the shared typing list for 60 seconds so that the chat
 * listener takes the tag, and No Tag clears the PermissionsEx prefix. On joining, a player with no
 * config entry gets one set to 0.
 */
package com.Galteria.TagMenu.events;

import com.Galteria.TagMenu.TagMenuMain;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class TagMenu implements Listener
{

    public static void PlayerTagMenu(Player p)
    {

	// The title doubles as the key that onInvClick matches, so both strings must stay identical.
	Inventory invTag = Bukkit.getServer().createInventory(null, 18, "§d§lTag");

	
	ItemStack item1 = new ItemStack(Material.PAPER);
	ItemMeta item1Meta = item1.getItemMeta();
	item1Meta.setDisplayName("§a§lChampion");
	item1.setItemMeta(item1Meta);
	invTag.setItem(0, item1);
	
	
	
	ItemStack item2 = new ItemStack(Material.PAPER);
	ItemMeta item2Meta = item2.getItemMeta();
	item2Meta.setDisplayName("§b§lLegend");
	item2.setItemMeta(item2Meta);
	invTag.setItem(1, item2);
	
    
    
    ItemStack item3 = new ItemStack(Material.PAPER);
    ItemMeta item3Meta = item3.getItemMeta();
    item3Meta.setDisplayName("§c§lHero");
    item3.setItemMeta(item3Meta);
    invTag.setItem(2, item3);
    
    
    ItemStack item4 = new ItemStack(Material.PAPER);
    ItemMeta item4Meta = item4.getItemMeta();
    item4Meta.setDisplayName("§d§lElite");
    item4.setItemMeta(item4Meta);
    invTag.setItem(3, item4);
    
    
    ItemStack item5 = new ItemStack(Material.PAPER);
    ItemMeta item5Meta = item5.getItemMeta();
    item5Meta.setDisplayName("§5§lImmortal");
    item5.setItemMeta(item5Meta);
    invTag.setItem(4, item5);
    
    
    ItemStack item6 = new ItemStack(Material.PAPER);
    ItemMeta item6Meta = item6.getItemMeta();
    item6Meta.setDisplayName("§2§lPro");
    item6.setItemMeta(item6Meta);
    invTag.setItem(5, item6);
    
    
    ItemStack item7 = new ItemStack(Material.PAPER);
    ItemMeta item7Meta = item7.getItemMeta();
    item7Meta.setDisplayName("§3§lFish");
    item7.setItemMeta(item7Meta);
    invTag.setItem(6, item7);
    
    
    ItemStack item8 = new ItemStack(Material.PAPER);
    ItemMeta item8Meta = item8.getItemMeta();
    item8Meta.setDisplayName("§4§lGod");
    item8.setItemMeta(item8Meta);
    invTag.setItem(7, item8);
    
    
    ItemStack item9 = new ItemStack(Material.PAPER);
    ItemMeta item9Meta = item9.getItemMeta();
    item9Meta.setDisplayName("§9§lDisco");
    item9.setItemMeta(item9Meta);
    invTag.setItem(8, item9);
	
	
	ItemStack item10 = new ItemStack(Material.SLIME_BALL);
    ItemMeta item10Meta = item10.getItemMeta();
    item10Meta.setDisplayName("§a§lNo Tag");
    item10.setItemMeta(item10Meta);
    invTag.setItem(17, item10);
    
    
    // Own Tag sits in slot 13, the middle of the second row, away from the presets.
    ItemStack item11 = new ItemStack(Material.NAME_TAG);
    ItemMeta item11Meta = item11.getItemMeta();
    item11Meta.setDisplayName("§e§lOwn Tag");
    item11.setItemMeta(item11Meta);
    invTag.setItem(13, item11);


	p.openInventory(invTag);
    }


    
    @EventHandler
    public void onInvClick(InventoryClickEvent e)
    {
        Inventory inv = e.getInventory();
        // Every inventory click reaches this listener, and only the tag menu's title gets past
        // this check.
        if (!"§d§lTag".equals(inv.getName()))
            return;
        Player p = (Player) e.getWhoClicked();
        // Closing and cancelling happen first, so a click anywhere while the menu is open shuts it
        // and moves no item, even when nothing is chosen.
        e.getWhoClicked().closeInventory();
        e.setCancelled(true);
        // Empty slots and unnamed items carry no choice
        if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName())
            return;
        


        UUID uuid = p.getUniqueId();

        // Presets and No Tag need either permission and form an else-if chain, so at most one
        // config write happens. Without either permission the block is skipped, and only the Own
        // Tag check below applies.
        if(p.hasPermission("TagMenu.Some") || p.hasPermission("TagMenu.OwnTag")){
	        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§a§lChampion")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Champion");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§b§lLegend")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Legend");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§c§lHero")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Hero");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§d§lElite")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Elite");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§5§lImmortal")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Immortal");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§2§lPro")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Pro");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§3§lFish")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Fish");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§4§lGod")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "God");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§9§lDisco")){
	        	TagMenuMain.config.set("Tag." + uuid.toString(), "Disco");
			}
	        else if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§a§lNo Tag")){
	        	// No Tag returns here, which skips the save and the colour menu.
	        	PermissionsEx.getUser(p).setPrefix(null, null);
	        	return;
			}
        }
        
        // Own Tag needs TagMenu.OwnTag itself; a player with only TagMenu.Some gets the
        // no-permission message.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§e§lOwn Tag")){
        	if(p.hasPermission("TagMenu.OwnTag")){
        		// From here the OwnTag chat listener treats the player's next chat message as the
        		// tag.
        		TagMenuMain.typingOwnTag.add(p);
	        	p.closeInventory();
	        	p.sendMessage(TagMenuMain.prefix+ "§7You have 60s to type a Tag name in Chat");
	        	
    			// 1200 ticks = 60 seconds to type the tag
    			Bukkit.getScheduler().runTaskLater(TagMenuMain.plugin, new Runnable()
    				{
    				      @Override
    				      public void run()
    				      {
    				    	    // The timer only warns and removes the player if they are still
    				    	    // listed. Someone who typed in time, or who left the server, hears
    				    	    // nothing.
    				    	    if(TagMenuMain.typingOwnTag.contains(p)){
    				    	    	p.sendMessage(TagMenuMain.prefix + "§7Your tag selection have run out");
    			        	    	TagMenuMain.typingOwnTag.remove(p);
    				    	    }
    				      }
    				}, 1200L);
        		// Returns before the save below; for a custom tag, the colour menu opens from the
        		// chat listener once the tag is typed.
        		return;
        	}else{
        		p.sendMessage(TagMenuMain.noPerm);
        		return;
        	}
		}
        
        
        // Writes the chosen preset to disk before the colour step.
        Bukkit.getPluginManager().getPlugin("TagMenu").saveConfig();
        
        // The colour menu opens on the next tick, not inside the click
        Bukkit.getScheduler().runTask(TagMenuMain.plugin, new Runnable()
			{
			      @Override
			      public void run()
			      {
			    	  // Opening on the next tick lets the close issued at the top of this handler
			    	  // finish first.
			    	  TagColorMenu.PlayerTagColorMenu(p);
			      }
			});
    }
    
    @EventHandler
    public void TagJoin(PlayerJoinEvent e){
    	Player p = e.getPlayer();
    	UUID uuid = p.getUniqueId();
    	
    	 FileConfiguration config = TagMenuMain.config;
        // Only a missing entry is seeded, so a tag already stored is kept across joins. The 0
        // stays until the player picks a tag.
        if(!config.contains("Tag." + uuid.toString())){
        	config.set("Tag." + uuid.toString(), 0);
        	
        	// Saved at once so the new entry is on disk.
        	Bukkit.getPluginManager().getPlugin("TagMenu").saveConfig();
        }
    }
}
