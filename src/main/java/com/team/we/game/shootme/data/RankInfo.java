/*
 * Holds one ranking row for display: rank, phone and score are strings read back through getters,
 * and the numeric userId has only a setter.
 */
package com.team.we.game.shootme.data;

/**
 * One ranking entry as the server sends it; rank, phone and score are kept as display text.
 */
public class RankInfo {

	private String rank;
	private String phone;
	private String score;
	private int userId;

	public String getRank() {
		return rank;
	}

	public void setRank(String rank) {
		this.rank = rank;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}
}
