/*
 * Keeps the plugin's random-teleport bounds in a YAML file under plugins/TPR and picks random
 * teleport spots inside them. All state lives in the two static fields: getConfig loads the file
 * lazily through reload, the setters write one key and save at once, and the getters parse the
 * stored values back to ints. getRandX and getRandZ draw a column from those bounds, and
 * getTPLocation scans down that column from height 150 to the first non-air block. checkConfig
 * should pass before a location is requested, since a missing key makes the getters throw.
 */
package io.github.zenberio.TPRandom;

import java.io.File;
import java.io.IOException;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class TPRdb {
	/**
	 * Shared by every instance and static call; stays null until getConfig or load first triggers
	 * reload.
	 */
	private static FileConfiguration config = null;
	private static File configFile = null;
	
	
	

	
	/**
	 * getConfig must run before save, because it is what sets configFile, and save returns
	 * silently while either field is null.
	 */
	public static void load(){
		config = getConfig();
		getConfig().options().copyDefaults(true);
		save();
	}
	
	
//	### Loads the config file from disk, creating the file reference on first use
	
	
	public static void reload(){
        
        if(configFile == null){
            configFile = new File("plugins/TPR/config.yml");
       }
       // Replaces the whole in-memory config, so any changes not yet saved are discarded.
       config = YamlConfiguration.loadConfiguration(configFile);
     
    }
     
    public static FileConfiguration getConfig(){
        if(config == null) reload();
        return config;
    }
     
    public static void save(){
        // Does nothing until reload has set both fields; a failed write is only logged, so callers
        // never see the IOException.
        if(config == null || configFile == null) return;
        try {
            config.save(configFile);
        }catch(IOException ex) {
            Logger.getLogger(JavaPlugin.class.getName()).log(Level.SEVERE,"Could not save configFile to "+configFile,ex);
        }
    }
    
       
    /*
     * Checks that the config file has the needed position defined
     */
    
    
	
	public boolean checkConfig(){
		// Reads the static field without loading it, so it returns false before load has run;
		// after that it reports only the first missing bound, checked in the order maxx, maxz,
		// minx, minz.
		if(config==null){
			Bukkit.getLogger().log(Level.CONFIG,ChatColor.RED +"Config is null");
			return false;	
		} else {
			if(config.getString("maxx")!=null){
				if(config.getString("maxz")!=null){
					if(config.getString("minx")!=null){
						if(config.getString("minz")!=null){
							return true;
						}
						else{
							Bukkit.getLogger().log(Level.CONFIG,ChatColor.RED +"Falta configurar la posicion minima Y");
							return false;
						}
					}
					else{
						Bukkit.getLogger().log(Level.CONFIG,ChatColor.RED +"Falta configurar la posicion minima X");
						return false;
					}
				}
				else{
					Bukkit.getLogger().log(Level.CONFIG,ChatColor.RED +"Falta configurar la posicion maxima Y");
					return false;
				}
			}
			else{
				Bukkit.getLogger().log(Level.CONFIG,ChatColor.RED +"Falta configurar la posicion maxima X");
				return false;
				
			}
	}
    }
	
	/*
	 * This is a set of methods that randomize the location inside
	 * the limits
	 */
	
	public static int getRandX(){
        int maxx = getMaxX();
        int minx = getMinX();

        Random rand = new Random();
        // The +1 makes the maximum inclusive: with minx -100 and maxx 100 the range is 201 and
        // results run from -100 to 100. maxx must not be below minx, or nextInt gets a
        // non-positive bound and throws IllegalArgumentException.
        int rangex = (maxx - minx) + 1;
        return rand.nextInt(rangex) + minx;
}
	
	public static int getRandZ(){
        int maxz = getMaxZ();
        int minz = getMinZ();

        Random rand = new Random();
        int rangeZ = (maxz - minz) + 1;
        return rand.nextInt(rangeZ) + minz;
	}
	
	public static int getMaxZ(){
		// The setters store strings, so the value is parsed here; a missing key throws
		// NullPointerException and non-numeric text throws NumberFormatException.
		return Integer.parseInt(config.get("maxz").toString());
	}
	
	public static int getMinZ(){
		return Integer.parseInt(config.get("minz").toString());
	}
	
	public static int getMaxX(){
		return Integer.parseInt(config.get("maxx").toString());
	}
	
	public static int getMinX(){
		return Integer.parseInt(config.get("minx").toString());
	}
	
	public static Location getTPLocation(Player p){
		Location teleportLocation = null;
		int x = getRandX();
		// Start of the downward scan; a column whose block at 150 is already solid is accepted at
		// once, giving y 151.
		int y = 150;
		int z = getRandZ();
		Boolean isOnLand = false;
		while(isOnLand==false){
			teleportLocation=new Location(p.getWorld(),x,y,z);
			if(teleportLocation.getBlock().getType()==Material.AIR){
				// A column of air all the way down to 0 ends the search with an exception rather
				// than a location.
				if(y==0) throw new IllegalStateException("Only air at "+x+" "+z);
				y--;
			}else{
				isOnLand=true;
			}
			
		}
		p.sendMessage(ChatColor.DARK_GREEN + "Teleported to a random place");
		// Places the player one block above the first solid block: a scan that stops at y 64
		// yields y 65. The message is sent before the caller actually teleports.
		return new Location(p.getWorld(),teleportLocation.getX(),teleportLocation.getY()+1,teleportLocation.getZ());
		
	}

	
//	### The next set of methods allow to set the limits to the random area
//      ie maxX, minX, maxZ, minZ
	
	
	public void setmaxx(String v) {
		// Stored exactly as typed and written to disk at once; it is only parsed later, when a
		// getter reads it.
		config.set("maxx", v);
		save();
		
	}
	
	public void setmaxz(String v) {
		config.set("maxz", v);
		save();
		
	}

	public void setminx(String v) {
		config.set("minx", v);	
		save();
	}
	
	public void setminz(String v) {
		config.set("minz", v);
		save();	
	}

	
	
	
}
