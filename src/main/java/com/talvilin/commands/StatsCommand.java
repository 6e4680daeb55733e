/*
 * Shows the calling player's wins, games played, losses and win percentage, each read from
 * MySQLStats by the player's UUID, with losses derived as games minus wins.
 */
package com.talvilin.commands;

import com.talvilin.main.SuperJump;
import com.talvilin.mysql.MySQLStats;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class StatsCommand implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender cs, Command cmd, String label, String[] args) {
		
		Player p = (Player) cs;
		if(cmd.getName().equalsIgnoreCase("stats")){
			if(args.length == 0){
				p.sendMessage("§aGewonnen Spiele: §e" + MySQLStats.get(p.getUniqueId(), "wins"));
				p.sendMessage("§aGespielte Spiele: §e" + MySQLStats.get(p.getUniqueId(), "games"));
				p.sendMessage("§aVerlorene Spiele: §e" + (MySQLStats.get(p.getUniqueId(), "games") - MySQLStats.get(p.getUniqueId(), "wins")));
				// A player with no games gets 0% rather than a division by zero. For example, 3
				// wins out of 8 games gives 300 / 8 = 37 after integer truncation.
				int games = MySQLStats.get(p.getUniqueId(), "games");
				// multiply before dividing so the integer percentage is not truncated to 0
				p.sendMessage("§aGewinnchancen: §e" + (games == 0 ? 0 : MySQLStats.get(p.getUniqueId(), "wins") * 100 / games) + "%");
			}else if(args.length == 1){
				// A single argument only gets a placeholder reply, and two or more arguments get
				// no reply.
				p.sendMessage(SuperJump.prefix  + "coming soon");
			}
		}
		return true;
	}

}
