package com.bravario.shipping.dh.entity;

public class LetterIntentResult extends Result1{
	private LetterIntent data;

	public LetterIntent getData() {
		return data;
	}

	public void setData(LetterIntent data) {
		this.data = data;
	}
	
	
}
