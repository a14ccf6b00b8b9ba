package com.obdato.mumsay.mine;

/**
 * 编辑模式接口
 */
interface CollectionEditor {

	/**
	 * 退出编辑模式
	 */
	void exitEditMode();

	/** 是否已经全选  
	 * @return  true is all selected */
	boolean isAllSelected();

	/**
	 * 是否有数据
	 */
	boolean hasItems();

}
