/*
 * Entry point of the plugin: onEnable loads the YAML bounds through TPRdb before registering the
 * sign listener, and onDisable saves them. onCommand handles /tpr, which teleports a player to a
 * random location, and four limit commands that each set one bound. The static tprdb and tpre
 * instances are shared, so TPRevents reaches the same TPRdb through TPRmain.
 */
package io.github.zenberio.TPRandom;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class TPRmain extends JavaPlugin{
	
	public static final Logger tprlog = Logger.getLogger("Minecraft");
	public static final TPRdb tprdb = new TPRdb();
	public static final TPRevents tpre = new TPRevents();
	
	
	/**
	 * Evaluated when the plugin object is constructed, before onEnable runs.
	 */
	public PluginManager tprmanager = getServer().getPluginManager();

	
	public void onEnable() {
		tprlog.log(Level.INFO,ChatColor.GREEN+"TPR Activado!");
		// Loads the config before the listener is registered, so sign clicks never arrive before
		// the bounds are read.
		TPRdb.load();
		tprmanager.registerEvents(tpre, this);
	}
	
	public void onDisable(){
		tprlog.log(Level.INFO, ChatColor.RED+"TPR Desactivado!");
		TPRdb.save();
		
	}
//	## The next method receives the commands and executes the instructions assigned to them
	
	
	public boolean onCommand(CommandSender sender, Command cmd,   String label, String[] args) {
			if (sender instanceof Player) {
				
				Player p = (Player) sender;
				
				// checkConfig is evaluated last, so it logs a missing bound only for an
				// argument-less /tpr from a permitted player.
				if (label.equalsIgnoreCase("tpr")&&args.length==0&&p.hasPermission("tpr.use.cmd")&&tprdb.checkConfig()) {
					p.teleport(TPRdb.getTPLocation(p));
				} 
				// The labels are distinct, so at most one branch runs; a wrong argument count or
				// missing permission simply does nothing.
				if (label.equalsIgnoreCase("setmaxx")&&p.hasPermission("tpr.setlimits")&& args.length==1) {
					tprdb.setmaxx(args[0]);
					p.sendMessage(ChatColor.GREEN + "MaxX set:" + args[0]);
				}
				if (label.equalsIgnoreCase("setmaxz")&&p.hasPermission("tpr.setlimits")&& args.length==1) {
					tprdb.setmaxz(args[0]);
					p.sendMessage(ChatColor.GREEN + "MaxZ set:" + args[0]);
				}
				if (label.equalsIgnoreCase("setminx")&&p.hasPermission("tpr.setlimits")&& args.length==1) {
					tprdb.setminx(args[0]);
					p.sendMessage(ChatColor.GREEN + "MinX set:" + args[0]);
				}
				if (label.equalsIgnoreCase("setminz")&&p.hasPermission("tpr.setlimits")&& args.length==1) {
					tprdb.setminz(args[0]);
					p.sendMessage(ChatColor.GREEN + "MinZ set:" + args[0]);
				}
				// Any player command returns true, even when nothing matched, so Bukkit never
				// shows the usage text; non-player senders get false.
				return true;
			} 
			
			return false; 
		}
	
	
}
