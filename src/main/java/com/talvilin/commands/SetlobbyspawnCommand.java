/*
 * Saves an operator's current position as the lobby spawn through LocationManager and confirms it
 * in chat; any other sender gets no reply.
 */
package com.talvilin.commands;

import com.talvilin.main.SuperJump;
import com.talvilin.utils.LocationManager;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SetlobbyspawnCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label,
			String[] args) {
		
		Player p = (Player)cs;
		if(cmd.getName().equalsIgnoreCase("setlobbyspawn")){
			if(p.isOp()){
				LocationManager.setLocation("lobbyspawn", p.getLocation());
				p.sendMessage(SuperJump.prefix + "Lobbyspawn wurde gesetzt!");
			}
		}
		// Always true, so Bukkit never shows the command's usage text, not even when a non-op is
		// refused.
		return true;
	}

}
