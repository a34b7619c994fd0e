/*
 * Maps an achievement index from 0 to 19 to its title (achievement) or its description
 * (achievementDesc), with one switch in each method. An index outside that range matches no case
 * and returns an empty string. The twenty cases match the fixed count of twenty rows in
 * adapterAchievements, which also uses the index as the preference key for a trophy.
 */
package com.prilarix.utils;

public class objectAchievements {
	
	/**
	 * Position 0 of the list shows "ROOKIE" and position 19 shows the last title. A negative index
	 * yields "".
	 */
	public String achievement(int x) {
		String s = "";
		switch(x) {
		case 0  : s = "ROOKIE";					break;
		case 1  : s = "PHILOSOPHICAL";			break;
		case 2  : s = "LET'S PLAYOUT!";			break;
		case 3  : s = "EPIC DAY";				break;
		case 4  : s = "EPIC WEEK";				break;
		case 5	: s = "FAMILY FUN";				break;
		case 6	: s = "GAMER";					break;
		case 7	: s = "PERSONAL PLAYER";		break;
		case 8	: s = "SOCIAL PLAYER";			break;
		case 9	: s = "HASHTAG PLAYOUT";		break; 
		case 10	: s = "PLAYS WELL WITH OTHERS";	break;
		case 11	: s = "CROWD PLEASER";			break;
		case 12	: s = "WAKE AND PLAY";			break;
		case 13	: s = "PLAY DATE";				break;
		case 14	: s = "ACTIVE PACIFIST";		break;
		case 15	: s = "COME AT ME BRO";			break;
		case 16	: s = "PLAY FOR KEEPDS";		break;
		case 17	: s = "MORPH";					break;
		case 18	: s = "RED CARPET";				break;
		case 19	: s = "WHY WORKOUT..";			break;
		}
		return s;
	}
	
	/**
	 * Uses the same indexes as achievement; add or move cases in both methods together.
	 */
	public String achievementDesc(int x) {
		// Starts as "" so that an unmatched index returns an empty string rather than null.
		String s = "";
		switch(x) {
		case 0  : s = "PLAY YOUR FIRST GAME";				break;
		case 1  : s = "READ PHILOSOPHY AND PRECEPTS";		break;
		case 2  : s = "INVITE A FRIEND TO PLAYOUT";			break;
		case 3  : s = "500 POINTS IN A DAY";				break;
		case 4  : s = "2000 POINTS IN A WEEK";				break;
		case 5	: s = "PLAYOUT WITH IMMEDIATE FAMILY";		break;
		case 6	: s = "PLAY ALL GAMES IN THE DECK";			break;
		case 7	: s = "USE PLAYOUT TO TRAIN A FRIEND";		break;
		case 8	: s = "FOLLOW US ON INSTA, FB, TWIT";		break;
		case 9	: s = "HASHTAG PLAYOUT IN A POST";			break; 
		case 10	: s = "GET 5 OF YOUR FRIENDS TO PLAYOUT";	break;
		case 11	: s = "DRAW A CROWD OF 5 OR MORE";			break;
		case 12	: s = "PLAY FIRST THING IN THE MORNING";	break;
		case 13	: s = "PLAYOUT WITH SIGNIFICANT OTHER";		break;
		case 14	: s = "SETTLE A CONFLICT WITH PLAYOUT";		break;
		case 15	: s = "PLAYOUT WITH A FRIENDLY RIVAL";		break;
		case 16	: s = "BET ON A GAME OF PLAYOUT";			break;
		case 17	: s = "PLAYOUT IN A MORPH SUIT";			break;
		case 18	: s = "PLAYOUT WITH A CELEBRITY";			break;
		case 19	: s = "PLAYOUT FOR A WEEK, NO GYM";			break;
		}
		return s;
	}
}
