package com.galmedex.common.utils.interfaces;

/**
 * Класс индексируемый порядковым номером
 */
public interface WithSequence {

	/**
	 * Получить порядковый номер
	 * @return порядковый номер
	 */
	public int getSequence();

}
