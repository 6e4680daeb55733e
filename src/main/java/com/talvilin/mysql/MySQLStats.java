/*
 * Keeps per-player counters (wins, games, points) in the SuperJump table, one row per UUID, using
 * the connection copied from SuperJump.asyncsql.
 */
package com.talvilin.mysql;

import com.talvilin.main.SuperJump;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.UUID;

public class MySQLStats {

	static AsyncMySQL sql = SuperJump.asyncsql;

	public static void setup() {
		try {
			MySQLStats.sql.update("CREATE TABLE IF NOT EXISTS SuperJump(UUID Varchar(255), wins INT(11), games INT(11), points INT(11))");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void create(UUID uuid) {
		try {
			// A new row starts with 0 wins, 0 games and 100 points.
			sql.update("INSERT INTO SuperJump VALUES ('" + uuid.toString() + "','0','0','100')");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static int get(UUID uuid, String what) {
		// Stays -1 when no row matches or the query fails; if several rows match, the last one
		// read is returned.
		int toget = -1;
		try (Statement st = sql.getSql().getConnection().createStatement();
				ResultSet rs = st.executeQuery("SELECT * FROM `SuperJump` WHERE UUID = '" + uuid+"'")) {
			while(rs.next()) toget = rs.getInt(what);
			return toget;
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return toget;
	}
	
	public static void add(UUID uuid, String what, int howmuch) {
		try {
			// Read then write: with games at 4 and howmuch 1, this writes 5. With no row, get
			// gives -1, but the UPDATE then matches nothing.
			int newAdd = get(uuid, what) + howmuch;
			sql.update("UPDATE SuperJump SET "+ what +" = '"+ newAdd +"' WHERE UUID = '"+ uuid +"'");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
