/*
 * Holds one recorded game as a pair of its recording time and its points, both set only by the
 * constructor.
 */
package com.prilarix.utils;

/**
 * One recorded game: the time it was recorded ("yyyy/MM/dd HH:mm:ss"), which is also its key in
 * databaseScores, and its points.
 */
public class objectScore {

	private String time;

	private int score;

	public objectScore(String time, int score) {
		this.time = time;
		this.score = score;
	}

	public String getTime() {
		return time;
	}

	public int getScore() {
		return score;
	}
}
