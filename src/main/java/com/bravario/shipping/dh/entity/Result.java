/*
 * Reply envelope for calls whose data has no fixed type; fromJson reads success, message and data
 * by hand with org.json.
 */
package com.bravario.shipping.dh.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Untyped reply envelope. data keeps the raw JSON value: an object or array whose toString() is
 * its JSON text, a string as the bare String, null when absent.
 */
public class Result extends Result1 {
	private static final long serialVersionUID = 1L;
	private Object data;

	public Object getData() {
		return data;
	}

	public void setData(Object data) {
		this.data = data;
	}

	/**
	 * A reply that is not a JSON object gives a Result whose success is null.
	 */
	public static Result fromJson(String json) {
		Result result = new Result();
		try {
			// isNull is checked first so that a missing key or a JSON null becomes Java null;
			// optString on its own would return text instead.
			JSONObject object = new JSONObject(json);
			result.setSuccess(object.isNull("success") ? null : object.optString("success"));
			result.setMessage(object.isNull("message") ? null : object.optString("message"));
			result.setData(object.isNull("data") ? null : object.opt("data"));
		} catch (JSONException e) {
			// A parse failure is only logged, and the result still returns with all three fields
			// null, for example for text that is not a JSON object.
			e.printStackTrace();
		}
		return result;
	}
}
