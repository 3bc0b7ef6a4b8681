/*
 * Carries one completed assessment record: a total count, a timestamp string, a name, an image
 * string and five int ability scores. Every field is set and read through plain accessors with no
 * checks, so the ints start at 0 and the strings at null until they are set.
 */
package com.nornelix.model;

public class AssessComplete {
	private int totalData;// 总测试数据
	private String createTimestamp;// 日期 String
	private String name;// 姓名 String
	/**
	 * Holds an image string, returned exactly as it was stored.
	 */
	private String image;// String
	private int eating;// 进食能力 int
	private int washDress;// 洗漱能力 int
	private int dress;// 穿衣能力 int
	private int toilet;// 如厕能力 int
	private int activity;// 活动能力 int

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getWashDress() {
		return washDress;
	}

	public void setWashDress(int washDress) {
		this.washDress = washDress;
	}

	public int getDress() {
		return dress;
	}

	public void setDress(int dress) {
		this.dress = dress;
	}

	public int getToilet() {
		return toilet;
	}

	public void setToilet(int toilet) {
		this.toilet = toilet;
	}

	public int getActivity() {
		return activity;
	}

	public void setActivity(int activity) {
		this.activity = activity;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getEating() {
		return eating;
	}

	public void setEating(int eating) {
		this.eating = eating;
	}

	public String getCreateTimestamp() {
		return createTimestamp;
	}

	public void setCreateTimestamp(String createTimestamp) {
		this.createTimestamp = createTimestamp;
	}

	/**
	 * Returns the stored count as it was set; it is not computed from the five score fields.
	 */
	public int getTotalData() {
		return totalData;
	}

	public void setTotalData(int totalData) {
		this.totalData = totalData;
	}

}
