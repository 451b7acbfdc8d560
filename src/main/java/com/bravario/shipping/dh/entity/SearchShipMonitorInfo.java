/*
 * Typed reply of the ship monitor, whose data wraps gpsOrig, a list of position fixes.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of the ship monitor: the positions of one ship, oldest first, in the GpsAdd form the phone
 * reports them in.
 */
public class SearchShipMonitorInfo extends Result1 {
	private static final long serialVersionUID = 1L;
	private DataBean data;

	public DataBean getData() {
		return data;
	}

	public void setData(DataBean data) {
		this.data = data;
	}

	public static class DataBean implements Serializable {
		private static final long serialVersionUID = 1L;
		private List<GpsOrigBean> gpsOrig;

		public List<GpsOrigBean> getGpsOrig() {
			return gpsOrig;
		}

		public void setGpsOrig(List<GpsOrigBean> gpsOrig) {
			this.gpsOrig = gpsOrig;
		}

		/**
		 * GpsOrigBean adds no fields, so each element carries exactly the msid, lat, lgt, speed
		 * and being of GpsAdd and can be passed wherever a GpsAdd is expected.
		 */
		public static class GpsOrigBean extends GpsAdd {
			private static final long serialVersionUID = 1L;
		}
	}
}
