/*
 * Colour picker shown after a tag is chosen, with nine named wool items in slots 0 to 8 and a No
 * Tag item in slot 17. A click on this menu is recognised by its title, and the item's display
 * name selects a colour code. That code, joined with the tag stored under Tag.<uuid> in the
 * config, becomes the player's PermissionsEx prefix. No Tag clears the prefix instead.
 */
package com.Galteria.TagMenu.events;

import com.Galteria.TagMenu.TagMenuMain;

import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

import ru.tehkode.permissions.bukkit.PermissionsEx;

public class TagColorMenu implements Listener
{

    public static void PlayerTagColorMenu(Player p)
    {

	// Eighteen slots make two rows. The title is also how onInvClick recognises this menu, so both
	// strings must stay identical.
	Inventory invColorTag = Bukkit.getServer().createInventory(null, 18, "§a§lTag§e§lColor");

	
	// Item and slot order only sets the layout; the click handler looks at display names alone.
	ItemStack item1 = new ItemStack(Material.WOOL , 1 , (short) 5);
	ItemMeta item1Meta = item1.getItemMeta();
	item1Meta.setDisplayName("§a§lGreen");
	item1.setItemMeta(item1Meta);
	invColorTag.setItem(0, item1);
	
	
	
	ItemStack item2 = new ItemStack(Material.WOOL , 1 , (short) 4);
	ItemMeta item2Meta = item2.getItemMeta();
	item2Meta.setDisplayName("§e§lYellow");
	item2.setItemMeta(item2Meta);
	invColorTag.setItem(1, item2);
	
    
    
    ItemStack item3 = new ItemStack(Material.WOOL , 1 , (short) 14);
    ItemMeta item3Meta = item3.getItemMeta();
    item3Meta.setDisplayName("§c§lRed");
    item3.setItemMeta(item3Meta);
    invColorTag.setItem(2, item3);
    
    
    ItemStack item4 = new ItemStack(Material.WOOL , 1 , (short) 6);
    ItemMeta item4Meta = item4.getItemMeta();
    item4Meta.setDisplayName("§d§lPink");
    item4.setItemMeta(item4Meta);
    invColorTag.setItem(3, item4);
    
    
    ItemStack item5 = new ItemStack(Material.WOOL , 1 , (short) 10);
    ItemMeta item5Meta = item5.getItemMeta();
    item5Meta.setDisplayName("§5§lPurple");
    item5.setItemMeta(item5Meta);
    invColorTag.setItem(4, item5);
    
    
    ItemStack item6 = new ItemStack(Material.WOOL , 1 , (short) 13);
    ItemMeta item6Meta = item6.getItemMeta();
    item6Meta.setDisplayName("§2§lDark Green");
    item6.setItemMeta(item6Meta);
    invColorTag.setItem(5, item6);
    
    
    ItemStack item7 = new ItemStack(Material.WOOL , 1 , (short) 9);
    ItemMeta item7Meta = item7.getItemMeta();
    item7Meta.setDisplayName("§3§lCyden");
    item7.setItemMeta(item7Meta);
    invColorTag.setItem(6, item7);
    
    
    ItemStack item8 = new ItemStack(Material.WOOL , 1 , (short) 14);
    ItemMeta item8Meta = item8.getItemMeta();
    item8Meta.setDisplayName("§4§lDark Red");
    item8.setItemMeta(item8Meta);
    invColorTag.setItem(7, item8);
    
    
    ItemStack item9 = new ItemStack(Material.WOOL , 1, (short) 11);
    ItemMeta item9Meta = item9.getItemMeta();
    item9Meta.setDisplayName("§9§lBlue");
    item9.setItemMeta(item9Meta);
    invColorTag.setItem(8, item9);
	
	
    // Placed in slot 17, the last slot of the second row, apart from the colours.
    ItemStack item10 = new ItemStack(Material.SLIME_BALL);
    ItemMeta item10Meta = item10.getItemMeta();
    item10Meta.setDisplayName("§a§lNo Tag");
    item10.setItemMeta(item10Meta);
    invColorTag.setItem(17, item10);
    
    




	p.openInventory(invColorTag);
    }


    
    @EventHandler
    public void onInvClick(InventoryClickEvent e)
    {
        Inventory inv = e.getInventory();
        // Both menu listeners receive every click, and this title check lets this one act only on
        // the colour menu.
        if (!"§a§lTag§e§lColor".equals(inv.getName()))
            return;
        Player p = (Player) e.getWhoClicked();
        // Closing and cancelling come before the item checks. Any click while this menu is open
        // therefore shuts it and moves nothing, even one in the player's own inventory.
        e.getWhoClicked().closeInventory();
        e.setCancelled(true);
        // Empty slots and unnamed items carry no choice
        if (e.getCurrentItem() == null || !e.getCurrentItem().hasItemMeta() || !e.getCurrentItem().getItemMeta().hasDisplayName())
            return;
        


        UUID uuid = p.getUniqueId();
        // This is the fallback colour when no name below matches. The checks are separate ifs, but
        // each display name contains only its own search string, so at most one of them matches.
        String color = "§3";
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§a§lGreen")){
        	color = "§a";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§e§lYellow")){
        	color = "§e";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§c§lRed")){
        	color = "§c";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§d§lPink")){
        	color = "§d";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§5§lPurple")){
        	color = "§5";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§2§lDark Green")){
        	color = "§2";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§3§lCyden")){
        	color = "§3";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§4§lDark Red")){
        	color = "§4";
		}
        
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§9§lBlue")){
        	color = "§9";
		}
        
        // No Tag returns before the config is read, so it needs no stored tag.
        if (e.getCurrentItem().getItemMeta().getDisplayName().contains("§a§lNo Tag")){
        	PermissionsEx.getUser(p).setPrefix(null, null);
        	return;
        }
        

        // Reads the tag written either by the tag menu's preset click or by the chat handler for a
        // custom tag.
        String Tag = TagMenuMain.config.getString("Tag." + uuid.toString());

        
        
    	// Example: clicking Red with Hero stored gives the prefix §c§lHero.
    	PermissionsEx.getUser(p).setPrefix(color + "§l" + Tag, null);

    }
}
