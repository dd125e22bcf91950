package io.github.zenberio.TPRandom;

import java.util.logging.Level;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.SignChangeEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class TPRevents implements Listener {
	
	
	
	public static TPRmain plugin;

	/*
	 * Events related with signs
	 */
	
	
	//### This event create a sign. To activate the sign you must type [tpr] in the third line of the sign. 
	
	@EventHandler
	public void onCreateSign(SignChangeEvent e) {
		if (e.getPlayer().hasPermission("tpr.create")){
			// Line index 2 is the sign's third line.
			if (e.getLine(2).equalsIgnoreCase("[tpr]")) {
				// onSignClick matches this bold text, ignoring case.
				e.setLine(2, ChatColor.BOLD + "[TPR]");
				e.getPlayer().sendMessage(ChatColor.GREEN + "TPR Sign Created!");
			}
		}
	}
	
	//### Trigger the sign to teleport the player to a random place.
	
	@EventHandler
	public void onSignClick(PlayerInteractEvent e) {
		
		
		// The catch also absorbs the exception from a click with no block; any failure while
		// finding the location or teleporting is logged.
		try{
			if (e.getClickedBlock().getState() instanceof Sign) {
					Sign s = (Sign) e.getClickedBlock().getState();
				
				if (e.getPlayer() instanceof Player) {
				
					Player p = e.getPlayer();
					if (s.getLine(2).equalsIgnoreCase(ChatColor.BOLD + "[tpr]")) {
						if (e.getPlayer().hasPermission("tpr.use")) {
							// Unlike /tpr, this does not run checkConfig first.
							p.teleport(TPRmain.tprdb.getTPLocation(p));		
						}
					}
				}
			
		}
		} catch (Exception e1) { if (e.getClickedBlock() != null) TPRmain.tprlog.log(Level.WARNING, "TPR sign click failed", e1); }
		
	}
	
	
	
}
