/*
 * Bean of ten int counters, one for each status code from -2 to 7, each with a plain getter and
 * setter. The fields are primitives, so a count missing from a reply reads 0.
 */
package com.bravario.shipping.dh.entity;

import java.io.Serializable;

/**
 * Counts per status code: state_2 is code -2, state_1 is -1, state0 is 0, and so on.
 */
public class Statistics implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * state_2 and state2 differ only by the underscore yet hold codes of opposite sign. A rename,
	 * or a lookup by code, must keep that underscore or it swaps negative and positive counts.
	 */
	private int state_2;
	private int state_1;
	private int state0;
	private int state1;
	private int state2;
	private int state3;
	private int state4;
	private int state5;
	private int state6;
	/**
	 * state7 is the highest code kept here, and a count for any code above 7 or below -2 has no
	 * field in this class.
	 */
	private int state7;

	public int getState_2() {
		return state_2;
	}

	public void setState_2(int state_2) {
		this.state_2 = state_2;
	}

	public int getState_1() {
		return state_1;
	}

	public void setState_1(int state_1) {
		this.state_1 = state_1;
	}

	public int getState0() {
		return state0;
	}

	public void setState0(int state0) {
		this.state0 = state0;
	}

	public int getState1() {
		return state1;
	}

	public void setState1(int state1) {
		this.state1 = state1;
	}

	public int getState2() {
		return state2;
	}

	public void setState2(int state2) {
		this.state2 = state2;
	}

	public int getState3() {
		return state3;
	}

	public void setState3(int state3) {
		this.state3 = state3;
	}

	public int getState4() {
		return state4;
	}

	public void setState4(int state4) {
		this.state4 = state4;
	}

	public int getState5() {
		return state5;
	}

	public void setState5(int state5) {
		this.state5 = state5;
	}

	public int getState6() {
		return state6;
	}

	public void setState6(int state6) {
		this.state6 = state6;
	}

	public int getState7() {
		return state7;
	}

	public void setState7(int state7) {
		this.state7 = state7;
	}
}
