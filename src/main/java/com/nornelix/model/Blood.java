/*
 * Holds one blood-pressure reading: low and high pressure ints, a normal flag for each, and date
 * and time strings, plus a measuretime and value pair for the 24-hour processed series. The
 * accessors store and return values unchecked, and neither boolean flag is derived from the
 * pressures here.
 */
package com.nornelix.model;

public class Blood {
	private int low_pressure;
	private String date;
	private int SignDataValue;
	private boolean low_pressure_normal;
	private String time;
	private int high_pressure;
	private boolean high_pressure_normal;
	
	private String measuretime;//24小时处理开始时间
	private int signDataValue;	//24小时处理数值

	public String getMeasuretime() {
		return measuretime;
	}

	public void setMeasuretime(String measuretime) {
		this.measuretime = measuretime;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public int getSignDataValue() {
		return SignDataValue;
	}

	public void setSignDataValue(int signDataValue) {
		SignDataValue = signDataValue;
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

	/**
	 * Under the JavaBeans naming rule this is-getter exposes the property low_pressure_normal, and
	 * with setLow_pressure_normal it is the only access to that flag.
	 */
	public boolean isLow_pressure_normal() {
		return low_pressure_normal;
	}

	public void setLow_pressure_normal(boolean low_pressure_normal) {
		this.low_pressure_normal = low_pressure_normal;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public boolean isHigh_pressure_normal() {
		return high_pressure_normal;
	}

	public void setHigh_pressure_normal(boolean high_pressure_normal) {
		this.high_pressure_normal = high_pressure_normal;
	}
}
