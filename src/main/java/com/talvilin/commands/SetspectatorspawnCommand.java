/*
 * Works like the lobby command: an operator's current position is saved through LocationManager,
 * here under the key specspawn, and confirmed in chat.
 */
package com.talvilin.commands;

import com.talvilin.main.SuperJump;
import com.talvilin.utils.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetspectatorspawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("setspectatorspawn")){
			if(p.isOp()){
				// The key is specspawn, not the command's name; the tests read this same key back
				// from the config.
				LocationManager.setLocation("specspawn", p.getLocation());
				p.sendMessage(SuperJump.prefix + "Spectatorspawn wurde gesetzt!");
			}
		}
		return true;
	}

}
