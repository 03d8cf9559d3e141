/*
 * Holds a list of RecognitionResultItem values, which starts empty rather than null.
 */
package com.zenreria.zdzq.entity

import java.util.ArrayList

class RecognitionResult {
    private var result: ArrayList<RecognitionResultItem> = ArrayList()
    fun getResult(): ArrayList<RecognitionResultItem> {
        return result
    }

    fun setResult(result: ArrayList<RecognitionResultItem>) {
        this.result = result
    }
}
