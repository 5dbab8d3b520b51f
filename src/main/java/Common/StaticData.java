/*
 * Shared integer constants: expression IDs, where HYONONE means no portrait, and speaker IDs read
 * by Serif. CH_OTHER and CH_NOBODY are negative, so they never equal a named character's ID.
 */
package Common;

/**
 * 変更されないが、様々なクラスから参照されるデータ用
 */
public class StaticData {
	/* 表情用ID */
	public static final int HYONONE = 0;
	public static final int HYO_EGAO = 1;
	public static final int HYO_SUPER_EGAO = 2;
	public static final int HYO_SAD = 3;
	public static final int HYO_ANGRY = 4;
	public static final int HYO_MU_HYOUJOU = 5;
	public static final int HYO_SINKEN = 6;
	public static final int HYO_HUTU = 7;
	public static final int HYO_AKA = 8;
	/* 話者定数 */
	public static final int CH_HERO = 0;
	public static final int CH_YUNA = 1;
	public static final int CH_LEIN = 2;
	public static final int CH_NOVEL = 3;
	public static final int CH_SCOTT = 4;
	public static final int CH_DAIJIN = 5;
	public static final int CH_KING = 6;
	
	public static final int CH_OTHER = -1;
	/**
	 * Serif uses this value as its no-partner marker.
	 */
	public static final int CH_NOBODY = -2;
	
	public static final int TO_TOP = 2;
}
