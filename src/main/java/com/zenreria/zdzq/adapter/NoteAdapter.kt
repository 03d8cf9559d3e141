/*
 * Fills each item_note row with a NoteEntity's title and content, the two fields that
 * AddNoteActivity saves through LitePal.
 */
package com.zenreria.zdzq.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenreria.zdzq.entity.NoteEntity
import com.uizkxq.ubbwsrtuc.suehcrkqku.R

/** The stored notes: title and content. */
class NoteAdapter : BaseQuickAdapter<NoteEntity, BaseViewHolder>(R.layout.item_note) {
    protected override fun convert(holder: BaseViewHolder, item: NoteEntity) {
        holder.setText(R.id.tv_title, item.title)
        holder.setText(R.id.tv_content, item.content)
    }
}
