/*
 * Holds one line of dialogue: the speaker's and an optional partner's character and expression
 * IDs, a side value, two text lines and a fallback speaker name. GetCharName turns the speaker ID
 * into a display name. The two image getters share one private lookup that turns a character and
 * expression pair into a portrait file name, using the constants in StaticData.
 */
package Common;

/**
 * セリフのデータとして使用するクラス
 */
public class Serif {
	private int hyoujyouId; /* 表情ID */
	private int partnerHyoujyouId; /* 相手側の表情ID */
	private int leftId; /* 左右の位置 */
	private String oneLine = ""; /* 一行目原文 */
	private String twoLine = ""; /* 二行目原文 */
	private String otherCharName; /* "その他"で本人の名前が必要なときの名前 */
	/**
	 * Starts at -1, the value of StaticData.CH_OTHER, so an unset speaker takes the default branch
	 * of GetCharName.
	 */
	private int charId = -1;
	
	private int partnerId = -1; /* 相手がいるときの相手のID */
	
	public Serif(){
		// Overrides the -1 field default with CH_NOBODY, so existsPartner stays false until
		// setPartnerId is called with another ID.
		partnerId = StaticData.CH_NOBODY;
	}
	public boolean existsPartner(){
		if(partnerId == StaticData.CH_NOBODY){
			return false;
		} else {
			return true;
		}
	}
	public String getOtherCharName() {
		return otherCharName;
	}
	public void setOtherCharName(String otherCharName) {
		this.otherCharName = otherCharName;
	}
	public int getCharId() {
		return charId;
	}
	public void setCharId(int charId) {
		this.charId = charId;
	}
	public int getHyoujyouId() {
		return hyoujyouId;
	}

	public void setHyoujyouId(int hyoujyouId) {
		this.hyoujyouId = hyoujyouId;
	}

	public int getPartnerId() {
		return partnerId;
	}

	public void setPartnerId(int partnerId) {
		this.partnerId = partnerId;
	}

	public int getLeftId() {
		return leftId;
	}

	public void setLeftId(int leftId) {
		this.leftId = leftId;
	}

	public String getOneLine() {
		return oneLine;
	}

	public void setOneLine(String oneLine) {
		this.oneLine = oneLine;
	}

	public String getTwoLine() {
		return twoLine;
	}

	public void setTwoLine(String twoLine) {
		this.twoLine = twoLine;
	}

	public int getPartnerHyoujyouId() {
		return partnerHyoujyouId;
	}

	public void setPartnerHyoujyouId(int partnerHyoujyouId) {
		this.partnerHyoujyouId = partnerHyoujyouId;
	}
	/**
	 * charIdによって話者の名前を取得する
	 * @return 名前
	 */
	public String GetCharName(){
		String name = "";
		switch(this.charId){
		case(StaticData.CH_HERO) :
			name = "";
			break;
		case(StaticData.CH_YUNA) :
			name = "ユナ";
			break;
		case(StaticData.CH_LEIN) :
			name = "レイン";
			break;
		case(StaticData.CH_NOVEL) :
			name = "ノーベル";
			break;
		case(StaticData.CH_SCOTT) :
			name = "スコット";
			break;
		case(StaticData.CH_DAIJIN) :
			name = "カメリア大臣";
			break;
		case(StaticData.CH_KING) :
			name = "ロマルフ国王";
			break;
		default:
			// Every ID not listed, CH_OTHER included, uses otherCharName, which is null unless it
			// has been set.
			name = otherCharName;
			break;
		}
		return name;
	}
	
	/**
	 * 本人のCharId・HyoujyouIdからファイル名をStringで戻す.
	 * @return 画像ファイルのファイル名.見つからなければ、null
	 */
	public String getCharImageFile(){
		return getCharFileImageFile(charId, hyoujyouId);
	}
	
	/**
	 * 相手側のCharId・PartnerHyoujyouIdからファイル名をStringで戻す.
	 * @return 画像ファイルのファイル名.見つからなければ、null
	 */
	public String getPartnerImageFile(){
		return getCharFileImageFile(partnerId,getPartnerHyoujyouId());
	}
	
	/**
	 * Returns null for HYONONE or for a character without portraits; otherwise returns a code
	 * chosen per character plus .png. For example, CH_LEIN with HYO_ANGRY gives a07.png, and Lein
	 * with any other expression gives a06.png.
	 */
	private String getCharFileImageFile(int cId,int hId){
		String t = null;
		// Checked first, so even the minister and king get null when no expression is set.
		if(hId == StaticData.HYONONE){
			return null;
		}
		if(cId == StaticData.CH_YUNA){
			if(hId == StaticData.HYO_SINKEN || hId == StaticData.HYO_ANGRY){
				t = "a02";
			} else if(hId == StaticData.HYO_SAD){
				t="a03";
			} else if(hId == StaticData.HYO_SUPER_EGAO){
				t="a04";
			} else if(hId == StaticData.HYO_MU_HYOUJOU){
				t="a05";
			} else {
				t="a01";
			}
		} else if(cId == StaticData.CH_LEIN){
			if(hId == StaticData.HYO_ANGRY){
				t="a07";
			} else {
				t="a06";
			}
		} else if(cId == StaticData.CH_NOVEL){
			if(hId == StaticData.HYO_ANGRY){
				t="a08";
			} else {
				t="a09";
			}
		}else if(cId == StaticData.CH_SCOTT){
			if(hId == StaticData.HYO_AKA){
				t="a10";
			} else {
				t="a11";
			}
		}else if(cId == StaticData.CH_DAIJIN){
			t="a12";
		}else if(cId == StaticData.CH_KING){
			t="a13";
		} else {
			return null;
		}
		t+=".png";
		return t;
	}
}
