/*
 * Wraps a list of blood readings, each a BloodDataBean with low and high pressure, a time string
 * and one normal flag. The getter returns the stored list itself, so changes made to it show in
 * this object, and the list is null until set.
 */
package com.nornelix.model;

import java.util.List;

public class BloodListmode {
	/**
	 * low_pressure : 90 isNormal : false time : 19:14 high_pressure : 58
	 */
	private List<BloodDataBean> blood_data;
	public List<BloodDataBean> getBlood_data() {
		return blood_data;
	}

	public void setBlood_data(List<BloodDataBean> blood_data) {
		this.blood_data = blood_data;
	}

	public static class BloodDataBean {
		private int low_pressure;
		private boolean isNormal;
		private String time;
		private int high_pressure;

		public int getLow_pressure() {
			return low_pressure;
		}

		public void setLow_pressure(int low_pressure) {
			this.low_pressure = low_pressure;
		}

		/**
		 * The JavaBeans property derived from this pair is isNormal, the part taken after the is
		 * prefix.
		 */
		public boolean isIsNormal() {
			return isNormal;
		}

		public void setIsNormal(boolean isNormal) {
			this.isNormal = isNormal;
		}

		public int getHigh_pressure() {
			return high_pressure;
		}

		public void setHigh_pressure(int high_pressure) {
			this.high_pressure = high_pressure;
		}

		public String getTime() {
			return time;
		}

		public void setTime(String time) {
			this.time = time;
		}
	}
}
