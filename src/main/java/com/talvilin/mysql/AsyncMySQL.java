/*
 * Opens one JDBC connection to MySQL in the constructor and runs update statements on it through a
 * single worker thread, so they leave the caller's thread and run in the order they were
 * submitted. If the connection cannot be opened, the exception is printed and sql stays null.
 */
package com.talvilin.mysql;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class AsyncMySQL {

	private final ExecutorService executor = Executors.newSingleThreadExecutor();
	private MySQL sql;

	public AsyncMySQL(String host, int port, String user, String password, String database) {
		try {
			sql = new MySQL(host, port, user, password, database);
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Runs the statement off the server thread; statements run one after another, in order.
	 */
	public void update(String statement) {
		executor.execute(() -> {
			// The Statement is closed after each update, while the one connection stays open and
			// is shared by every task.
			try (Statement st = sql.getConnection().createStatement()) {
				st.executeUpdate(statement);
			} catch (SQLException e) {
				e.printStackTrace();
			}
		});
	}

	public MySQL getSql() {
		return sql;
	}

	public static class MySQL {

		private final Connection conn;

		public MySQL(String host, int port, String user, String password, String database) throws SQLException {
			conn = DriverManager.getConnection("jdbc:mysql://" + host + ":" + port + "/" + database, user, password);
		}

		public Connection getConnection() {
			return conn;
		}
	}
}
