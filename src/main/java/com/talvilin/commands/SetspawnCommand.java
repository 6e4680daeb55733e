/*
 * Lets an operator save their current location as a numbered spawn through LocationManager, stored
 * under the key "spawn." followed by the parsed number.
 */
package com.talvilin.commands;

import com.talvilin.main.SuperJump;
import com.talvilin.utils.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetspawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("setspawn")){
			if(p.isOp()){
				if(args.length == 0){
					p.sendMessage(SuperJump.prefix + "Invalid arguments. /setspawn <1-2>");
				}
				if(args.length == 1){
					try {
						// Parsing makes "01" and "1" both store under spawn.1, and any integer is
						// accepted as a key. A non-number goes to the catch below, and more than
						// one argument does nothing.
						LocationManager.setLocation("spawn." + Integer.parseInt(args[0]), p.getLocation());
						p.sendMessage(SuperJump.prefix + "Spawn " + args[0] + " wurde gesetzt!");
					} catch (NumberFormatException ex) {
						p.sendMessage(SuperJump.prefix + "Invalid arguments. /setspawn <1-2>");
					}
				}
			}
		}
		return true;
	}

}
