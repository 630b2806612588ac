package com.game.engine.util;

import java.util.ArrayList;

import org.andengine.entity.Entity;

/**
 * This Interface declare methods to make a generic list of views.
 * 
 */
public interface IScrollViewContainer {
	/**
	 * @return Generic List of Object
	 */
	public ArrayList<Object> getDataList();

	/**
	 * Draw List Item on Scroll View.
	 * 
	 * @param item
	 *            - item to draw
	 * @param J
	 *            - Objects Index In List
	 * @param k
	 *            - layout offset for the item
	 * @return entity showing the item
	 */
	public Entity drawListItem(Object item, int J, float k);

}
