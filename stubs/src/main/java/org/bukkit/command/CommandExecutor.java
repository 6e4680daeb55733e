// Stand-in for the Bukkit server (1.7 API), written from what SuperJump calls.
package org.bukkit.command;

public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command command, String label, String[] args);
}
