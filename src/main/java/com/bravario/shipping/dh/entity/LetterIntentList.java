package com.bravario.shipping.dh.entity;

import java.util.List;

public class LetterIntentList {
	private List<LetterIntent> list;

	public List<LetterIntent> getList() {
		return list;
	}

	public void setList(List<LetterIntent> list) {
		this.list = list;
	}
}
