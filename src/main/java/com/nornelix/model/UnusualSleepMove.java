/*
 * Has the same seven fields and accessors as UnusualBlood: low and high pressure, heart rate,
 * time, name, image and elderId. The two classes share no supertype, so code that handles both
 * must treat them separately or copy the fields across by hand.
 */
package com.nornelix.model;

public class UnusualSleepMove {
	private int low_pressure;
	private String image;
	private String time;
	private int high_pressure;
	private String name;
	private int heart_rate;
	private String elderId;
	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public int getLow_pressure() {
		return low_pressure;
	}

	public void setLow_pressure(int low_pressure) {
		this.low_pressure = low_pressure;
	}

	public int getHigh_pressure() {
		return high_pressure;
	}

	public void setHigh_pressure(int high_pressure) {
		this.high_pressure = high_pressure;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getHeart_rate() {
		return heart_rate;
	}

	public void setHeart_rate(int heart_rate) {
		this.heart_rate = heart_rate;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}
	/**
	 * The elderId accessors come last but behave like the others, storing and returning the string
	 * unchanged.
	 */
	public String getElderId() {    	
		return elderId;     	
	}   		
	public void setElderId(String elderId) {     	
		this.elderId = elderId;   	
 	}
}
