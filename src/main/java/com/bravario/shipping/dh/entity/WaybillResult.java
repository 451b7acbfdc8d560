/*
 * Response shape whose data is a list of trace entries, each with an id, a waybill code, trace
 * text and two timestamps.
 */
package com.bravario.shipping.dh.entity;

import java.util.List;

public class WaybillResult extends Result1 {

	/**
	 * Inside this class WaybillInfo means the inner class below, not the package-level WaybillInfo
	 * entity, because the member class shadows it.
	 */
	private List<WaybillInfo> data;

	public List<WaybillInfo> getData() {
		return data;
	}

	public void setData(List<WaybillInfo> data) {
		this.data = data;
	}

	/**
	 * A non-static inner class, so creating one in code needs an enclosing instance, as in
	 * result.new WaybillInfo(); its long times default to 0, not null.
	 */
	public class WaybillInfo {

		private int id;
		// 运单编号
		private String waybillCode;
		// 运输记录
		private String traceContent;
		// 运输时间
		private long traceTime;
		// 最新运输时间
		private long beginTime;

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getWaybillCode() {
			return waybillCode;
		}

		public void setWaybillCode(String waybillCode) {
			this.waybillCode = waybillCode;
		}

		public String getTraceContent() {
			return traceContent;
		}

		public void setTraceContent(String traceContent) {
			this.traceContent = traceContent;
		}

		public long getTraceTime() {
			return traceTime;
		}

		public void setTraceTime(long traceTime) {
			this.traceTime = traceTime;
		}

		public long getBeginTime() {
			return beginTime;
		}

		public void setBeginTime(long beginTime) {
			this.beginTime = beginTime;
		}

	}

}
