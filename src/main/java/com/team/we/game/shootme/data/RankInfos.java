/*
 * Ranking rows in list order, plus the player's own entry, or null.
 */
package com.team.we.game.shootme.data;

import java.util.ArrayList;
import java.util.List;

public class RankInfos {

	public List<RankInfo> infos = 	new ArrayList<RankInfo>();
	public RankInfo myInfo;
}
