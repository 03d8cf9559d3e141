/*
 * A LitePal-persistable record of an id, a title and content, all with defaults.
 */
package com.zenreria.zdzq.entity

import org.litepal.crud.LitePalSupport

class NoteEntity(var id: Long = 0, var title: String = "", var content: String = "") : LitePalSupport()
